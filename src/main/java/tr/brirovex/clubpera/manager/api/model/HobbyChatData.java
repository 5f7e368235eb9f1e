/*
 * Holds one chat message: sender type, date, body, id, sender name and photo, all Strings fixed by
 * the constructor, since there are no setters.
 */
package tr.brirovex.clubpera.manager.api.model;

public class HobbyChatData {
    private String sender_type;
    private String msg_date;
    private String msg_body;
    private String id;
    private String request_name_surname;
    private String user_photo;

    /**
     * Date and sender type stay raw text, so sorting messages or telling senders apart means
     * interpreting these strings outside this class.
     */
    public HobbyChatData(String sender_type, String msg_date, String msg_body, String id, String request_name_surname, String user_photo) {
        this.sender_type = sender_type;
        this.msg_date = msg_date;
        this.msg_body = msg_body;
        this.id = id;
        this.request_name_surname = request_name_surname;
        this.user_photo = user_photo;
    }

    public String getSender_type() {
        return sender_type;
    }

    public String getMsg_date() {
        return msg_date;
    }

    public String getMsg_body() {
        return msg_body;
    }

    public String getId() {
        return id;
    }

    public String getRequest_name_surname() {
        return request_name_surname;
    }

    public String getUser_photo() {
        return user_photo;
    }
}
