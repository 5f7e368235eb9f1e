/*
 * Holds one person as an int id and five strings, each filled through its setter with no checks.
 */
package tr.brirovex.clubpera.manager.api.model;

/**
 * A person that a new chat or a friend request can be started with. The id is an int.
 */
public class NewChatFriend {

    /**
     * As a primitive, the id starts at 0 and can never be null. An object whose id was never set
     * therefore looks the same as one whose id is 0.
     */
    private int id;
    private String name;
    private String details;
    /**
     * The photo is held as text; nothing here loads it or checks it.
     */
    private String photo;
    private String gender;
    private String city;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
