/*
 * Describes one cell of a calendar as nine String fields with getters and setters, created empty
 * through the implicit constructor and filled field by field. Every value is text, including the
 * day number and colour, so date arithmetic or colour parsing is left to whoever reads it.
 */
package tr.brirovex.clubpera.manager.api.model;

public class CalenderDate{
    /**
     * Fields have no access modifier, so code in this package can set them without the setters;
     * each starts null.
     */
    String dayNumber;
    String dayCurrentDate;
    String dayMeetingControl;
    String dayDayOfWeek;
    String daySelectedDate;
    String dayColor;
    String dayActivityId;
    String type;

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    /**
     * open_type is declared below its accessors and uses snake_case, unlike the camelCase day
     * fields; its getter is getOpen_type.
     */
    String open_type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public String getDayCurrentDate() {
        return dayCurrentDate;
    }

    public void setDayCurrentDate(String dayCurrentDate) {
        this.dayCurrentDate = dayCurrentDate;
    }

    public String getDayMeetingControl() {
        return dayMeetingControl;
    }

    public void setDayMeetingControl(String dayMeetingControl) {
        this.dayMeetingControl = dayMeetingControl;
    }

    public String getDayDayOfWeek() {
        return dayDayOfWeek;
    }

    public void setDayDayOfWeek(String dayDayOfWeek) {
        this.dayDayOfWeek = dayDayOfWeek;
    }

    public String getDaySelectedDate() {
        return daySelectedDate;
    }

    public void setDaySelectedDate(String daySelectedDate) {
        this.daySelectedDate = daySelectedDate;
    }

    public String getDayColor() {
        return dayColor;
    }

    public void setDayColor(String dayColor) {
        this.dayColor = dayColor;
    }

    public String getDayActivityId() {
        return dayActivityId;
    }

    public void setDayActivityId(String dayActivityId) {
        this.dayActivityId = dayActivityId;
    }
}
