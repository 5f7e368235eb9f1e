/*
 * Shows a titled list of strings and reports which one was tapped. The caller sets the list, title
 * and callback before initScreen runs. initScreen copies the strings into an ArrayAdapter on the
 * ListView. A tap passes the index and string to the callback and then dismisses the dialog.
 */
package tr.brirovex.clubpera.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import tr.brirovex.clubpera.R;

public class TextListDialog extends BaseDialog {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private List<String> mTextList;
    private String mTitle;
    private Callback mCallback;

    @Override
    public void initScreen() {
        // A null list becomes an empty one, so the copy below makes a zero-length array and the
        // dialog shows no rows instead of crashing.
        if (mTextList == null) {
            mTextList = new ArrayList<>();
        }

        // An empty or null title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }

        // The adapter gets its own array copy, so later changes to the caller's list do not show
        // until initScreen runs again.
        String[] listViewItems = new String[mTextList.size()];
        for (int index = 0; index < mTextList.size(); index++) {
            listViewItems[index] = mTextList.get(index);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, listViewItems);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCallback != null) {
                    // The position indexes the copied array. For example, with items "A" and "B",
                    // tapping the second row calls onTextSelected(1, "B").
                    mCallback.onTextSelected(position, (String) parent.getItemAtPosition(position));
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_text_list;
    }

    public void setTextList(List<String> textList) {
        this.mTextList = textList;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {
        void onTextSelected(int index, String text);
    }
}
