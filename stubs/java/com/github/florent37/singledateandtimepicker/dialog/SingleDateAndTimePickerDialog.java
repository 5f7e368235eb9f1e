// Stand-in for the SingleDateAndTimePicker library
// (com.github.florent37.singledateandtimepicker), written from this app's calls; it has only the
// members the app calls.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A date (and, when hours or minutes are displayed, time) picker in an AlertDialog, built from a
 * platform DatePicker and TimePicker. It opens on the current date; the positive button hands the
 * chosen date to the {@link Listener}, the negative button just closes it.
 */
public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    private final Builder builder;

    private SingleDateAndTimePickerDialog(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shows a centred AlertDialog of platform pickers, whereas the library shows a bottom sheet of
     * scrolling wheels with the title in its header.
     */
    private void display() {
        Context context = builder.context;
        Calendar now = Calendar.getInstance();

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        if (builder.backgroundColor != null) {
            content.setBackgroundColor(builder.backgroundColor);
        }
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);

        if (builder.title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(builder.title);
            titleView.setTextSize(18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, pad / 2);
            if (builder.mainColor != null) {
                titleView.setTextColor(builder.mainColor);
            }
            content.addView(titleView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // The chosen day, written with the day formatter (if one was given), follows the picker.
        final TextView selectedDay = new TextView(context);
        selectedDay.setGravity(Gravity.CENTER);
        selectedDay.setTextSize(16);
        if (builder.mainColor != null) {
            selectedDay.setTextColor(builder.mainColor);
        }

        final DatePicker datePicker = new DatePicker(context);
        final TimePicker timePicker;
        if (builder.displayHours || builder.displayMinutes) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(builder.displayHours ? now.get(Calendar.HOUR_OF_DAY) : 0);
            timePicker.setMinute(builder.displayMinutes ? now.get(Calendar.MINUTE) : 0);
        } else {
            timePicker = null;
        }
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        showSelectedDay(selectedDay, datePicker, timePicker);
                    }
                });
        showSelectedDay(selectedDay, datePicker, timePicker);

        if (!(builder.displayDays || builder.displayMonth || builder.displayYears
                || builder.displayDaysOfMonth)) {
            datePicker.setVisibility(View.GONE);
        }
        content.addView(datePicker);
        if (timePicker != null) {
            content.addView(timePicker);
        }
        selectedDay.setPadding(pad, 0, pad, pad / 2);
        content.addView(selectedDay, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (builder.listener != null) {
                            builder.listener.onDateSelected(chosenDate(datePicker, timePicker));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }

    private void showSelectedDay(TextView view, DatePicker datePicker, TimePicker timePicker) {
        // Here the day formatter only writes one label under the pickers, while in the library it
        // formats the entries of the days wheel.
        if (builder.dayFormatter != null) {
            view.setText(builder.dayFormatter.format(chosenDate(datePicker, timePicker)));
        }
    }

    private static Date chosenDate(DatePicker datePicker, TimePicker timePicker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
        }
        return calendar.getTime();
    }

    public static class Builder {

        private final Context context;
        private Integer backgroundColor;
        private Integer mainColor;
        private SimpleDateFormat dayFormatter;
        private boolean displayMinutes = true;
        private boolean displayHours = true;
        private boolean displayDays = true;
        private boolean displayMonth;
        private boolean displayYears;
        private boolean displayDaysOfMonth;
        private String title;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** Colour of the title and of the chosen day's text. */
        public Builder mainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        /** Curved wheels have no counterpart on the platform pickers, so this changes nothing. */
        public Builder curved() {
            return this;
        }

        public Builder setDayFormatter(SimpleDateFormat dayFormatter) {
            this.dayFormatter = dayFormatter;
            return this;
        }

        public Builder displayMinutes(boolean displayMinutes) {
            this.displayMinutes = displayMinutes;
            return this;
        }

        public Builder displayHours(boolean displayHours) {
            this.displayHours = displayHours;
            return this;
        }

        /**
         * The day, month, year and day-of-month choices all come from one DatePicker, which is
         * shown whenever any of them is displayed (otherwise the date stays today's).
         */
        public Builder displayDays(boolean displayDays) {
            this.displayDays = displayDays;
            return this;
        }

        public Builder displayMonth(boolean displayMonth) {
            this.displayMonth = displayMonth;
            return this;
        }

        public Builder displayYears(boolean displayYears) {
            this.displayYears = displayYears;
            return this;
        }

        public Builder displayDaysOfMonth(boolean displayDaysOfMonth) {
            this.displayDaysOfMonth = displayDaysOfMonth;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public void display() {
            new SingleDateAndTimePickerDialog(this).display();
        }
    }
}
