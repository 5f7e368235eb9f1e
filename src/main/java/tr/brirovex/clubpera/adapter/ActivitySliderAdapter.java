/*
 * Supplies the pages of a ViewPager, one per activity image in the given list. Each page shows its
 * image through Glide, with corners rounded to 10 pixels and the app logo as a placeholder while
 * it loads. instantiateItem inflates a page, adds it to the container and returns the view itself
 * as the page key. isViewFromObject and destroyItem rely on that key. No pager state is saved or
 * restored.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.ActivityImageData;

public class ActivitySliderAdapter extends PagerAdapter {
    private LayoutInflater mLayoutInflater;
    private Callback mCallback;
    private Context mContext;
    /**
     * Kept as the caller's list, so getCount and instantiateItem read it as it is at that moment;
     * a position past its end makes get throw.
     */
    private List<ActivityImageData> mItems;


    public ActivitySliderAdapter(Context context, List<ActivityImageData> mItems) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mItems = mItems;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly further
        // down.
        View view = mLayoutInflater.inflate(R.layout.slide_welcome_screen_item, container,
                false);
        final ActivityImageData item = mItems.get(position);
        ImageView imgSlide = view.findViewById(R.id.imageView);
        // Built again for every page, so each page gets its own options object.
        RequestOptions requestOptions = new RequestOptions().transforms(new RoundedCorners(10));
        Glide.with(mContext)
                .load(item.getImage())
                .centerInside()
                .apply(requestOptions)
                .placeholder(R.drawable.app_logo)
                .into(imgSlide);
        // The same view object is returned as the key, so the pager can match it in
        // isViewFromObject and remove it in destroyItem.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Equality against the key returned by instantiateItem, which is the page view itself.
        return view.equals(o);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means there is nothing to hand back to restoreState, which ignores its
        // input anyway.
        return null;
    }


    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onStartClick();
    }
}
