/*
 * Holds one notification setting as an id, a title and a value, all strings with plain setters.
 */
package tr.brirovex.clubpera.manager.api.model;

public class NotificationSettingData {

    private String id;
    private String title;
    /**
     * The value is text, so any boolean or numeric reading of it is left to callers.
     */
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
