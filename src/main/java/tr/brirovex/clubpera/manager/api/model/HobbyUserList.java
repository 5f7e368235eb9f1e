/*
 * Holds one member of a hobby user list: user id, name, photo and manager status, all Strings set
 * once by the constructor and only readable afterwards.
 */
package tr.brirovex.clubpera.manager.api.model;

public class HobbyUserList {
    private String user_id;
    private String request_name_surname;
    private String user_photo;
    private String is_manager_status;

    public HobbyUserList(String user_id, String request_name_surname, String user_photo, String is_manager_status) {
        this.user_id = user_id;
        this.request_name_surname = request_name_surname;
        this.user_photo = user_photo;
        this.is_manager_status = is_manager_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getRequest_name_surname() {
        return request_name_surname;
    }

    public String getUser_photo() {
        return user_photo;
    }

    /**
     * The manager status is returned as the raw string passed in; no boolean conversion happens
     * here.
     */
    public String getIs_manager_status() {
        return is_manager_status;
    }
}
