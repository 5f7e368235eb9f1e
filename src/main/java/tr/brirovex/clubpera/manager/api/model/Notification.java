/*
 * Holds one notification as seven strings whose names use underscores, and the getters and setters
 * copy those names exactly, as in getNotification_id. Nothing is parsed or checked, so each value
 * stays null until it is set.
 */
package tr.brirovex.clubpera.manager.api.model;

public class Notification {

    private String notification_id;
    private String notification_title;
    private String notification_text;
    /**
     * The date is kept as text in whatever form it was given. Sorting or comparing by it needs
     * parsing first, because string order matches time order only for some formats.
     */
    private String notification_date;
    /**
     * Status and type are strings, so any test on them is a text comparison.
     */
    private String notification_status;
    private String notification_type;
    /**
     * Held separately from notification_id; nothing here combines the two ids.
     */
    private String activity_id;

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getNotification_title() {
        return notification_title;
    }

    public void setNotification_title(String notification_title) {
        this.notification_title = notification_title;
    }

    public String getNotification_text() {
        return notification_text;
    }

    public void setNotification_text(String notification_text) {
        this.notification_text = notification_text;
    }

    public String getNotification_date() {
        return notification_date;
    }

    public void setNotification_date(String notification_date) {
        this.notification_date = notification_date;
    }

    public String getNotification_status() {
        return notification_status;
    }

    public void setNotification_status(String notification_status) {
        this.notification_status = notification_status;
    }

    public String getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(String notification_type) {
        this.notification_type = notification_type;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
