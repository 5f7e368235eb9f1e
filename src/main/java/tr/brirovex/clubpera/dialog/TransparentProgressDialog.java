/*
 * Shows the progress layout in a plain Dialog styled TransparentProgressDialog, with cancelling
 * controlled by a flag.
 */
package tr.brirovex.clubpera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import tr.brirovex.clubpera.R;

public class TransparentProgressDialog extends Dialog {

    TextView tv;

    public TransparentProgressDialog(Context context, String message, boolean isBack) {
        super(context, R.style.TransparentProgressDialog);
        setContentView(R.layout.dialog_progress);
        // isBack governs both the back key and touches outside the window, so the two are either
        // both allowed or both blocked.
        setCancelable(isBack);
        setCanceledOnTouchOutside(isBack);
    }

    @Override
    public void show() {
        super.show();
    }
}
