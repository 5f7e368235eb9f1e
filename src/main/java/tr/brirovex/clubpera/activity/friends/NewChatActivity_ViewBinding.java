/*
 * Binds the activity's ivAvatar and tvName fields to the views with those ids, found in the
 * window's decor view or in a given root view. Utils.findRequiredViewAsType throws if a view is
 * missing or has another type, and unbind clears both fields and can run only once.
 */
package tr.brirovex.clubpera.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class NewChatActivity_ViewBinding implements Unbinder
{
    private NewChatActivity target;

    public NewChatActivity_ViewBinding(NewChatActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public NewChatActivity_ViewBinding(NewChatActivity target, View source)
    {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind()
    {
        NewChatActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
    }
}
