/*
 * Holds one blocked user in five fields, each set on its own through a setter after default
 * construction; no field is checked against another.
 */
package tr.brirovex.clubpera.manager.api.model;

/**
 * The id is an int, parsed by DataBinder; the blocked date stays a string.
 */
public class BlockedUser {

    /**
     * As a primitive int, an id never set reads back as 0 rather than null, so 0 cannot be told
     * apart from a missing id.
     */
    private int id;
    private String username;
    private String photo;
    private String value;
    private String blockedDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getBlockedDate() {
        return blockedDate;
    }

    public void setBlockedDate(String blockedDate) {
        this.blockedDate = blockedDate;
    }
}
