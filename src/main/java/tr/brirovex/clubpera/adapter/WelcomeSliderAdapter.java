/*
 * Pages through intro screens in a ViewPager, one page for each item in the caller's list. Each
 * page inflates slide_welcome_screen_item and uses Glide to load two images from the item. The
 * page view itself is the key object: instantiateItem returns it, isViewFromObject compares it
 * with equals, and destroyItem removes it from the container. No pager state is saved or restored.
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
import tr.brirovex.clubpera.manager.api.model.IntroScreen;

public class WelcomeSliderAdapter extends PagerAdapter {
    private Context mContext;
    private List<IntroScreen> mItems;

    // Helpers
    private LayoutInflater mLayoutInflater;
    private Callback mCallback;

    public WelcomeSliderAdapter(Context context, List<IntroScreen> items) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returns the page view itself as the key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View layout;
        IntroScreen welcomeItem;

        layout = mLayoutInflater.inflate(R.layout.slide_welcome_screen_item, container, false);
        welcomeItem = mItems.get(position);

        final ImageView imageView = layout.findViewById(R.id.imageView);
        final ImageView imageViewText = layout.findViewById(R.id.imageViewText);

        // getmImage1 fills the main imageView and getImage fills imageViewText.
        Glide.with(mContext).load(welcomeItem.getmImage1()).into(imageView);
        Glide.with(mContext).load(welcomeItem.getImage()).into(imageViewText);

        // Because the layout was inflated with attachToRoot false, it is added to the container
        // here and returned as the page view itself, not the container.
        container.addView(layout, 0);
        return layout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null, while restoreState does nothing, means pages are always rebuilt from
        // mItems and never restored from saved state.
        return null;
    }

    public void setCallback(Callback callback){
        mCallback = callback;
    }

    public interface Callback {
        void onStartClick();
    }
}
