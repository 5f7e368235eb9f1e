/*
 * Fixed snapshot of one user in a list: friend id, name, photo and a feedback field, all Strings
 * set once by the constructor.
 */
package tr.brirovex.clubpera.manager.api.model;

public class EvaUserList {
    private String friend_id;
    private String user_name;
    private String user_photo;
    private String feedback_conrtol;

    /**
     * There are no setters, so the four values passed here cannot be changed later; null arguments
     * are stored as they are.
     */
    public EvaUserList(String friend_id, String user_name, String user_photo, String feedback_conrtol) {
        this.friend_id = friend_id;
        this.user_name = user_name;
        this.user_photo = user_photo;
        this.feedback_conrtol = feedback_conrtol;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public String getFeedback_conrtol() {
        return feedback_conrtol;
    }
}
