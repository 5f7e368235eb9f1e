/*
 * Gives fragments a shared setup: a subclass names a layout through getLayoutId, and onCreateView
 * then inflates it, binds views with ButterKnife, creates a PreferencesHelper and a non-cancelable
 * progress dialog, and finally calls initScreen. The host context and activity are cached for
 * later dialog and preference use, and onDestroyView releases the view bindings.
 */
package tr.brirovex.clubpera.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.activity.BaseActivity;
import tr.brirovex.clubpera.dialog.ProgressDialog;
import tr.brirovex.clubpera.helper.PreferencesHelper;

public class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    private PreferencesHelper mPreferencesHelper;

    private ProgressDialog mProgressDialog;

    private BaseActivity mActivity;
    public Context mContext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView;

        // The default -1 means no layout: the super view is returned, and preferences, the
        // progress dialog and initScreen are all skipped, so getPreferences stays null.
        int layout_id = getLayoutId();

        mContext = getContext();

        // The host must be a BaseActivity or this cast throws ClassCastException.
        mActivity = (BaseActivity)getActivity();

        if(layout_id != -1){
            rootView = inflater.inflate(layout_id,container,false);

            mUnbinder = ButterKnife.bind(this,rootView);

            mPreferencesHelper = new PreferencesHelper(mContext);

            initProgressDialog();

            // Binding runs before initScreen so subclasses can use their bound views there.
            initScreen();

            return rootView;
        }

        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no layout was inflated.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public void initProgressDialog() {
        mProgressDialog = ProgressDialog.instance();
        mProgressDialog.setCancelable(false);
    }

    public int getLayoutId() {
        return  -1;
    }

    public void initScreen() {}

    public App getApp(){
        if(isAdded())
            return (App) getActivity().getApplication();
        else
            return null;
    }

    public void replaceFragment(int id, Fragment fragment){
        if(isAdded()) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(id, fragment)
                    .commit();
        }
    }

    public void showDialog(DialogFragment dialog){
        // Uses the activity cached in onCreateView, so calling this before that view exists fails
        // with a NullPointerException.
        dialog.show(mActivity.getSupportFragmentManager(), dialog.getTag());
    }

    public PreferencesHelper getPreferences() {
        return mPreferencesHelper;
    }

    public Unbinder getUnbinder() {
        return mUnbinder;
    }

    public void showProgressDialog(){
        // The isAdded check keeps the same dialog from being shown a second time while it is
        // already attached.
        if(mProgressDialog != null && !mProgressDialog.isAdded()){
            showDialog(mProgressDialog);
        }
    }

    public void hideProgressDialog(){
        if(mProgressDialog != null){
            mProgressDialog.dismiss();
        }
    }
}
