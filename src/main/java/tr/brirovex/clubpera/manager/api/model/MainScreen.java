package tr.brirovex.clubpera.manager.api.model;

/**
 * One slider item; the 24 columns of MainScreenNo plus the type number and type.
 */
public class MainScreen extends MainScreenNo {

    private String typeNumber;
    private String type;

    public String getTypeNumber() {
        return typeNumber;
    }

    public void setTypeNumber(String typeNumber) {
        this.typeNumber = typeNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
