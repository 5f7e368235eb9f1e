/*
 * Mutable record of one activity as twenty String fields, each read and written through a plain
 * getter and setter pair with no checks or conversion. There is no explicit constructor, so an
 * instance starts with every field null and is filled by setter calls one at a time. Nothing ties
 * the fields together: a reader that needs a count, date or flag must interpret the text itself.
 */
package tr.brirovex.clubpera.manager.api.model;

public class ActivitiesData {
    /**
     * Fields carry no access modifier, so any class in this package can read or overwrite them
     * directly, skipping the setters.
     */
    String request_id;
    String request_title;
    String request_date;
    String request_details;
    String request_content2;
    String info1;
    String info2;
    /**
     * totalUser is the one camelCase name among these fields, and its accessors follow it as
     * getTotalUser and setTotalUser rather than the underscore style of the rest.
     */
    String totalUser;
    String info3;
    String info4;
    /**
     * Capacity, like totalUser and query_result_count, is kept as text, so comparing it with a
     * count needs parsing first, and Integer.parseInt would throw on a null or non-numeric value.
     */
    String request_capacity;
    String request_video_url;
    String sub_title;
    String guest_status;
    String is_social_activity;
    String video_data;
    String request_status;
    String query_result_count;
    String chat_control;

    /**
     * These accessors sit above the badge_value declaration; Java resolves fields regardless of
     * order, so this pair behaves like every other.
     */
    public String getBadge_value() {
        return badge_value;
    }

    public void setBadge_value(String badge_value) {
        this.badge_value = badge_value;
    }

    String badge_value;

    public String getRequest_id() {
        return request_id;
    }

    /**
     * Setters store the argument as given, null included, so a partially filled object looks the
     * same as one where a field was set to null on purpose.
     */
    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getRequest_title() {
        return request_title;
    }

    public void setRequest_title(String request_title) {
        this.request_title = request_title;
    }

    public String getRequest_date() {
        return request_date;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public String getRequest_details() {
        return request_details;
    }

    public void setRequest_details(String request_details) {
        this.request_details = request_details;
    }

    public String getRequest_content2() {
        return request_content2;
    }

    public void setRequest_content2(String request_content2) {
        this.request_content2 = request_content2;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(String totalUser) {
        this.totalUser = totalUser;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    public String getInfo4() {
        return info4;
    }

    public void setInfo4(String info4) {
        this.info4 = info4;
    }

    public String getRequest_capacity() {
        return request_capacity;
    }

    public void setRequest_capacity(String request_capacity) {
        this.request_capacity = request_capacity;
    }

    public String getRequest_video_url() {
        return request_video_url;
    }

    public void setRequest_video_url(String request_video_url) {
        this.request_video_url = request_video_url;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getGuest_status() {
        return guest_status;
    }

    public void setGuest_status(String guest_status) {
        this.guest_status = guest_status;
    }

    public String getIs_social_activity() {
        return is_social_activity;
    }

    public void setIs_social_activity(String is_social_activity) {
        this.is_social_activity = is_social_activity;
    }

    public String getVideo_data() {
        return video_data;
    }

    public void setVideo_data(String video_data) {
        this.video_data = video_data;
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public String getQuery_result_count() {
        return query_result_count;
    }

    public void setQuery_result_count(String query_result_count) {
        this.query_result_count = query_result_count;
    }

    public String getChat_control() {
        return chat_control;
    }

    public void setChat_control(String chat_control) {
        this.chat_control = chat_control;
    }
}
