/*
 * Assigns the seven view fields of FeedBackActivity by id and clears them again when unbound;
 * findRequiredViewAsType throws when a view with that id is missing from the layout.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * Binds against the window decor view, so it must be created after the activity has set its
     * content view.
     */
    public FeedBackActivity_ViewBinding(FeedBackActivity feedBackActivity) {
        this(feedBackActivity, feedBackActivity.getWindow().getDecorView());
    }

    /**
     * Looks up each id under the given view and writes it straight into the package-private fields
     * of the activity.
     */
    public FeedBackActivity_ViewBinding(FeedBackActivity feedBackActivity, View view) {
        this.target = feedBackActivity;
        feedBackActivity.layBack = Utils.findRequiredViewAsType(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
        feedBackActivity.imgSendImage = Utils.findRequiredViewAsType(view, R.id.imgSendImage, "field 'imgSendImage'", ImageView.class);
        feedBackActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        feedBackActivity.yorum = Utils.findRequiredViewAsType(view, R.id.yorum, "field 'yorum'", EditText.class);
        feedBackActivity.lyFrom = Utils.findRequiredViewAsType(view, R.id.lyFrom, "field 'lyFrom'", LinearLayout.class);
        feedBackActivity.layImage = Utils.findRequiredViewAsType(view, R.id.layImage, "field 'layImage'", LinearLayout.class);
        feedBackActivity.send = Utils.findRequiredViewAsType(view, R.id.send, "field 'send'", TextView.class);
    }

    /**
     * The first call nulls the target and every bound field; a second call throws because the
     * target is already gone.
     */
    @Override
    public void unbind() {
        FeedBackActivity feedBackActivity = this.target;
        if (feedBackActivity != null) {
            this.target = null;
            feedBackActivity.layBack = null;
            feedBackActivity.imgSendImage = null;
            feedBackActivity.tvTitle = null;
            feedBackActivity.yorum = null;
            feedBackActivity.lyFrom = null;
            feedBackActivity.layImage = null;
            feedBackActivity.send = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
