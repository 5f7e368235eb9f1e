/*
 * Serves as the common base for the app's screens. A subclass returns a layout resource from
 * getLayoutId, and onCreate runs its setup only when that id is not -1. The setup inflates the
 * layout, binds ButterKnife views, stores the fragment manager and the shared PreferencesHelper,
 * then calls initProgressBar, setToolbar, initScreen and bindEvents in that order, and finally
 * onLayoutCreated after the first global layout pass. The other methods are helpers for swapping
 * fragments in a container, showing dialogs, handling the toolbar up button through the back
 * stack, and adjusting the action bar and status bar. mPreferencesHelper is static, so all
 * instances and getPreferences share the helper stored by the most recent onCreate that had a
 * layout.
 */
package tr.brirovex.clubpera.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.clubpera.App;
import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.dialog.ProgressDialog;
import tr.brirovex.clubpera.helper.PreferencesHelper;
import tr.brirovex.clubpera.util.Logger;

public class BaseActivity extends AppCompatActivity {

    private ViewGroup mContentView;

    /**
     * A value of -1 comes from the default getLayoutId and means no layout; in that case onCreate
     * skips all setup, and mFragmentManager, mProgressDialog and the toolbar stay null.
     */
    private int mLayoutId;

    private ProgressDialog mProgressDialog;

    private FragmentManager mFragmentManager;

    private Toolbar toolbar;

    /**
     * Static and public, and assigned only in onCreate from the App, so getPreferences returns
     * null until an activity with a layout has been created.
     */
    public static PreferencesHelper mPreferencesHelper;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is read first because every later step in onCreate depends on whether it
        // is -1.
        mLayoutId = getLayoutId();
        mContext = this;
        mContentView = findViewById(android.R.id.content);
        if (mLayoutId != -1) {
            // ButterKnife.bind must follow setContentView because it looks up views of the
            // inflated layout; initScreen and bindEvents run after it so subclasses can use their
            // @BindView fields there.
            setContentView(mLayoutId);
            ButterKnife.bind(this);
            mFragmentManager = getSupportFragmentManager();
            mPreferencesHelper = getApp().getPreferencesHelper();
            initProgressBar();
            setToolbar();
            initScreen();
            bindEvents();
            // The listener removes itself on its first call, so onLayoutCreated runs once per
            // onCreate, and posting the call defers it until that layout pass has finished and
            // views have their measured sizes.
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mContentView.post(new Runnable() {
                        @Override
                        public void run() {
                            onLayoutCreated();
                        }
                    });
                }
            });
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // For the toolbar up button: with at least one back stack entry, one entry is popped
            // and the tag of the last fragment in the manager's list is passed to onPopBackStack;
            // with an empty stack the activity finishes. Returning true marks the item as handled
            // in both cases.
            case android.R.id.home: {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                    List<Fragment> frs = fragmentManager.getFragments();
                    Fragment fr = frs.get(frs.size() - 1);
                    Logger.L("TAG " + fr.getTag());
                    onPopBackStack(fr.getTag());
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void initProgressBar() {
        // The dialog is only created and made non-cancelable here; nothing in this class shows it.
        mProgressDialog = ProgressDialog.instance();
        mProgressDialog.setCancelable(false);
    }

    public void initScreen() {
    }

    public App getApp() {
        return (App) getApplication();
    }

    public void bindEvents() {
    }

    public void onLayoutCreated() {
    }

    /**
     * Subclasses override this to return their layout resource; the default -1 turns off all of
     * onCreate's setup.
     */
    public int getLayoutId() {
        return -1;
    }

    /**
     * No back stack entry is recorded, so back navigation does not undo this add.
     */
    public void addFragment(int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment)
                .commit();
    }

    /**
     * With addToBackStack, the container content is replaced and the entry is named by
     * fragment.getTag(), which is null for a fragment not yet added. Otherwise back stack pops are
     * requested and the replace is committed allowing state loss, so it does not throw after the
     * activity state was saved.
     */
    public void replaceFragment(int containerViewId, Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerViewId, fragment)
                    .addToBackStack(fragment.getTag())
                    .commit();
        } else {
            for (int i = 0; i < mFragmentManager.getBackStackEntryCount(); ++i) {
                mFragmentManager.popBackStack();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(containerViewId, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Same as the three-argument overload, except that the back stack entry is named by the given
     * tag, which isFragmentInBackstack can later match.
     */
    public void replaceFragment(int containerViewId, Fragment fragment, boolean addToBackStack, String tag) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerViewId, fragment)
                    .addToBackStack(tag)
                    .commit();
        } else {
            for (int i = 0; i < mFragmentManager.getBackStackEntryCount(); ++i) {
                mFragmentManager.popBackStack();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(containerViewId, fragment)
                    .commitAllowingStateLoss();
        }
    }


    /**
     * The fragment's class name serves as the back stack name. If an entry with that name exists,
     * the stack pops synchronously back to it (flag 0 keeps that entry) and the passed fragment is
     * unused. Otherwise the container content is replaced. Example: two calls with the same
     * fragment class and addToBackStack true push one entry, then return to it.
     */
    public void setFragmentToContainer(int containerViewId, Fragment fragment, boolean addToBackStack) {
        String fragmentTag = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        boolean fragmentPopped = isFragmentInBackstack(manager, fragmentTag);
        if (fragmentPopped) {
            manager.popBackStackImmediate(fragmentTag, 0);
        } else {
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(containerViewId, fragment);
            if (addToBackStack) {
                ft.addToBackStack(fragmentTag);
            }
            ft.commit();
        }
    }

    /**
     * Dialogs that are already added are skipped, so the same instance is not added a second time.
     */
    public void showDialog(DialogFragment dialogFragment) {
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
        }
    }

    /**
     * Compares each entry's name from the bottom of the stack upward and returns false for an
     * empty stack. The name must be non-null because equals is called on it.
     */
    public static boolean isFragmentInBackstack(final FragmentManager fragmentManager, final String fragmentTagName) {
        for (int entry = 0; entry < fragmentManager.getBackStackEntryCount(); entry++) {
            if (fragmentTagName.equals(fragmentManager.getBackStackEntryAt(entry).getName())) {
                return true;
            }
        }
        return false;
    }

    public static PreferencesHelper getPreferences() {
        return mPreferencesHelper;
    }

    public Context getContext() {
        return mContext;
    }

    public void onPopBackStack(String tag) {
    }

    public void setVisibilityHomeButton(boolean visible) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(visible);
        }
    }

    /**
     * The light status bar flag exists only from API 23. Setting it this way replaces any other
     * system UI visibility flags on the decor view.
     */
    public void setStatusBarToLight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setSubtitle(String subtitle) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setSubtitle(subtitle);
    }

    /**
     * Installs the layout's R.id.toolbar as the action bar if it is present, with the up arrow
     * hidden until setVisibilityHomeButton enables it. For layouts without that view, getToolbar
     * returns null.
     */
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
