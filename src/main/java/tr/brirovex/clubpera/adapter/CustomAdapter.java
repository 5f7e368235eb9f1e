/*
 * Supplies ViewPager pages for a list of Galeri images. instantiateItem inflates a page, loads the
 * image URL into it with Glide, adds the page to the container and returns the view itself as the
 * page key. destroyItem removes that same view, and isViewFromObject matches pages by equality
 * with it. Pager state saving and restoring do nothing.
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

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.Galeri;

public class CustomAdapter extends PagerAdapter {

    private List <Galeri> mItems;

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private GaleriSliderAdapter.Callback mCallback;

    public CustomAdapter(Context context, List <Galeri> items) {

        mContext = context;

        mLayoutInflater = LayoutInflater.from(mContext);

        mItems = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        container.removeView((View) object);

    }

    @Override
    public int getCount() {

        return mItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.item_custom_image, container, false);

        Galeri items = mItems.get(position);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);

        // The app_logo drawable shows until the gallery image has loaded.
        Glide.with(mContext).load(items.getImage()).placeholder(R.drawable.app_logo).into(imageView);

        // The page view is returned as its own key, so the pager can match it in isViewFromObject.
        container.addView(itemView, 0);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {

        return view.equals(o);
    }

    public interface Callback {
        void onStartClick();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    /**
     * Returning null means no adapter state is saved, so restoreState has nothing to restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    public void setCallback (GaleriSliderAdapter.Callback callback){ mCallback = callback; }
}
