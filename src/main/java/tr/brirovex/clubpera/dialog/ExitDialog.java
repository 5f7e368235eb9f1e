/*
 * Leave-confirmation dialog built on BaseDialog, which inflates dialog_exit, binds the views
 * through ExitDialog_ViewBinding and then calls initScreen. initScreen applies the cancelable flag
 * from the arguments and copies in any texts the setters stored. The button clicks come back
 * through onViewClicked.
 */
package tr.brirovex.clubpera.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tr.brirovex.clubpera.R;

/**
 * Asks to confirm leaving (log out). The texts and the callback are set before the dialog is
 * shown; a text left unset keeps the layout's own. Either button reports to the callback and then
 * closes the dialog.
 */
public class ExitDialog extends BaseDialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.bNegative)
    Button bNegative;
    @BindView(R.id.bPositive)
    Button bPositive;

    /**
     * Key shared by newInstance, which writes it, and initScreen, which reads it, so both must use
     * this same string.
     */
    private static final String ARG_CANCELABLE = "arg.Cancelable";

    /**
     * The texts wait in fields because the views exist only once BaseDialog has inflated and bound
     * the layout. A setter called after the dialog is on screen changes nothing until the view is
     * created again.
     */
    private String mTitle;
    private String mDetail;
    private String mNegative;
    private String mPositive;
    /**
     * May stay null; the buttons then only close the dialog.
     */
    private Callback mCallback;

    /**
     * isCancelable decides whether back and a touch outside close the dialog without an answer.
     */
    public ExitDialog newInstance(boolean isCancelable) {
        ExitDialog dialog = new ExitDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_CANCELABLE, isCancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initScreen() {
        // A dialog made without arguments keeps DialogFragment's own cancelable setting. Arguments
        // that lack the key give true.
        if (getArguments() != null) {
            setCancelable(getArguments().getBoolean(ARG_CANCELABLE, true));
        }

        // An empty string counts like null here, so setTitle("") keeps the layout's title instead
        // of clearing it. The same holds for the other three texts.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mDetail)) {
            tvDetail.setText(mDetail);
        }
        if (!TextUtils.isEmpty(mNegative)) {
            bNegative.setText(mNegative);
        }
        if (!TextUtils.isEmpty(mPositive)) {
            bPositive.setText(mPositive);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setDetail(String detail) {
        this.mDetail = detail;
    }

    public void setNegative(String negative) {
        this.mNegative = negative;
    }

    public void setPositive(String positive) {
        this.mPositive = positive;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * The view id picks the callback method. In both branches the callback runs before dismiss.
     */
    @OnClick({R.id.bPositive, R.id.bNegative})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (R.id.bPositive == id) {
            if (mCallback != null) {
                mCallback.onPositiveClick();
            }
            dismiss();
        } else if (R.id.bNegative == id) {
            if (mCallback != null) {
                mCallback.onNegativeClick();
            }
            dismiss();
        }
    }

    public interface Callback {
        void onPositiveClick();
        void onNegativeClick();
    }
}
