/*
 * Mutable holder for one hobby: id, name, status, a rows value and a description, each a private
 * String with a getter and setter and null until set.
 */
package tr.brirovex.clubpera.manager.api.model;

public class HobbyData {

    private String hobby_id;
    private String hobby_name;
    private String hobby_status;
    /**
     * rows is text like every other field, so a reader needing a number must parse it, and a null
     * or non-digit value makes that parse throw.
     */
    private String rows;
    private String hobby_description;

    public String getHobby_id() {
        return hobby_id;
    }

    public void setHobby_id(String hobby_id) {
        this.hobby_id = hobby_id;
    }

    public String getHobby_name() {
        return hobby_name;
    }

    public void setHobby_name(String hobby_name) {
        this.hobby_name = hobby_name;
    }

    public String getHobby_status() {
        return hobby_status;
    }

    public void setHobby_status(String hobby_status) {
        this.hobby_status = hobby_status;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getHobby_description() {
        return hobby_description;
    }

    public void setHobby_description(String hobby_description) {
        this.hobby_description = hobby_description;
    }

}
