/*
 * Holds one feedback entry's id, title, values, texts and a conversions string, all set by the
 * constructor and read back through getters.
 */
package tr.brirovex.clubpera.manager.api.model;

public class FeedbackMemberData {
    private String feedback_id;
    private String feedback_title;
    private String feedback_values;
    private String feedback_textes;
    private String conversions;

    /**
     * Arguments are positional Strings with no checks, so swapping two still compiles; with no
     * setters, the object stays as built, nulls included.
     */
    public FeedbackMemberData(String feedback_id, String feedback_title, String feedback_values, String feedback_textes, String conversions) {
        this.feedback_id = feedback_id;
        this.feedback_title = feedback_title;
        this.feedback_values = feedback_values;
        this.feedback_textes = feedback_textes;
        this.conversions = conversions;
    }

    public String getFeedback_id() {
        return feedback_id;
    }

    public String getFeedback_title() {
        return feedback_title;
    }

    public String getFeedback_values() {
        return feedback_values;
    }

    public String getFeedback_textes() {
        return feedback_textes;
    }

    public String getConversions() {
        return conversions;
    }
}
