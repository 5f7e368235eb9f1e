/*
 * Holds one settings row in seven fields, four strings and three ints, each set on its own through
 * a setter after default construction; no value is checked against another.
 */
package tr.brirovex.clubpera.manager.api.model;

/**
 * Type, badge and toggle values are ints; the segment value and segue stay strings.
 */
public class FriendshipSettings {

    private String name;
    private String image;
    /**
     * The ints type, badgeValue and toggleValue each read 0 until set, so a row with no values set
     * also reports 0 for each of them.
     */
    private int type;
    private int badgeValue;
    /**
     * The segment value is text even though it sits among the int values, so callers comparing it
     * need equals rather than ==.
     */
    private String segmentValue;
    private int toggleValue;
    private String segue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    public void setBadgeValue(int badgeValue) {
        this.badgeValue = badgeValue;
    }

    public String getSegmentValue() {
        return segmentValue;
    }

    public void setSegmentValue(String segmentValue) {
        this.segmentValue = segmentValue;
    }

    public int getToggleValue() {
        return toggleValue;
    }

    public void setToggleValue(int toggleValue) {
        this.toggleValue = toggleValue;
    }

    public String getSegue() {
        return segue;
    }

    public void setSegue(String segue) {
        this.segue = segue;
    }
}
