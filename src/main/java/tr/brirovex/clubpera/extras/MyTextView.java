package tr.brirovex.clubpera.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import tr.brirovex.clubpera.R;

/**
 * Text view that shows its text in the app font (R.string.font), also where no screen runs
 * FontHelper over it, such as in dialogs and list rows.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
        init(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout preview has no assets to read the font from.
        if (!isInEditMode()) {
            FontHelper.applyFont(context, this, context.getString(R.string.font));
        }
    }
}
