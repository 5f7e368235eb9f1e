/*
 * Shows MeetingType entries as a vertical RecyclerView list, each row with a Glide-loaded icon and
 * a title. The adapter owns a vertical LinearLayoutManager and sets it on the RecyclerView when
 * attached, so the host does not configure one. Tapping a row sends that type's id to the Callback
 * set through setCallback; without a callback the tap does nothing. The list is kept by reference,
 * so changes to it need an adapter notification to appear.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.MeetingType;

public class MeetingTypeListAdapter extends RecyclerView.Adapter<MeetingTypeListAdapter.SettingHolder> {

    private LinearLayoutManager mLayoutManager;
    private LayoutInflater mInflater;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private List<MeetingType> mMeetingTypeList;
    private Callback mCallback;

    private final static int RESOURCE = R.layout.item_attend_activity_message;

    public MeetingTypeListAdapter(Context mContext, List<MeetingType> mMeetingTypeList) {
        this.mInflater = LayoutInflater.from(mContext);
        // Created once in the constructor, so the same manager is set on the RecyclerView this
        // adapter is attached to.
        this.mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        this.mMeetingTypeList = mMeetingTypeList;
        this.mContext = mContext;
    }
    @Override
    public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(RESOURCE, parent, false);
        return new SettingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SettingHolder holder, int position) {


        final MeetingType data = mMeetingTypeList.get(position);
        // The app logo stays in place until the icon loads, and a recycled row's earlier icon
        // request is replaced by this one.
        Glide.with(mContext).load(data.getIcon())
                .placeholder(R.drawable.app_logo)
                .into(holder.ivIcon);
        holder.tvName.setText(data.getTitle());

        // A new listener on each bind captures the MeetingType for this position, so a recycled
        // row reports the right id.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallback != null){
                    mCallback.onTypeSelected(data.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMeetingTypeList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        // A layout manager can belong to only one RecyclerView, which ties this adapter to a
        // single list.
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Looks up its three views once on creation, so onBindViewHolder only sets content and
     * listeners.
     */
    public class SettingHolder extends RecyclerView.ViewHolder {

        public LinearLayout llRootButton;
        public ImageView ivIcon;
        public TextView tvName;

        public SettingHolder(View itemView) {
            super(itemView);
            this.llRootButton = (LinearLayout) itemView.findViewById(R.id.llRootButton);
            this.ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            this.tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }


    public interface Callback {

        void onTypeSelected(String typeId);
    }
}
