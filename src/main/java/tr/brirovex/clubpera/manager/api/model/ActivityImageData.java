package tr.brirovex.clubpera.manager.api.model;

/**
 * One slider image of an activity. The image is fixed by the constructor.
 */
public class ActivityImageData {

    private String image;

    public ActivityImageData(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
