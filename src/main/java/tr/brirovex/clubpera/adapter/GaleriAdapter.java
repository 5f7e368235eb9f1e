/*
 * Shows gallery images in a three-column grid, each cell loading its image through Glide with the
 * app logo as placeholder. Tapping a cell passes the image URL and the cell's position as a string
 * to the Callback set with setCallback. When attached to a RecyclerView, the adapter installs its
 * own GridLayoutManager and a GridItemDecoration for three columns, first removing a single
 * existing decoration so re-attaching does not stack spacing.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.adapter.decoration.GridItemDecoration;
import tr.brirovex.clubpera.manager.api.model.Galeri;

public class GaleriAdapter extends RecyclerView.Adapter<GaleriAdapter.ProductHolder> {

    private static final int RESOURCE = R.layout.item_galeri_row;
    /**
     * Shared by the GridLayoutManager and the GridItemDecoration so the column count and the
     * spacing always agree.
     */
    private static final int GRID_COLUMN_COUNT = 3;
    private Context mContext;

    private LayoutInflater mInflater;
    private GridLayoutManager mLayoutManager;
    /**
     * The caller's list of gallery items; its size is the number of cells.
     */
    private List<Galeri> mCategoryListItems;

    private Callback mCallback;
    private RecyclerView mRecyclerView;
    private ScaleAnimation mScaleAnimation;
    private BounceInterpolator mBounceInterpolator;

    public GaleriAdapter(Context context, List<Galeri> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Built once with GRID_COLUMN_COUNT columns and installed in onAttachedToRecyclerView.
        mLayoutManager = new GridLayoutManager(context, GRID_COLUMN_COUNT);

        mScaleAnimation = new ScaleAnimation(0, 0, 0, 0, ScaleAnimation.RELATIVE_TO_SELF, 0.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.0f);
        mScaleAnimation.setDuration(500);
        mBounceInterpolator = new BounceInterpolator();
        mScaleAnimation.setInterpolator(mBounceInterpolator);

        mCategoryListItems = list;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_galeri_row, parent, false);

        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductHolder holder, int position) {
        final Galeri product = mCategoryListItems.get(position);
        // The adapter position at bind time as a decimal string, for example position 4 becomes
        // "4".
        final String deger = String.valueOf(position);

        // The app logo shows until the image at getImage has loaded.
        Glide.with(mContext).load(product.getImage()).placeholder(R.drawable.app_logo).into(holder.imageView);

        // The listener is set on each bind because recycled holders would otherwise report an
        // earlier cell's URL and position.
        holder.row_grid.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   if (mCallback != null) {
                                                       // Sends the image URL with the position string
                                                       // captured at bind time.
                                                       mCallback.onMenuSelect(product.getImage(), deger);
                                                   }
                                               }
                                           }

        );

    }

    @Override
    public int getItemCount() {
        return mCategoryListItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        this.mRecyclerView.setLayoutManager(mLayoutManager);

        // Only when exactly one decoration is present is it removed; with none or two or more,
        // nothing is removed before the new one is added.
        if (this.mRecyclerView.getItemDecorationCount() == 1)
            this.mRecyclerView.removeItemDecorationAt(0);

        // Adds spacing for three columns; without the removal above, each re-attach would add
        // another layer of spacing.
        this.mRecyclerView.addItemDecoration(new GridItemDecoration(GRID_COLUMN_COUNT));

    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onMenuSelect(String url, String deger);

    }

    /**
     * Looks its views up with findViewById, so an id missing from the row layout gives null
     * instead of an error at creation.
     */
    public static class ProductHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public LinearLayout row_grid;

        public ProductHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_main_grid);
            row_grid= itemView.findViewById(R.id.row_grid);
        }


    }
}
