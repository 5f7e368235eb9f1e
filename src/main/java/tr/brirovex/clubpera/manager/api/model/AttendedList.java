/*
 * Holds four string fields in the same shape as ActivitiesGaleriData, filled through setters after
 * default construction; any field left unset reads back as null.
 */
package tr.brirovex.clubpera.manager.api.model;

/**
 * One activity the user attended, in the column order of DataBinder.bindAttendedList.
 */
public class AttendedList {

    private String id;
    private String name;
    /**
     * The date stays a string; this class does no parsing or format check on it.
     */
    private String date;
    private String info;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
