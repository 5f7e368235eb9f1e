// Stand-in for the Alerter library (com.tapadoo.alerter), written from this app's calls: the banner
// view that Alerter.show() puts on top of the activity.
package com.tapadoo.alerter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with the icon on the left and the title above the text on the right, white on the
 * background colour.
 */
public class Alert extends LinearLayout {

    private final ImageView icon;
    private final TextView title;
    private final TextView text;

    Alert(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.DKGRAY);
        int pad = dp(16);
        setPadding(pad, pad + dp(24), pad, pad);
        setClickable(true);

        icon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(dp(36), dp(36));
        iconParams.rightMargin = pad;
        addView(icon, iconParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(16);
        texts.addView(title);

        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        texts.addView(text);
    }

    void setTitle(CharSequence value) {
        title.setText(value);
        title.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    void setText(CharSequence value) {
        text.setText(value);
        text.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    void setIcon(int iconRes, Integer colorFilter) {
        if (iconRes == 0) {
            icon.setVisibility(View.GONE);
            return;
        }
        icon.setImageResource(iconRes);
        if (colorFilter != null) {
            icon.setColorFilter(colorFilter);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
