package tr.brirovex.clubpera.extras;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts one typeface from the assets on every text view of a view tree. Buttons and edit texts are
 * text views too, so they get it as well.
 */
public class FontHelper {

    /**
     * Typefaces by asset name, so each font file is read from the assets only once per process.
     */
    private static final Map<String, Typeface> sTypefaces = new HashMap<>();

    /**
     * The font name is the asset file name (R.string.font). A missing asset makes createFromAsset
     * throw.
     */
    public static void applyFont(Context context, View root, String fontName) {
        Typeface typeface;
        synchronized (sTypefaces) {
            typeface = sTypefaces.get(fontName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
                sTypefaces.put(fontName, typeface);
            }
        }
        applyTypeface(root, typeface);
    }

    private static void applyTypeface(View view, Typeface typeface) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), typeface);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }
}
