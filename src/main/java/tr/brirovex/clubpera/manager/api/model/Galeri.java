/*
 * Mutable wrapper around a single image String, null until set.
 */
package tr.brirovex.clubpera.manager.api.model;

public class Galeri {
    String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
