/*
 * getItemOffsets reserves a gap of mHeight pixels under each row, and onDraw fills that gap with a
 * black rectangle. Because the space is reserved, the line never covers a row.
 */
package tr.brirovex.clubpera.extras;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import tr.brirovex.clubpera.R;

/**
 * Draws a thin black line under every row of a vertical list, between the list's side paddings.
 */
public class SimpleDividerItemDecorationBlack extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    /**
     * Line thickness in whole pixels. A density of 2.75 rounds to 3 and a density of 0.75 rounds
     * to 1.
     */
    private final int mHeight;

    public SimpleDividerItemDecorationBlack(Context context) {
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.colorBlack));
        mPaint.setStyle(Paint.Style.FILL);
        // One density-independent pixel, at least one real pixel.
        mHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    /**
     * Every row gets the gap, the last one included, so the list's content grows by mHeight per
     * row.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The ends follow the list's own padding, not the rows' margins.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts below the row's bottom margin, which puts it inside the gap from
            // getItemOffsets. It uses the laid-out bottom, which leaves out any translation of a
            // moving row.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
