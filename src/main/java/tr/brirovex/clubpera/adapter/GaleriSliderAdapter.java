/*
 * Pages through gallery images in a ViewPager, inflating one page per item and loading its image
 * through Glide with the app logo as placeholder. instantiateItem adds the page view to the
 * container and returns that view as the page key, destroyItem removes it again, and
 * isViewFromObject matches a view to its key by equality. No page state is saved or restored.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.Galeri;

public class GaleriSliderAdapter extends PagerAdapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<Galeri> mItems;
    private Callback mCallback;

    public GaleriSliderAdapter(Context context, List<Galeri> items) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the view returned by instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false so the view can be added explicitly below at index 0.
        View view = mLayoutInflater.inflate(R.layout.slide_welcome_screen_item, container, false);
        final Galeri item = mItems.get(position);




        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        Glide.with(mContext).load(item.getImage()).placeholder(R.drawable.app_logo).into(imageView);


        container.addView(view, 0);

        return view;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view.equals(object);

    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across recreation.
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onStartClick();

    }

}
