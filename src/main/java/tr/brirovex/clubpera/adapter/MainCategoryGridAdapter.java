/*
 * Shows a list of Category items as a three-column RecyclerView grid, where each cell has a
 * Glide-loaded image, a title and an optional badge. The adapter creates its own GridLayoutManager
 * and installs it, together with a GridItemDecoration, when it is attached, so the hosting
 * RecyclerView needs no layout setup of its own. Each bind sizes the row from MainActivity.height
 * and attaches a click listener for that position's category. Taps reach the host only through the
 * Callback stored by setCallback; taps before a callback is set are silently dropped.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.activity.MainActivity;
import tr.brirovex.clubpera.adapter.decoration.GridItemDecoration;
import tr.brirovex.clubpera.manager.api.model.Category;

public class MainCategoryGridAdapter extends RecyclerView.Adapter<MainCategoryGridAdapter.ProductHolder> {

    private static final int RESOURCE = R.layout.item_main_category_row;
    /**
     * Shared by the layout manager and the item decoration, so the span count and the spacing
     * logic both work with three columns.
     */
    private static final int GRID_COLUMN_COUNT = 3;

    private LayoutInflater mInflater;
    private GridLayoutManager mLayoutManager;
    public static int width = 0;
    public static int height = 0;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private ScaleAnimation mScaleAnimation;
    private BounceInterpolator mBounceInterpolator;
    private Callback mCallback;
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read this list directly, so
     * later changes to it appear only after the caller notifies the adapter.
     */
    private List<Category> mCategoryListItems;

    public MainCategoryGridAdapter(@NonNull Context context, List<Category> menulist) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new GridLayoutManager(context, GRID_COLUMN_COUNT);
        mScaleAnimation = new ScaleAnimation(1.7f, 1f, .7f, 1f, Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, .7f);
        mScaleAnimation.setDuration(500);
        mBounceInterpolator = new BounceInterpolator();
        mScaleAnimation.setInterpolator(mBounceInterpolator);
        mCategoryListItems = menulist;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(RESOURCE, parent, false);
        return new ProductHolder(itemView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ProductHolder holder, int position) {

        final Category product = mCategoryListItems.get(position);

        // Each row takes a third of 85% of the screen height
        int h = MainActivity.height / 100 * 85 / 3;
        // Integer division truncates at each step: with MainActivity.height at 1920, 1920 / 100 =
        // 19, 19 * 85 = 1615, and 1615 / 3 = 538 pixels, rather than the exact 544.
        LinearLayout.LayoutParams gridrowLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, h);
        holder.row_grid.setLayoutParams(gridrowLayoutParams);


        // Glide shows the app logo until the category image arrives, and loading into a recycled
        // holder's ImageView replaces the earlier request for that view.
        Glide.with(mContext).load(product.getcImage())
                .placeholder(R.drawable.app_logo)
                .into(holder.imageView);

        holder.tvProductName.setText(product.getcTitle());
        // The badge is hidden only when the text is exactly "0"; any other value, such as "3", is
        // shown as the badge text.
        if (product.getcPrepareSequeSecond().contentEquals("0")) {
            holder.tvBadge.setVisibility(View.GONE);
        } else {
            holder.tvBadge.setVisibility(View.VISIBLE);
            holder.tvBadge.setText(product.getcPrepareSequeSecond());
        }
        holder.tvProductName.setSelected(true);

        // A new listener is set on each bind so that it captures the category for the current
        // position rather than one left from an earlier use of the recycled holder.
        holder.row_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // Arguments follow the Callback's order: the sequence value as order, then the
                    // id, then the title as name.
                    mCallback.onMenuSelect(product.getcPrepareSeque(), product.getcId(), product.getcTitle());
                }
            }
        });


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mCategoryListItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Attaching again would otherwise stack another decoration; the code removes only a single
        // decoration found at index 0 before adding a fresh one.
        if (mRecyclerView.getItemDecorationCount() == 1) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new GridItemDecoration(GRID_COLUMN_COUNT));
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    // Provide a reference to the views for each data item
    public static class ProductHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public TextView tvProductName;

        public TextView tvBadge;
        public LinearLayout row_grid;

        public ProductHolder(View itemView) {

            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.img_main_grid);
            tvProductName = (TextView) itemView.findViewById(R.id.txt_main_grid_title);
            tvBadge = (TextView) itemView.findViewById(R.id.tvBadgeCount);
            row_grid = (LinearLayout) itemView.findViewById(R.id.row_grid);
        }
    }

    /**
     * Receives grid taps, with the category's sequence value, id and title.
     */
    public interface Callback {

        void onMenuSelect(String order, String categoryId, String name);
    }
}
