package tr.brirovex.clubpera.manager.api.model;

/**
 * An activity waiting for evaluation. Has no setters; the constructor takes the fields in the
 * server's column order: id, name, date.
 */
public class EvaluationData {

    private String activity_id;
    private String activity_name;
    private String activity_date;

    public EvaluationData(String activity_id, String activity_name, String activity_date) {
        this.activity_id = activity_id;
        this.activity_name = activity_name;
        this.activity_date = activity_date;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getActivity_date() {
        return activity_date;
    }
}
