package tr.brirovex.clubpera.extras;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shapes typed text into a mask such as "0(###) ###-####": '#' stands for one typed character and
 * every other mask character is put in by the formatter. Typing "5551112233" gives
 * "0(555) 111-2233", and text that already has the mask's characters in place is left as it is.
 * Deleting is not reformatted, so backspace removes the mask characters one by one.
 */
public class PhoneTextFormatter implements TextWatcher {

    private final EditText mEditText;
    private final String mPattern;

    private boolean mAdded;
    private boolean mSelfChange;

    public PhoneTextFormatter(EditText editText, String pattern) {
        this.mEditText = editText;
        this.mPattern = pattern;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mAdded = count > 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mSelfChange || !mAdded) {
            return;
        }

        StringBuilder phone = new StringBuilder(s);
        // Walks the text along the mask and inserts each mask character the text lacks at its
        // position. Text longer than the mask is left past its end.
        for (int i = 0; i < phone.length() && i < mPattern.length(); i++) {
            char c = mPattern.charAt(i);
            if (c != '#' && c != phone.charAt(i)) {
                phone.insert(i, c);
            }
        }

        if (!phone.toString().contentEquals(s)) {
            mSelfChange = true;
            s.replace(0, s.length(), phone);
            mEditText.setSelection(s.length());
            mSelfChange = false;
        }
    }
}
