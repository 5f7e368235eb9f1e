/*
 * Shows agreement entries in a vertical list, each row with an icon loaded from the entry and its
 * title. Tapping a row passes that entry's detail and title to the registered callback. The
 * adapter builds its own vertical LinearLayoutManager and installs it when attached to a
 * RecyclerView, so the host does not set one. Until setCallback is called, taps do nothing.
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

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.AgreementData;

public class AgrementAdapter extends RecyclerView.Adapter<AgrementAdapter.SettingHolder> {
    private Callback mCallback;
    private Context mContext;
    private List<AgreementData> mAgreementList;
    private LayoutInflater mInflater;
    /**
     * Created once in the constructor and set in onAttachedToRecyclerView. A layout manager can
     * belong to only one RecyclerView at a time, so one adapter instance serves one list.
     */
    private LinearLayoutManager mLayoutManager;
    private static final int RESOURCE = R.layout.item_agrement;
    private RecyclerView mRecyclerView;


    public AgrementAdapter(Context context, List<AgreementData> mAgreementList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mAgreementList = mAgreementList;
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new SettingHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        // The final local lets the click listener below capture the entry for this position.
        final AgreementData agreementData = mAgreementList.get(position);

        // The placeholder replaces the default image the holder set, until the loaded icon
        // arrives.
        Glide.with(mContext).load(agreementData.getRequest_icon()).placeholder(R.drawable.app_logo).into(holder.ivIcon);
        holder.tvName.setText(agreementData.getRequest_title());
        // Each bind sets a new listener, so a recycled row reports the entry it now shows, not the
        // one it showed before.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback the tap is silently dropped.
                if (mCallback != null) {
                    mCallback.onMenuSelect(agreementData.getRequest_detail(), agreementData.getRequest_title());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAgreementList.size();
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
         * Implementers receive the detail text first and the title second, matching the call in
         * onBindViewHolder.
         */
        void onMenuSelect(
                String agreement_detail,String agreement_detail_title
        );


    }

    public class SettingHolder extends RecyclerView.ViewHolder {

        public LinearLayout llRootButton;
        public ImageView ivIcon;

        public TextView tvName;


        public SettingHolder(@NonNull View itemView) {
            super(itemView);

            llRootButton = itemView.findViewById(R.id.llRootButton);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            // This default image is shown only until the first bind, when Glide puts in its
            // placeholder.
            ivIcon.setImageResource(R.drawable.pratik);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
