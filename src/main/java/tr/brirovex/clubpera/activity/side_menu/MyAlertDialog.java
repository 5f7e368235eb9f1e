package tr.brirovex.clubpera.activity.side_menu;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import tr.brirovex.clubpera.R;

/**
 * Two-button question with a title and a detail text. Until a click listener is set, each button
 * only closes the dialog; a listener set for a button replaces that, so it dismisses the dialog
 * itself. show() is left to the caller.
 */
public class MyAlertDialog extends Dialog {

    private final Button bPositive;
    private final Button bNegative;

    /**
     * themeResId 0 takes the activity's default dialog theme. isCancelable decides whether back
     * and a touch outside close the dialog.
     */
    public MyAlertDialog(Activity activity, int themeResId, String title, String detail,
                         String positive, String negative, boolean isCancelable) {
        super(activity, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_alert);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvDetail = findViewById(R.id.tvDetail);
        bPositive = findViewById(R.id.bPositive);
        bNegative = findViewById(R.id.bNegative);

        tvTitle.setText(title);
        tvDetail.setText(detail);
        bPositive.setText(positive);
        bNegative.setText(negative);

        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        bPositive.setOnClickListener(dismissListener);
        bNegative.setOnClickListener(dismissListener);
    }

    public void setPositiveClicl(View.OnClickListener listener) {
        bPositive.setOnClickListener(listener);
    }

    public void setNegativeClicl(View.OnClickListener listener) {
        bNegative.setOnClickListener(listener);
    }
}
