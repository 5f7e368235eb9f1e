/*
 * Holds the member profile as 21 string fields with plain getters and setters, plus one derived
 * accessor that encodes the id through the project's Base64 helper. Nothing is validated and no
 * field has a default, so any value not yet set is null. The encoded id is computed from the
 * current id on each call and is not stored, so it always follows the last setId.
 */
package tr.brirovex.clubpera.manager.api.model;

import tr.brirovex.clubpera.util.Base64;

/**
 * The signed-in member. Stored by PreferencesHelper as Gson JSON, so it holds plain strings only.
 */
public class User {

    /**
     * The raw id. getIdInBase64 derives the encoded form from it, so only this field needs
     * updating.
     */
    private String id;
    private String name;
    private String surname;
    private String email;
    private String photo;
    private String mobile;
    private String city;
    private String country;
    private String gender;
    /**
     * The birth date is kept as text in the form it was set; no format is enforced here.
     */
    private String dateofbirth;
    /**
     * Marital state is a string, not a boolean, so tests on it are text comparisons.
     */
    private String married;
    private String education;
    private String school;
    private String info;
    /**
     * subCity is a single string set apart from city; nothing here checks that the two agree.
     */
    private String subCity;
    private String userCode;
    /**
     * The network fields facebook, twitter, linked and instagram are independent strings, and none
     * of them is derived from user_social.
     */
    private String facebook;
    private String twitter;
    private String linked;
    private String instagram;
    /**
     * Keeps its underscore name, and its accessors follow it as getUser_social and setUser_social.
     */
    private String user_social;

    /**
     * The id as the API expects it in its Base64 form values.
     */
    public String getIdInBase64() {
        // Encodes on each call without caching. Gson writes fields rather than getters, so the
        // encoded form adds no key to the stored JSON.
        return Base64.encode(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateofbirth() {
        return dateofbirth;
    }

    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public String getMarried() {
        return married;
    }

    public void setMarried(String married) {
        this.married = married;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSubCity() {
        return subCity;
    }

    public void setSubCity(String subCity) {
        this.subCity = subCity;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getLinked() {
        return linked;
    }

    public void setLinked(String linked) {
        this.linked = linked;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getUser_social() {
        return user_social;
    }

    public void setUser_social(String user_social) {
        this.user_social = user_social;
    }
}
