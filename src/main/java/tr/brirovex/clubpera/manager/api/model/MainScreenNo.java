/*
 * Holds one item as 24 independent string fields, each reached only through its own getter and
 * setter. Nothing is derived, checked or defaulted, so every field stays null until set.
 * MainScreen extends this type and adds two fields, so a field added or removed here changes both
 * types.
 */
package tr.brirovex.clubpera.manager.api.model;

/**
 * One slider item of the 24-column layout. An empty profile image arrives as "Yok".
 */
public class MainScreenNo {

    /**
     * The id is kept as text like every other field here, so any numeric use needs parsing by the
     * caller.
     */
    private String id;
    private String celltype;
    /**
     * The getter returns the stored text unchanged, so a placeholder value reaches callers as it
     * is and must be checked there.
     */
    private String profileImage;
    private String title;
    private String date;
    private String detail;
    private String content1;
    private String content2;
    private String info1;
    private String info2;
    /**
     * Counts and amounts such as this one, capacity and price are strings. Arithmetic on them
     * needs parsing, and a non-numeric value will fail at that point in the caller, not here.
     */
    private String totalUser;
    private String info3;
    private String info4;
    private String capacity;
    private String videoUrl;
    /**
     * A second video address held apart from videoUrl; the two are set and read independently.
     */
    private String videoUrl1;
    private String price;
    /**
     * A flag held as text rather than as a boolean, so any test of it is a string comparison.
     */
    private String isSavedActivity;
    /**
     * Coordinates are held as strings and must be parsed before use; Double.parseDouble, for
     * example, throws on a blank or malformed value.
     */
    private String lat;
    private String lng;
    /**
     * A second coordinate pair, whose accessors keep the names as they stand: getLat1 goes with
     * getLng2.
     */
    private String lat1;
    private String lng2;
    /**
     * status and statusMessage are two separate strings, and nothing here ties one to the other.
     */
    private String status;
    private String statusMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCelltype() {
        return celltype;
    }

    public void setCelltype(String celltype) {
        this.celltype = celltype;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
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

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl1() {
        return videoUrl1;
    }

    public void setVideoUrl1(String videoUrl1) {
        this.videoUrl1 = videoUrl1;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsSavedActivity() {
        return isSavedActivity;
    }

    public void setIsSavedActivity(String isSavedActivity) {
        this.isSavedActivity = isSavedActivity;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat1() {
        return lat1;
    }

    public void setLat1(String lat1) {
        this.lat1 = lat1;
    }

    public String getLng2() {
        return lng2;
    }

    public void setLng2(String lng2) {
        this.lng2 = lng2;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
