/*
 * Fills RandomHolder's three view fields by looking up ids in a row view, and clears them again on
 * unbind. ButterKnife.bind(holder, view) locates this class by the holder's binary class name plus
 * _ViewBinding, so the class name must keep exactly that form.
 */
package tr.brirovex.clubpera.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class RandomListAdapter$RandomHolder_ViewBinding implements Unbinder {
    private RandomListAdapter.RandomHolder target;

    @UiThread
    public RandomListAdapter$RandomHolder_ViewBinding(RandomListAdapter.RandomHolder target,
                                                      View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field text appears in that error message.
        target.llRootButton = Utils.findRequiredViewAsType(source, R.id.llRootButton, "field 'llRootButton'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        RandomListAdapter.RandomHolder target = this.target;
        // The first unbind nulls target, so a second call fails here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRootButton = null;
        target.ivAvatar = null;
        target.tvName = null;
    }
}
