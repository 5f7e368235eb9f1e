/*
 * getItemOffsets reserves a strip under each row and onDraw paints the divider into that strip, so
 * rows never cover the line. Both steps use the height chosen in the constructor, which keeps the
 * reserved gap and the drawn line the same size.
 */
package tr.brirovex.clubpera.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import tr.brirovex.clubpera.R;

/**
 * Draws the app's divider drawable (R.drawable.divider) under every row of a vertical list,
 * between the list's side paddings.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mHeight;

    public SimpleDividerItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.divider);
        // A drawable without its own height (a plain colour) is drawn one pixel high.
        int height = mDivider != null ? mDivider.getIntrinsicHeight() : -1;
        // For example, a shape 2 pixels high keeps 2, while a plain colour reports -1 and becomes
        // 1; a missing drawable also becomes 1.
        mHeight = height > 0 ? height : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The gap is reserved even when the drawable is missing, which leaves an empty strip of
        // mHeight under each row.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Only the rows currently laid out are visited, so the drawing cost follows the number of
        // visible rows, not the size of the list.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mHeight);
            mDivider.draw(c);
        }
    }
}
