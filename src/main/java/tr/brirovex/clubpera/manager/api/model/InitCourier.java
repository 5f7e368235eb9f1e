/*
 * Carries one menu entry as five strings, each set through its own setter. There are no
 * constructor arguments and no checks, so any field stays null until it is set.
 */
package tr.brirovex.clubpera.manager.api.model;

public class InitCourier {

    private String id;
    private String title;
    private String image;
    private String prepareSegue;
    /**
     * The badge value is text, not a number, so callers that compare it or count with it must
     * parse it themselves.
     */
    private String badgeValue;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrepareSegue() {
        return prepareSegue;
    }

    public void setPrepareSegue(String prepareSegue) {
        this.prepareSegue = prepareSegue;
    }

    public String getBadgeValue() {
        return badgeValue;
    }

    public void setBadgeValue(String badgeValue) {
        this.badgeValue = badgeValue;
    }
}
