package tr.brirovex.clubpera.dialog;

/**
 * Two-button dialog contract. Screens keep a Callback for its answer: positive for the confirming
 * button, negative for the other one.
 */
public class AlertDialog extends BaseDialog {

    public interface Callback {
        void onPositiveClick();
        void onNegativeClick();
    }
}
