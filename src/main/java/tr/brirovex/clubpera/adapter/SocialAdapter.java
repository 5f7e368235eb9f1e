/*
 * Backs an AdapterView with a list of Social entries and uses each position as the item id.
 * getView inflates a fresh social_row view on every call and returns it. enableEditMode stores an
 * edit-mode flag and isEditMode reports it, and setCallback keeps a Callback whose method takes a
 * Notification.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.Notification;
import tr.brirovex.clubpera.manager.api.model.Social;

public class SocialAdapter extends BaseAdapter {
    private final int RESOURCE = R.layout.social_row;

    private List<Social> mSocialList;
    // Helpers
    private Callback mCallback;

    // Codes
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean mIsEditMode = false;

    public SocialAdapter(Context context, List<Social> socialLists) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mSocialList = socialLists;
    }

    @Override
    public int getCount() {
        return mSocialList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSocialList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Because the id is just the position, an entry's id changes whenever entries before it
        // are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view is inflated anew on each call, and convertView is not reused.
        View view = mInflater.inflate(R.layout.social_row, parent, false);
        Social social = mSocialList.get(position);
        ImageView ivImage = view.findViewById(R.id.social_image);

        return view;
    }

    public void enableEditMode(boolean isEnabled) {
        mIsEditMode = isEnabled;
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onRemoveClick(Notification notification);
    }



}
