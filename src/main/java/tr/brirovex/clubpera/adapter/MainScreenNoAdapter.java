/*
 * Feeds a ViewPager with one page per MainScreenNo item, using the same slide layout and the same
 * binding as the main category slider. Each page shows an image with 10-pixel rounded corners, a
 * title, a description of up to five lines, a date and a price. instantiateItem attaches the
 * inflated page and returns it as the page key, which isViewFromObject and destroyItem depend on.
 * No click listener is set on these pages.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.MainScreenNo;

public class MainScreenNoAdapter extends PagerAdapter {


    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MainScreenNo> mItems;
    private Callback mCallback;

    public MainScreenNoAdapter(Context context, List<MainScreenNo> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mItems = list;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Reuses the slide layout of the main category slider; this adapter fills every view
        // except the "duyuru" area.
        View itemView = mLayoutInflater.inflate(R.layout.slide_main_category_item, container, false);
        final MainScreenNo item = mItems.get(position);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.img_main_slider);
        TextView txt_slider_title = (TextView) itemView.findViewById(R.id.txt_slider_title);
        TextView txt_slider_date = (TextView) itemView.findViewById(R.id.txt_slider_date);
        TextView txt_slider_cost = (TextView) itemView.findViewById(R.id.txt_slider_cost);
        TextView txt_slider_desctition = (TextView) itemView.findViewById(R.id.txt_slider_desctition);

        RequestOptions requestOptions = new RequestOptions().transforms(new RoundedCorners(10));
        Glide.with(mContext).load(item.getProfileImage())
                .centerInside()
                .apply(requestOptions)
                .placeholder(R.drawable.app_logo)
                .into(imageView);
        txt_slider_title.setText(item.getTitle());
        txt_slider_desctition.setText(item.getDetail());
        txt_slider_desctition.setEllipsize(TextUtils.TruncateAt.END);
        txt_slider_desctition.setMaxLines(5);
        txt_slider_date.setText(item.getDate());
        txt_slider_cost.setText(item.getPrice());
        // Attaching the page is required here, because ViewPager only stores the returned key.
        container.addView(itemView, 0);


        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches only the view that instantiateItem returned, because that view is also the key.
        return view.equals(object);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, and restoreState ignores its argument, so pages are rebuilt from
        // mItems after recreation.
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

    }

    /**
     * Takes no arguments, so an implementation gets no information about which item was involved.
     */
    public interface Callback {

        void onStartClick();
    }
}
