/*
 * Holds three string values, set through setters after default construction; nothing links or
 * checks them, and any field left unset reads back as null.
 */
package tr.brirovex.clubpera.manager.api.model;

public class Content1 {

    private String day;
    private String m1;
    private String m2;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getM1() {
        return m1;
    }

    public void setM1(String m1) {
        this.m1 = m1;
    }

    public String getM2() {
        return m2;
    }

    public void setM2(String m2) {
        this.m2 = m2;
    }
}
