/*
 * Describes one category with eight private String fields and a getter and setter for each, all
 * null after the implicit constructor. It implements Serializable, and since every field is a
 * String, the whole object can pass through Java serialization with no extra code.
 */
package tr.brirovex.clubpera.manager.api.model;

import java.io.Serializable;

public class Category implements Serializable {
    private String cId;
    private String cTitle;
    private String cImage;
    private String cPrepareSeque;

    /**
     * Accessors keep the lowercase c right after get and set, as in getcId and setcTitle, so
     * callers must use that exact spelling.
     */
    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getcTitle() {
        return cTitle;
    }

    public void setcTitle(String cTitle) {
        this.cTitle = cTitle;
    }

    public String getcImage() {
        return cImage;
    }

    public void setcImage(String cImage) {
        this.cImage = cImage;
    }

    public String getcPrepareSeque() {
        return cPrepareSeque;
    }

    public void setcPrepareSeque(String cPrepareSeque) {
        this.cPrepareSeque = cPrepareSeque;
    }

    public String getcPrepareSequeSecond() {
        return cPrepareSequeSecond;
    }

    public void setcPrepareSequeSecond(String cPrepareSequeSecond) {
        this.cPrepareSequeSecond = cPrepareSequeSecond;
    }

    /**
     * The last four fields are declared after the first accessors; order has no effect, and each
     * still has its own getter and setter.
     */
    private String cPrepareSequeSecond;
    private String cAccountableStatus;
    private String cBadgeStatusId;
    private String cMenuMessage;

    public String getcAccountableStatus() {
        return cAccountableStatus;
    }

    public void setcAccountableStatus(String cAccountableStatus) {
        this.cAccountableStatus = cAccountableStatus;
    }

    public String getcBadgeStatusId() {
        return cBadgeStatusId;
    }

    public void setcBadgeStatusId(String cBadgeStatusId) {
        this.cBadgeStatusId = cBadgeStatusId;
    }

    public String getcMenuMessage() {
        return cMenuMessage;
    }

    public void setcMenuMessage(String cMenuMessage) {
        this.cMenuMessage = cMenuMessage;
    }
}
