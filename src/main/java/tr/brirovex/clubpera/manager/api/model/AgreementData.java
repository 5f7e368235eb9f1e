/*
 * Mutable holder for one agreement entry's id, title, icon and detail text, all private Strings.
 * Each has a getter and setter. The implicit no-argument constructor leaves all four null until
 * the setters run, and the setters store their argument unchanged.
 */
package tr.brirovex.clubpera.manager.api.model;

public class AgreementData {
    private String request_id;
    private String request_title;
    private String request_icon;
    private String request_detail;

    public String getRequest_id() {
        return request_id;
    }

    public String getRequest_title() {
        return request_title;
    }

    public String getRequest_icon() {
        return request_icon;
    }

    public String getRequest_detail() {
        return request_detail;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setRequest_title(String request_title) {
        this.request_title = request_title;
    }

    public void setRequest_icon(String request_icon) {
        this.request_icon = request_icon;
    }

    public void setRequest_detail(String request_detail) {
        this.request_detail = request_detail;
    }
}
