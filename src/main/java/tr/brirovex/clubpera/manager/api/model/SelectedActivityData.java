/*
 * Snapshot of one selected activity: twenty-six String values passed positionally to a single
 * constructor and exposed only through getters, with no setters. Compared with ActivitiesData, it
 * adds price, saved flag, latitude and longitude, status message and image, address and a weight
 * status. It has total_saved but no totalUser, chat control or badge. Nothing is parsed or
 * checked, so numbers, coordinates and flags stay as the text given.
 */
package tr.brirovex.clubpera.manager.api.model;

public class SelectedActivityData {

    /**
     * Every parameter is a String, so passing two arguments in swapped order still compiles and
     * stores each in the wrong field; callers must follow this exact order of 26 values.
     */
    public SelectedActivityData(String request_id, String request_title, String request_date, String request_details, String request_content2, String info1, String info2, String total_saved, String info3, String info4, String request_capacity, String request_video_url, String request_price, String is_saved_activity, String request_lat, String request_lng, String request_status, String request_status_messag, String sub_title, String guest_status, String request_status_image, String is_social_activity, String video_data, String address, String request_weight_status, String query_result_count) {
        this.request_id = request_id;
        this.request_title = request_title;
        this.request_date = request_date;
        this.request_details = request_details;
        this.request_content2 = request_content2;
        this.info1 = info1;
        this.info2 = info2;
        this.total_saved = total_saved;
        this.info3 = info3;
        this.info4 = info4;
        this.request_capacity = request_capacity;
        this.request_video_url = request_video_url;
        this.request_price = request_price;
        this.is_saved_activity = is_saved_activity;
        // Latitude and longitude are kept as text, so building a map position needs
        // Double.parseDouble or similar, which throws on null or malformed input.
        this.request_lat = request_lat;
        this.request_lng = request_lng;
        this.request_status = request_status;
        // The field name request_status_messag, without a final e, is also how the getter is
        // spelled: getRequest_status_messag.
        this.request_status_messag = request_status_messag;
        this.sub_title = sub_title;
        this.guest_status = guest_status;
        this.request_status_image = request_status_image;
        this.is_social_activity = is_social_activity;
        this.video_data = video_data;
        this.address = address;
        this.request_weight_status = request_weight_status;
        this.query_result_count = query_result_count;
    }

    /**
     * Fields are declared after the constructor and split around the first getters; Java ignores
     * declaration order, so this placement has no effect.
     */
    private String request_id;
    private String request_title;
    private String request_date;
    private String request_details;
    private String request_content2;
    private String info1;
    private String info2;
    private String total_saved;
    private String info3;
    private String info4;
    private String request_capacity;
    private String request_video_url;
    private String request_price;
    private String is_saved_activity;
    private String request_lat;
    private String request_lng;
    private String request_status;
    private String request_status_messag;
    private String sub_title;
    private String guest_status;
    private String request_status_image;
    private String is_social_activity;
    private String video_data;

    /**
     * These three getters return the last three constructor arguments, address, weight status and
     * result count, declared just below them.
     */
    public String getAddress() {
        return address;
    }

    public String getRequest_weight_status() {
        return request_weight_status;
    }

    public String getQuery_result_count() {
        return query_result_count;
    }

    private  String address;
    private  String request_weight_status;
    private String query_result_count;

    public String getRequest_id() {
        return request_id;
    }

    public String getRequest_title() {
        return request_title;
    }

    public String getRequest_date() {
        return request_date;
    }

    public String getRequest_details() {
        return request_details;
    }

    public String getRequest_content2() {
        return request_content2;
    }

    public String getInfo1() {
        return info1;
    }

    public String getInfo2() {
        return info2;
    }

    public String getTotal_saved() {
        return total_saved;
    }

    public String getInfo3() {
        return info3;
    }

    public String getInfo4() {
        return info4;
    }

    public String getRequest_capacity() {
        return request_capacity;
    }

    public String getRequest_video_url() {
        return request_video_url;
    }

    /**
     * Price stays as the exact text given, so any currency formatting or arithmetic must parse it
     * first.
     */
    public String getRequest_price() {
        return request_price;
    }

    /**
     * is_saved_activity and is_social_activity are Strings, not booleans, so a check needs an
     * explicit comparison against whatever text marks true.
     */
    public String getIs_saved_activity() {
        return is_saved_activity;
    }

    public String getRequest_lat() {
        return request_lat;
    }

    public String getRequest_lng() {
        return request_lng;
    }

    public String getRequest_status() {
        return request_status;
    }

    public String getRequest_status_messag() {
        return request_status_messag;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getGuest_status() {
        return guest_status;
    }

    public String getRequest_status_image() {
        return request_status_image;
    }

    public String getIs_social_activity() {
        return is_social_activity;
    }

    public String getVideo_data() {
        return video_data;
    }
}
