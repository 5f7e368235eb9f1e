package tr.brirovex.clubpera.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for centred dialogs shown with BaseActivity.showDialog: a subclass returns its layout from
 * getLayoutId and sets up its views in initScreen, which runs once the views are bound.
 */
public class BaseDialog extends DialogFragment {

    private Unbinder mUnbinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The layout carries its own title, so the window gets none.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();

        // -1 means there is no layout: nothing is bound and initScreen does not run.
        if (layoutId != -1) {
            View rootView = inflater.inflate(layoutId, container, false);

            mUnbinder = ButterKnife.bind(this, rootView);

            initScreen();

            return rootView;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public int getLayoutId() {
        return -1;
    }

    public void initScreen() {
    }
}
