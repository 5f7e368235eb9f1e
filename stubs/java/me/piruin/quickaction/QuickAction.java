// Stand-in for the QuickAction library (me.piruin.quickaction), written from this app's calls; it has
// only the members the app calls.
package me.piruin.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A PopupWindow with one row per {@link ActionItem}, laid out in the given orientation and shown
 * below its anchor view. Choosing a row tells the {@link OnActionItemClickListener} and, unless
 * the item is sticky, closes the popup.
 */
public class QuickAction {

    /** How the popup appears. */
    public enum Animation {
        /** Zooms in and out like a dialog. */
        REFLECT
    }

    public interface OnActionItemClickListener {
        void onItemClick(ActionItem item);
    }

    private final Context context;
    private final LinearLayout track;
    private final PopupWindow popup;
    private int dividerColor = Color.LTGRAY;
    private boolean enabledDivider;
    private OnActionItemClickListener listener;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        track = new LinearLayout(context);
        track.setOrientation(orientation);
        track.setBackgroundColor(Color.WHITE);

        View content;
        if (orientation == LinearLayout.VERTICAL) {
            ScrollView scroller = new ScrollView(context);
            scroller.addView(track);
            content = scroller;
        } else {
            content = track;
        }
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setEnabledDivider(boolean enabled) {
        this.enabledDivider = enabled;
    }

    public void setAnimStyle(Animation animation) {
        if (animation == Animation.REFLECT) {
            popup.setAnimationStyle(android.R.style.Animation_Dialog);
        }
    }

    public void addActionItem(final ActionItem item) {
        boolean vertical = track.getOrientation() == LinearLayout.VERTICAL;
        if (enabledDivider && track.getChildCount() > 0) {
            View divider = new View(context);
            divider.setBackgroundColor(dividerColor);
            track.addView(divider, vertical
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        TextView row = new TextView(context);
        row.setText(item.getTitle());
        row.setTextColor(Color.BLACK);
        row.setTextSize(16);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad * 2, pad, pad * 2, pad);
        row.setClickable(true);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
                if (!item.isSticky()) {
                    popup.dismiss();
                }
            }
        });
        track.addView(row, vertical
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }
}
