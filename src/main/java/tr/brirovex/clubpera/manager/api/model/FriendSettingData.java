package tr.brirovex.clubpera.manager.api.model;

/**
 * Same fields as SettingsData, all strings.
 */
public class FriendSettingData {

    private String name;
    private String image;
    private String type;
    private String badge;
    private String profilSegment;
    private String toogle;
    private String seque;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getProfilSegment() {
        return profilSegment;
    }

    public void setProfilSegment(String profilSegment) {
        this.profilSegment = profilSegment;
    }

    public String getToogle() {
        return toogle;
    }

    public void setToogle(String toogle) {
        this.toogle = toogle;
    }

    public String getSeque() {
        return seque;
    }

    public void setSeque(String seque) {
        this.seque = seque;
    }
}
