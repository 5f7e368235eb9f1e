package tr.brirovex.clubpera.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid with the given number of columns: the same gap between cells and along
 * the outer edges. The column count must match the grid layout manager's span count.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACING_DP = 4;

    private final int mColumnCount;

    public GridItemDecoration(int columnCount) {
        this.mColumnCount = columnCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spacing = Math.round(SPACING_DP * parent.getResources().getDisplayMetrics().density);
        int column = position % mColumnCount;

        // Each column gives up the same share of the gaps, so all cells keep one width.
        outRect.left = spacing - column * spacing / mColumnCount;
        outRect.right = (column + 1) * spacing / mColumnCount;
        if (position < mColumnCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
