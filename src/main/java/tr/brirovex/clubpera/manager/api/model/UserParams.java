/*
 * Gathers the registration values in seventeen string fields, each written by its own setter and
 * read back by its getter. There is no constructor argument, validation or reset. A step that
 * skips a setter leaves that field null, and setting a field again overwrites the earlier value.
 */
package tr.brirovex.clubpera.manager.api.model;

/**
 * The values collected over the registration steps, NameActivity1 to HearActivity6, which
 * SendNewAccountActivity7 then sends.
 */
public class UserParams {

    /**
     * Name and surname are separate fields; nothing here joins them.
     */
    private String name;
    private String surname;
    /**
     * The birthday is text in whatever form the step set it; nothing here parses or checks it.
     */
    private String birthday;
    private String city;
    private String subCity;
    private String gender;
    /**
     * Spellings such as maried, socialAccont and offefInfo carry into the accessor names, as in
     * getMaried, so callers must match them exactly.
     */
    private String maried;
    private String educationStatus;
    private String schoolName;
    /**
     * The image name and path are two separate strings set independently; nothing here keeps them
     * consistent.
     */
    private String new_image_name;
    private String new_image_path;
    private String socialAccont;
    private String myInfoText;
    private String mail;
    /**
     * The phone is kept as text, so leading zeros or a plus sign survive as entered.
     */
    private String phone;
    /**
     * The password is held as a plain String like the other values and is returned unchanged by
     * getPass.
     */
    private String pass;
    private String offefInfo;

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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSubCity() {
        return subCity;
    }

    public void setSubCity(String subCity) {
        this.subCity = subCity;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMaried() {
        return maried;
    }

    public void setMaried(String maried) {
        this.maried = maried;
    }

    public String getEducationStatus() {
        return educationStatus;
    }

    public void setEducationStatus(String educationStatus) {
        this.educationStatus = educationStatus;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getNew_image_name() {
        return new_image_name;
    }

    public void setNew_image_name(String new_image_name) {
        this.new_image_name = new_image_name;
    }

    public String getNew_image_path() {
        return new_image_path;
    }

    public void setNew_image_path(String new_image_path) {
        this.new_image_path = new_image_path;
    }

    public String getSocialAccont() {
        return socialAccont;
    }

    public void setSocialAccont(String socialAccont) {
        this.socialAccont = socialAccont;
    }

    public String getMyInfoText() {
        return myInfoText;
    }

    public void setMyInfoText(String myInfoText) {
        this.myInfoText = myInfoText;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getOffefInfo() {
        return offefInfo;
    }

    public void setOffefInfo(String offefInfo) {
        this.offefInfo = offefInfo;
    }
}
