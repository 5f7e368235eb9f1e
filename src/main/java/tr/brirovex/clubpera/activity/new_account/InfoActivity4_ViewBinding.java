/*
 * Connects InfoActivity4's nine @BindView fields to views under a layout root, and sets them back
 * to null on unbind.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class InfoActivity4_ViewBinding implements Unbinder {
    private InfoActivity4 target;

    public InfoActivity4_ViewBinding(InfoActivity4 target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InfoActivity4_ViewBinding(InfoActivity4 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message. Note that editInfo is looked up by R.id.mInfo.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etSurname = Utils.findRequiredViewAsType(source, R.id.etSurname, "field 'etSurname'", EditText.class);
        target.editInfo = Utils.findRequiredViewAsType(source, R.id.mInfo, "field 'editInfo'", EditText.class);
        target.etFacebook = Utils.findRequiredViewAsType(source, R.id.etFacebook, "field 'etFacebook'", EditText.class);
        target.etTwitter = Utils.findRequiredViewAsType(source, R.id.etTwitter, "field 'etTwitter'", EditText.class);
        target.etLinked = Utils.findRequiredViewAsType(source, R.id.etLinked, "field 'etLinked'", EditText.class);
        target.etins = Utils.findRequiredViewAsType(source, R.id.etins, "field 'etins'", EditText.class);
        target.bContinue = Utils.findRequiredViewAsType(source, R.id.bContinue, "field 'bContinue'", Button.class);
    }

    @Override
    public void unbind() {
        InfoActivity4 target = this.target;
        // unbind works once; a second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.etName = null;
        target.etSurname = null;
        target.editInfo = null;
        target.etFacebook = null;
        target.etTwitter = null;
        target.etLinked = null;
        target.etins = null;
        target.bContinue = null;
    }
}
