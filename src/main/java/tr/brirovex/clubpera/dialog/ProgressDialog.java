/*
 * Provides one shared, non-cancelable progress dialog as a DialogFragment. instance() creates it
 * on first use and afterwards returns the static copy. onCreate replaces that copy with whichever
 * instance the framework actually creates. The window is made title-less and transparent, so only
 * the dialog_progress layout is visible.
 */
package tr.brirovex.clubpera.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import tr.brirovex.clubpera.R;

public class ProgressDialog extends DialogFragment {

    private static ProgressDialog mDialog;
    private boolean mIsCancelable;
    private Activity mActivity;

    /**
     * Cancelable is set only when the instance is first created here. An instance rebuilt by the
     * framework keeps its fragment state instead.
     */
    public static ProgressDialog instance() {
        if (mDialog == null) {
            mDialog = new ProgressDialog();
            mDialog.setCancelable(false);
        }
        return mDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework rebuilds the fragment when the activity is recreated; instance() must hand
        // out the one on screen.
        mDialog = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_progress, container);
        initViews(rootView);
        bindEvents();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is non-null here only because the fragment runs as a dialog, not embedded in
        // a layout.
        Window window = getDialog().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves just the layout's own drawing on screen, without
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initViews(View rootView) {

    }

    private void bindEvents() {

    }
}
