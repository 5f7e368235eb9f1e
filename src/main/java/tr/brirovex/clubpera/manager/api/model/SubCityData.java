package tr.brirovex.clubpera.manager.api.model;

/**
 * A district; only its name travels, split from the server's "[#]" joined list.
 */
public class SubCityData {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
