/*
 * Holds one meeting kind as an id, a title and an icon reference. All three are strings set
 * through setters with no validation, so each stays null until it is set.
 */
package tr.brirovex.clubpera.manager.api.model;

public class MeetingType {

    private String id;
    private String title;
    private String icon;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
