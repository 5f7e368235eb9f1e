/*
 * Shows one row per activity record in a vertical RecyclerView, each with text fields, an
 * auto-scrolling image slider and optional video and chat buttons. onBindViewHolder fills a row
 * from the list given to the constructor. It splits the record's image string into pages for a new
 * ActivityListSliderAdapter and wires clicks on the row, chat and video views to the Callback set
 * by setCallback. The adapter installs its own LinearLayoutManager when it is attached to a
 * RecyclerView.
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

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.AutoScrollViewPager;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.ActivitiesData;
import tr.brirovex.clubpera.manager.api.model.ActivityImageData;

public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.SettingHolder> {

    private static final int RESOURCE = R.layout.item_activities_row;
    private Callback mCallback;
    private LayoutInflater mInflater;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private List<ActivitiesData> mActivitiesList;
    private List<ActivityImageData> mImageDataList;
    /**
     * mImageDataList, mImageListAdapter and sImage are rebuilt on each bind, so they hold only the
     * most recently bound row's values.
     */
    private ActivityListSliderAdapter mImageListAdapter;
    String[] sImage;


    /**
     * The list is kept by reference, and getItemCount reads its current size.
     */
    public ActivitiesAdapter(Context context, List<ActivitiesData> dataList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mActivitiesList = dataList;
    }


    /**
     * Holds the row's views, looked up once by id so that later binds need not search again.
     */
    public class SettingHolder extends RecyclerView.ViewHolder {
        public LinearLayout lay1, lay2, lay3, llRootButton,layChat;
        public MyTextView tvTitle, tvInfo1, tvTotal, tvInfo3, tvInfo4, txtInfo41, txtCapacity1,tvCapacity;
        public AutoScrollViewPager viewPager;
        public TextView tvBadge;
        public ImageView openVideo;


        public WormDotsIndicator indicator;


        public SettingHolder(View itemView) {
            super(itemView);
            llRootButton = (LinearLayout) itemView.findViewById(R.id.llRootButton);
            tvTitle = (MyTextView) itemView.findViewById(R.id.txtTitle);
            txtCapacity1 = (MyTextView) itemView.findViewById(R.id.txtCapacity1);
            txtInfo41 = (MyTextView) itemView.findViewById(R.id.txtInfo41);
            tvInfo1 = (MyTextView) itemView.findViewById(R.id.txtInfo1);
            tvInfo3 = (MyTextView) itemView.findViewById(R.id.txtInfo3);
            tvInfo4 = (MyTextView) itemView.findViewById(R.id.txtInfo4);
            tvTotal = (MyTextView) itemView.findViewById(R.id.txtTotolUser);
            tvCapacity = (MyTextView) itemView.findViewById(R.id.txtCapacity);
            viewPager = (AutoScrollViewPager) itemView.findViewById(R.id.jazzy_pager);
            openVideo = (ImageView) itemView.findViewById(R.id.openVideo);
            indicator = (WormDotsIndicator) itemView.findViewById(R.id.indicator);
            lay1 = (LinearLayout) itemView.findViewById(R.id.lay1);
            layChat = (LinearLayout) itemView.findViewById(R.id.layChat);
            lay2 = (LinearLayout) itemView.findViewById(R.id.lay2);
            lay3 = (LinearLayout) itemView.findViewById(R.id.lay3);
            tvBadge = (TextView) itemView.findViewById(R.id.tvBadge);

        }
    }

    @Override
    public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_activities_row, parent, false);
        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(final SettingHolder holder, int position) {
        final ActivitiesData data = mActivitiesList.get(position);
        holder.tvTitle.setText(data.getRequest_title());
        holder.tvInfo1.setText(data.getInfo1());
        holder.tvInfo3.setText(data.getInfo3());
        holder.tvInfo4.setText(data.getInfo4());
        holder.tvTotal.setText(data.getTotalUser());
        holder.txtCapacity1.setText(data.getQuery_result_count());
        holder.txtInfo41.setText(data.getRequest_status());
        holder.tvCapacity.setText(data.getRequest_capacity());

        // The video button shows only when the URL string is non-empty.
        if(data.getRequest_video_url().length()>0){
            holder.openVideo.setVisibility(View.VISIBLE);
        }
        else {
            holder.openVideo.setVisibility(View.GONE);
        }
            // The chat entry shows only when chat_control is exactly "1"; any other value hides
            // it.
            if (data.getChat_control().contentEquals("1"))
            {
                holder.layChat.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.layChat.setVisibility(View.GONE);
            }

        mImageDataList = new ArrayList<>();
        // Image URLs arrive in one string separated by the literal token [-], and the brackets and
        // dash are escaped because split takes a regex. For example, "a.jpg[-]b.jpg" gives two
        // pages, a string without the token gives one page, and an empty string gives one empty
        // entry.
        sImage = data.getRequest_content2().split("\\[-\\]");
        holder.tvBadge.setText(data.getBadge_value());

        // The badge text is set before this check, and the value must parse as an integer: "0" or
        // a negative number hides the badge, while "3" shows it.
        if(Integer.parseInt(data.getBadge_value())>0)
        {
            holder.tvBadge.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tvBadge.setVisibility(View.GONE);
        }

        for (int i=0; i<sImage.length; i++) {


            mImageDataList.add(new ActivityImageData(sImage[i]));
        }
        // A chat tap passes the request id and title; nothing happens until a callback is set.
        holder.layChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onMenuSelectChat(data.getRequest_id(),data.getRequest_title());
                }
            }
        });

        // A new slider adapter is created on each bind so that a recycled holder shows the current
        // row's images.
        mImageListAdapter = new ActivityListSliderAdapter(mInflater.getContext(), mImageDataList);
        holder.viewPager.setAdapter(mImageListAdapter);
        holder.viewPager.setOffscreenPageLimit(1);

        holder.viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                }
            }
        });

        // The dot indicator is linked to the pager only after the pager has its new adapter.
        holder.indicator.setViewPager(holder.viewPager);



        // Auto-scroll starts after a 2000 ms delay, with a scroll duration factor of 2 and a 2000
        // ms interval between pages.
        if (holder.viewPager != null) {
            holder.viewPager.startAutoScroll(2000);
            holder.viewPager.setScrollDurationFactor(2);
            holder.viewPager.setInterval(2000);
        }

        holder.lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                }
            }
        });

        holder.lay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                }
            }
        });

        holder.lay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                }
            }
        });


        // Tapping the row root reports only the request id.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onMenuSelect(data.getRequest_id());
                }
            }
        });

        // A video tap passes the record's video data, not the URL checked above.
        holder.openVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onVideoSelect(data.getVideo_data());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mActivitiesList.size();
    }

    /**
     * Installs the adapter's own vertical layout manager on whichever RecyclerView it is attached
     * to.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mRecyclerView.setLayoutManager(mLayoutManager);

    }

    /**
     * The callback may be set after binding, because the listeners read mCallback when clicked,
     * not when bound.
     */
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * onVideoSelect receives the row's video data. onMenuSelectChat receives the request id and
     * title.
     */
    public interface Callback {
        /**
         * Receives the request id of a tapped row.
         */
        void onMenuSelect(String id);
        void onVideoSelect(String videoData);
        void onMenuSelectChat(String id,String sTitle);

    }



}
