/*
 * Holds four string values for one calendar entry, set through setters after default construction;
 * nothing is converted or checked, and unset fields read back as null.
 */
package tr.brirovex.clubpera.manager.api.model;

public class CalenderAttendActivityDate {

    private String id;
    private String name;
    private String image;
    /**
     * The value is stored exactly as given; this class does not parse or check it.
     */
    private String datecolor;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDatecolor() {
        return datecolor;
    }

    public void setDatecolor(String datecolor) {
        this.datecolor = datecolor;
    }
}
