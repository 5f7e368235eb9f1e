// Stand-in for the Alerter library (com.tapadoo.alerter), written from this app's calls; it has only
// the members the app calls.
package com.tapadoo.alerter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builds an {@link Alert} banner and lays it over the top of the activity's decor view. The banner
 * is taken away again after the duration, by a Handler on the main looper.
 */
public class Alerter {

    private static final long DEFAULT_DURATION = 3000;

    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private int iconRes;
    private Integer iconColorFilter;
    private long duration = DEFAULT_DURATION;
    private Integer backgroundColor;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public Alerter setIconColorFilter(int color) {
        this.iconColorFilter = color;
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Alerter setBackgroundColorInt(int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Shows the banner. A banner still showing on the same activity is replaced, so only the
     * newest one is on screen.
     */
    public Alert show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof Alert) {
                decor.removeViewAt(i);
            }
        }

        final Alert alert = new Alert(activity);
        alert.setTitle(title);
        alert.setText(text);
        alert.setIcon(iconRes, iconColorFilter);
        if (backgroundColor != null) {
            alert.setBackgroundColor(backgroundColor);
        }
        // Clicking the banner closes it early.
        alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(decor, alert);
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decor.addView(alert, params);
        alert.bringToFront();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                remove(decor, alert);
            }
        }, duration);
        return alert;
    }

    private static void remove(ViewGroup decor, Alert alert) {
        if (alert.getParent() == decor) {
            decor.removeView(alert);
        }
    }
}
