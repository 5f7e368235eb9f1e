/*
 * Lists attended activities as text-only rows showing name, info and date. Tapping a row passes
 * that entry's id to the registered callback. The adapter installs its own vertical
 * LinearLayoutManager when attached to a RecyclerView. Because it loads no images, it keeps no
 * Context beyond creating the inflater and the layout manager in the constructor.
 */
package tr.brirovex.clubpera.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.AttendedList;

public class AttendedAdapter extends RecyclerView.Adapter<AttendedAdapter.SettingHolder> {
    private Callback mCallback;

    /**
     * Held as given, so the row count and contents come from this list on every call.
     */
    private List<AttendedList> mAttendedList;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private static final int RESOURCE = R.layout.item_activities_galeri_row;
    private RecyclerView mRecyclerView;


    public AttendedAdapter(Context context, List<AttendedList> mAttendedList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mAttendedList = mAttendedList;
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same layout as RESOURCE; attachToRoot is false because RecyclerView adds
        // the item view itself.
        View view = mInflater.inflate(R.layout.item_activities_galeri_row, parent, false);
        return new SettingHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        // Captured as final so the click listener reports this row's entry even after other rows
        // are bound.
        final AttendedList attendedListData = mAttendedList.get(position);

        holder.tvName.setText(attendedListData.getName());
        holder.tvInfo.setText(attendedListData.getInfo());
        holder.tvDate.setText(attendedListData.getDate());
        // The listener is replaced on each bind, so a recycled row never reports a previous entry.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before setCallback is ignored.
                if (mCallback != null) {
                    mCallback.onMenuSelect(attendedListData.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAttendedList.size();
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
        void onMenuSelect(
                String id
        );


    }

    /**
     * Views are looked up once per holder, not on every bind.
     */
    public class SettingHolder extends RecyclerView.ViewHolder {

        public LinearLayout llRootButton;

        public TextView tvName;
        public TextView tvInfo;
        public TextView tvDate;


        public SettingHolder(@NonNull View itemView) {
            super(itemView);
            // If the layout lacks any of these ids the field stays null, and onBindViewHolder
            // would throw when it uses it.
            llRootButton = itemView.findViewById(R.id.llRootButton);

            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvInfo = itemView.findViewById(R.id.tvInfo);
        }
    }
}
