/*
 * Supplies ViewPager pages, one per image record. instantiateItem inflates a page, loads the
 * record's image into it with Glide using rounded corners and a placeholder, and adds the page to
 * the container. destroyItem removes the page again. The page view itself serves as the key
 * object, which isViewFromObject compares by equality, and no pager state is saved or restored.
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

public class ActivityListSliderAdapter extends PagerAdapter {

    private Context mContext;
    private List<ActivityImageData> mItems;
    private ActivityListSliderAdapter.Callback mCallback;
    private LayoutInflater mLayoutInflater;


    public ActivityListSliderAdapter(Context context, List<ActivityImageData> items) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // make sure the view is removed from the container
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false because the view is added to the container explicitly
        // below.
        View view = mLayoutInflater.inflate(R.layout.slide_welcome_screen_item, container, false);
        ActivityImageData item = mItems.get(position);
        ImageView ivImage = (ImageView) view.findViewById(R.id.imageView);

        RequestOptions requestOptions = new RequestOptions();
        // The corner radius is 10 px, and centerInside scales the image to fit within the view
        // without cropping.
        requestOptions = requestOptions.transforms(new RoundedCorners(10));
        Glide.with(mContext)
                .load(item.getImage()).centerInside().apply(requestOptions)
                .placeholder(R.drawable.app_logo)
                .into(ivImage);

        // Adding at index 0 still works because the pager finds its pages through
        // isViewFromObject, not by child order.
        container.addView(view, 0);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public void setCallback(ActivityListSliderAdapter.Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onStartClick();
    }
}
