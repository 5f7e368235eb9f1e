/*
 * Binds a list of CalenderDate items into a seven-column grid of day cells, and installs its own
 * GridLayoutManager and spacing decoration when attached to a RecyclerView. Each cell shows the
 * day number. A day colour of "0" greys the number and leaves the colour swatch empty; any other
 * value paints the swatch with that hex colour. A cell whose selected-date string equals today's
 * unpadded year-month-day string gets the button_back_white background. Tapping a cell passes its
 * activity id, open type and date to the callback set through setCallback.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.adapter.decoration.GridItemDecoration;
import tr.brirovex.clubpera.manager.api.model.CalenderDate;

/**
 * Recycler view calendar date adapter
 */
public class CalenderDateAdapter extends RecyclerView.Adapter<CalenderDateAdapter.ProductHolder> {

    private static final int RESOURCE = R.layout.item_calender_row;

    /** Context */
    private Context mContext;

    /** Layout inflater instance for inflating view */
    private LayoutInflater mInflater;

    /** Recycler View Grid layout manager */
    private GridLayoutManager mLayoutManager;

    /** Scale animation */
    private ScaleAnimation mScaleAnimation;

    /** Bounce interpolator instance for scale animation */
    private BounceInterpolator mBounceInterpolator;

    /** Recycler view grid column count */
    private static final int GRID_COLUMN_COUNT = 7;

    /** Recycler view instance */
    private RecyclerView mRecyclerView;

    /** Calender date */

    private List<CalenderDate> mCategoryListItems;

    /**
     * Receives day taps; it stays null until setCallback is called, and taps made before then are
     * ignored.
     */
    private CalenderDateAdapter.Callback mCallback;
    private CalenderDateAdapter.Callback mCallback1;

    public CalenderDateAdapter(Context context, List <CalenderDate> calenderData ) {


        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new GridLayoutManager(context, GRID_COLUMN_COUNT);
        // Scales from 1.7x to 1x horizontally and from 0.7x to 1x vertically, pivoting at 70% of
        // the view's own width and height, with a bounce over 500 ms.
        mScaleAnimation = new ScaleAnimation(1.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.7f,
                Animation.RELATIVE_TO_SELF, 0.7f);
        mScaleAnimation.setDuration(500);
        mBounceInterpolator = new BounceInterpolator();
        mScaleAnimation.setInterpolator(mBounceInterpolator);
        // The caller's list is held by reference, so changes made to it appear after the usual
        // notify calls.
        mCategoryListItems = calenderData;

    }

    @Override
    public ProductHolder onCreateViewHolder ( ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(RESOURCE , parent, false);

        return new ProductHolder(itemView);

    }

    @Override
    public void onBindViewHolder (ProductHolder holder, int position) {

        CalenderDate item = mCategoryListItems.get(position);

        String length =String.valueOf(position);

        holder.tvName.setText(item.getDayNumber());

        // Both branches set a text colour because holders are recycled: without the else, a greyed
        // day would leave its grey on the next day bound to that holder.
        if (item.getDayColor().contentEquals("0"))
            holder.tvName.setTextColor(Color.parseColor("#bdbdbd"));
        else
            holder.tvName.setTextColor(holder.textColors);

        String selectedDate=item.getDaySelectedDate();

        // current year, month and day
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month= calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, hence the +1, and nothing is zero-padded: month index 2
        // and day 9 give "...-3-9". A selected date written as "...-03-09" would therefore never
        // match.
        String currentDate=Integer.toString(year)+"-"+Integer.toString(month+1)+"-"+Integer.toString(day);

        // The else clears the background so a recycled holder that showed today does not keep the
        // highlight.
        if (selectedDate.contentEquals(currentDate))
            holder.tvName.setBackgroundResource(R.drawable.button_back_white);
        else
            holder.tvName.setBackgroundResource(0);


        // Day colours are hex digits without '#', e.g. "ff0000" becomes "#ff0000".
        // Color.parseColor throws IllegalArgumentException on malformed text. Both gradient ends
        // are the same colour, so the swatch is solid.
        if (!item.getDayColor().contentEquals("0")) {

            String gradient1 = "#" + item.getDayColor();
            String gradient2 = "#" + item.getDayColor();

            int startColor = Color.parseColor(gradient2);
            int endColor = Color.parseColor(gradient1);

            holder.imageView.setBackground(getDrawableWithRadius(startColor, endColor));

        } else {
            holder.imageView.setBackground(null);
        }

        // The listener is replaced on every bind and captures this bind's item, so a recycled cell
        // always reports its current day.
        holder.row_grid.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(mCallback != null){
                    mCallback.onMenuSelect(item.getDayActivityId(),item.getOpen_type(),item.getDaySelectedDate());

                }
            }

        });

    }

    @Override
    public int getItemCount() {

        return mCategoryListItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        recyclerView.setLayoutManager(mLayoutManager);
        // Removing an existing single decoration before adding a new one keeps spacing from
        // doubling when the adapter is attached again. With two or more decorations present, none
        // is removed.
        if (mRecyclerView.getItemDecorationCount() == 1) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new GridItemDecoration(3));
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {

        public TextView tvName;

        /** The layout's own text colours, for days that are not greyed. */
        public ColorStateList textColors;

        public ImageView imageView;

        public LinearLayout row_grid;


        public ProductHolder(View itemView) {

            super(itemView);

            imageView= itemView.findViewById(R.id.imgColor);

            row_grid = itemView.findViewById(R.id.row_grid);

            tvName = itemView.findViewById(R.id.tvName);

            // Read once, before any bind changes the colour, so non-greyed days can return to the
            // layout's original colours.
            textColors = tvName.getTextColors();

        }

    }

    public interface Callback {


        void onMenuSelect(String activityId, String openType, String selectedDate);
    }


    public void setCallback (CalenderDateAdapter.Callback callback){
        mCallback = callback;
    }


    /**
     * Builds a top-to-bottom two-colour GradientDrawable. The second setCornerRadius call wins,
     * giving rounded corners of 10 pixels.
     */
    private Drawable getDrawableWithRadius(int color1, int color2) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color1, color2});
        gradientDrawable.setCornerRadius(0f);
        gradientDrawable.setCornerRadius(10f);
        return gradientDrawable;
    }

}
