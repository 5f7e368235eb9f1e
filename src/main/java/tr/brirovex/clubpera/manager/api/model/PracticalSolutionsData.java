/*
 * Holds one title and detail pair as two strings set through setters, with no constructor
 * arguments and no checks.
 */
package tr.brirovex.clubpera.manager.api.model;

public class PracticalSolutionsData {

    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
