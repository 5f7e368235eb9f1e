// Stand-in for the CircleProgressView library (at.grabner.circleprogress), written from this app's
// calls; it has only the members the app calls.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc over it, from the top clockwise, for value / maxValue of the full circle.
 */
public class CircleProgressView extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private final float barWidth;
    private float maxValue = 100;
    private float currentValue;

    /**
     * Reads none of the library's cpv_ styling attributes from attrs. The bar is always 8dp wide,
     * the rim light grey and the arc dark grey, whatever the layout sets.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = 8 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.DKGRAY);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.currentValue = value;
        invalidate();
    }

    public float getCurrentValue() {
        return currentValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + barWidth / 2;
        float top = getPaddingTop() + barWidth / 2;
        float right = getWidth() - getPaddingRight() - barWidth / 2;
        float bottom = getHeight() - getPaddingBottom() - barWidth / 2;
        float size = Math.min(right - left, bottom - top);
        if (size <= 0) {
            return;
        }
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        circleBounds.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);

        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        float fraction = maxValue > 0 ? Math.max(0, Math.min(1, currentValue / maxValue)) : 0;
        if (fraction > 0) {
            canvas.drawArc(circleBounds, -90, 360 * fraction, false, barPaint);
        }
    }
}
