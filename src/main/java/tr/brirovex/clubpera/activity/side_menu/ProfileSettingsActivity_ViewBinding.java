/*
 * Binds six views of a ProfileSettingsActivity to its fields and clears them again, implementing
 * ButterKnife's Unbinder. The one-argument constructor searches the activity's window decor view,
 * and the two-argument one searches a given root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if the id is absent or the view has another type.
 * unbind nulls the target before clearing the fields, so a second call throws.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class ProfileSettingsActivity_ViewBinding implements Unbinder {
    private ProfileSettingsActivity target;

    public ProfileSettingsActivity_ViewBinding(ProfileSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProfileSettingsActivity_ViewBinding(ProfileSettingsActivity target, View source) {
        this.target = target;

        // The field ibBack is bound to the layBack id and typed as a LinearLayout, not a button.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'ibBack'", LinearLayout.class);
        target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rvSettings, "field 'rvSettings'", RecyclerView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvFullname = Utils.findRequiredViewAsType(source, R.id.tvFullname, "field 'tvFullname'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.rvSettings = null;
        target.ivAvatar = null;
        target.tvFullname = null;
        target.tvType = null;
        target.tvMail = null;
    }
}
