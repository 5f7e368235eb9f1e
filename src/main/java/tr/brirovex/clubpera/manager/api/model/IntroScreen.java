/*
 * Mutable holder for one intro screen's title, explanation text and two image strings, each with a
 * getter and setter.
 */
package tr.brirovex.clubpera.manager.api.model;

public class IntroScreen {

    private String mExp;
    private String mImage;
    private String mImage1;
    private String mTitle;



    /**
     * Only this pair keeps the m prefix in its name; mImage1 is a separate field from mImage,
     * which getImage reads.
     */
    public String getmImage1() {
        return mImage1;
    }

    public void setmImage1(String mImage1) {
        this.mImage1 = mImage1;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getExp() {
        return mExp;
    }

    public void setExp(String exp) {
        mExp = exp;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }
}
