/*
 * Lists the attendees of an activity. Each row shows a round-bordered photo, a name and a city.
 * Only the layAdd area responds to taps, and a tap passes the attendee's id to the registered
 * callback. The adapter installs its own vertical LinearLayoutManager when attached to a
 * RecyclerView. It keeps the Context so it can start Glide loads and resolve the border colour
 * during binding.
 */
package tr.brirovex.clubpera.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.manager.api.model.AttendActivityData;

public class AttendUserAdapte extends RecyclerView.Adapter<AttendUserAdapte.SettingHolder> {
    private Callback mCallback;
    private Context mContext;
    /**
     * Held as passed in, so getItemCount and binding follow later changes to this list once the
     * adapter is notified.
     */
    private List<AttendActivityData> mAttendUserList;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private static final int RESOURCE = R.layout.item_attend_user;
    private RecyclerView mRecyclerView;


    public AttendUserAdapte(Context context, List<AttendActivityData> mAttendUserList) {

        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mAttendUserList = mAttendUserList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same layout as RESOURCE, with attachToRoot false as RecyclerView requires
        // for item views.
        View view = mInflater.inflate(R.layout.item_attend_user, parent, false);
        return new SettingHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        final AttendActivityData attendActivityData = mAttendUserList.get(position);
        RequestOptions requestOptions=new RequestOptions();
        // The circle border transform is given width 5 and the white colour from resources. That
        // colour is looked up again on every bind.
        requestOptions = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(5, mContext.getResources().getColor(R.color.colorWhite)));
        Glide.with(mContext)
                .load(attendActivityData.getPhoto())
                .centerInside()
                .apply(requestOptions)
                .placeholder(R.drawable.ic_profile_place_holder)
                .into(holder.ivIcon);
        holder.tvName.setText(attendActivityData.getName());
        // getCity() must not return null, because contentEquals is called on it and would throw.
        // An empty city simply leaves the field blank.
        if (attendActivityData.getCity().contentEquals("")){
            holder.tvCity.setText(attendActivityData.getCity());
        }else {
            holder.tvCity.setText(attendActivityData.getCity());
        }



        // Only layAdd, not the whole row, takes the tap.
        holder.layAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before setCallback are ignored.
                if (mCallback != null) {
                    mCallback.onMenuSelect(attendActivityData.getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mAttendUserList.size();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        recyclerView.setLayoutManager(mLayoutManager);
    }


    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        /**
         * The id passed is the attendee's getId() from the bound row.
         */
        void onMenuSelect(
                String userid
        );


    }

    public class SettingHolder extends RecyclerView.ViewHolder {

        public LinearLayout llRootButton;
        public ImageView ivIcon;

        public TextView tvName,tvCity;
        public LinearLayout layAdd;


        public SettingHolder(@NonNull View itemView) {
            super(itemView);
            // The ids must exist in item_attend_user; findViewById returns null otherwise, and
            // binding would then throw.
            layAdd = itemView.findViewById(R.id.layAdd);
            ivIcon = itemView.findViewById(R.id.ivIcon);

            tvName = itemView.findViewById(R.id.tvName);
            tvCity = itemView.findViewById(R.id.tvCity);
        }
    }
}
