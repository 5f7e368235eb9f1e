/*
 * Holds five string fields, filled through setters after the implicit no-argument constructor;
 * each getter returns whatever was last set, or null for a field never set.
 */
package tr.brirovex.clubpera.manager.api.model;

/**
 * One attendee of an activity; every value is kept as the server sent it.
 */
public class AttendActivityData {

    /**
     * The id is a string here, while BlockedUser and ChatFriend keep int ids, so comparing it with
     * those needs a conversion.
     */
    private String id;
    private String name;
    private String lastChatMessage;
    private String photo;
    private String city;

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

    public String getLastChatMessage() {
        return lastChatMessage;
    }

    public void setLastChatMessage(String lastChatMessage) {
        this.lastChatMessage = lastChatMessage;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
