/*
 * Feeds a ViewPager with one page per MainScreen item, showing an image with rounded corners, a
 * title, a description of up to five lines, a date and a price. instantiateItem inflates and fills
 * a new page, attaches it to the container and returns the view itself as the page key.
 * isViewFromObject and destroyItem rely on that key being the view. A tap on the page's "duyuru"
 * layout passes the item's id, title, type and type number to the Callback stored by setCallback,
 * if one is set.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.MainScreen;

public class MainCategorySliderAdapter extends PagerAdapter{


    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MainScreen> mItems;
    private Callback mCallback;

    public MainCategorySliderAdapter(Context context, List<MainScreen> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mItems = list;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so removing it detaches exactly
        // that page.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new page view is inflated on every call; PagerAdapter does not recycle pages the way
        // RecyclerView does.
        View itemView = mLayoutInflater.inflate(R.layout.slide_main_category_item, container, false);
        final MainScreen item = mItems.get(position);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.img_main_slider);
        LinearLayout duyuru = (LinearLayout) itemView.findViewById(R.id.duyuru);
        TextView txt_slider_title = (TextView) itemView.findViewById(R.id.txt_slider_title);
        TextView txt_slider_date = (TextView) itemView.findViewById(R.id.txt_slider_date);
        TextView txt_slider_cost = (TextView) itemView.findViewById(R.id.txt_slider_cost);
        TextView txt_slider_desctition = (TextView) itemView.findViewById(R.id.txt_slider_desctition);

        // RoundedCorners takes its radius in pixels, so the corners are rounded by 10 pixels
        // whatever the screen density.
        RequestOptions requestOptions = new RequestOptions().transforms(new RoundedCorners(10));
        Glide.with(mContext).load(item.getProfileImage())
                .centerInside()
                .apply(requestOptions)
                .placeholder(R.drawable.app_logo)
                .into(imageView);
        txt_slider_title.setText(item.getTitle());
        txt_slider_desctition.setText(item.getDetail());
        // Long descriptions are cut at five lines and end with an ellipsis, which keeps each page
        // the same height.
        txt_slider_desctition.setEllipsize(TextUtils.TruncateAt.END);
        txt_slider_desctition.setMaxLines(5);
        txt_slider_date.setText(item.getDate());
        txt_slider_cost.setText(item.getPrice());


        // The page must be attached here, because ViewPager keeps only the returned key and
        // expects instantiateItem to have added the view itself.
        container.addView(itemView, 0);

        duyuru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onStartDuyuru(item.getId(),item.getTitle(), item.getType(), item.getTypeNumber());
                }
            }
        });

        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Succeeds only for the exact view that instantiateItem returned, since the key and the
        // page are the same object.
        return view.equals(object);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, and restoreState does nothing with the state it receives, so
        // the pager starts from fresh pages after recreation.
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

    }

    /**
     * Receives taps on a slide's "duyuru" area together with the item's identifying fields.
     */
    public interface Callback {

        void onStartDuyuru(String id, String name, String type, String typeNumber);
    }
}
