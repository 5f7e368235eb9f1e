/*
 * Holds one friend request, filled field by field through setters after default construction.
 */
package tr.brirovex.clubpera.manager.api.model;

/**
 * Both the request id and the user id are ints.
 */
public class FriendRequest {

    /**
     * The id and userId are separate ints, so setting one leaves the other unchanged, and each
     * reads 0 until it is set.
     */
    private int id;
    private int userId;
    /**
     * The three string fields are stored as given and read back as null if never set.
     */
    private String username;
    private String statusText;
    private String photo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
