package tr.brirovex.clubpera.manager.api.model;

/**
 * One chat message. The type tells the sides apart: "1" is a message the user sent (right),
 * "2" one the user received (left), as in the hobby group chat.
 */
public class ChatMessage {

    public static final String TYPE_SENDER = "1";
    public static final String TYPE_RECEIVER = "2";

    private String type;
    private String date;
    private String text;
    private String id;

    public ChatMessage() {
    }

    public ChatMessage(String type, String date, String text, String id) {
        this.type = type;
        this.date = date;
        this.text = text;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
