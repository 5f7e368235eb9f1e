/*
 * Supplies rows for a ListView of Notification items, each showing a date, a title, a text and a
 * row area that can be tapped. An edit-mode flag, set by enableEditMode, decides on each getView
 * whether the remove icon and its panel are shown and wired. A tap on the row calls onIntent, and
 * a tap on the remove icon calls onRemoveClick; both need the Callback from setCallback, or they
 * do nothing. The list is held by reference.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.Notification;

public class NotificationListAdapter extends BaseAdapter {

    private List<Notification> mNotificationList;
    private LayoutInflater mInflater;
    private Context mContext;
    private Callback mCallback;

    private final int RESOURCE = R.layout.item_notification_list;
    private boolean mIsEditMode = false;

    public NotificationListAdapter(Context context, List<Notification> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mNotificationList = list;
    }

    @Override
    public int getCount() {
        return mNotificationList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNotificationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when an earlier notification is removed and cannot
        // be used as a stable key.
        return position;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so each visible row gets fresh views and fresh
        // listeners.
        View row = mInflater.inflate(RESOURCE, parent, false);


        final Notification notification = mNotificationList.get(position);
        TextView tvDate = (TextView) row.findViewById(R.id.tvDate);
        TextView tvName = (TextView) row.findViewById(R.id.tvText);
        TextView tvTitle = (TextView) row.findViewById(R.id.tvTitle);
        ImageView ibRemove = (ImageView) row.findViewById(R.id.ibRemove);
        LinearLayout layShow = (LinearLayout) row.findViewById(R.id.layShow);
        LinearLayout row_grid = (LinearLayout) row.findViewById(R.id.row_grid);
        tvDate.setText(notification.getNotification_date());

        tvName.setText(notification.getNotification_title());
        tvTitle.setText(notification.getNotification_text());


        // The flag is read only when a row is built, so enableEditMode affects visible rows only
        // after the ListView rebinds them, for example after notifyDataSetChanged.
        if (mIsEditMode) {
            ibRemove.setVisibility(View.VISIBLE);
            layShow.setVisibility(View.VISIBLE);
            ibRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onRemoveClick(notification);
                    }
                }
            });
        } else {
            ibRemove.setVisibility(View.GONE);
            layShow.setVisibility(View.GONE);
        }

        // The row tap is wired in both modes, so tapping a notification still opens it while the
        // remove icon is shown.
        row_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onIntent(notification);
                }
            }
        });

        return row;
    }

    /**
     * Only stores the flag and does not refresh the list; the caller must trigger a redraw for the
     * change to show.
     */
    public void enableEditMode(boolean enabled) {
        mIsEditMode = enabled;
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    public interface Callback {

        void onRemoveClick(Notification notification);
        void onIntent(Notification notification);
    }
}
