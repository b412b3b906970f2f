/*
 * Builds its whole layout in code. Two tabs switch between a year and month pair of number pickers
 * and a start and end day pair, each day edited through a DatePickerDialog. The start and end
 * Calendars are shared state: pickDay writes into them, showDays repaints their text and confirm()
 * reads them. The byMonth flag, set only by the tabs, decides which of the two inputs confirm()
 * uses; cancel and confirm both dismiss.
 */
package com.ixvera.demo_wallet.wallet.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bill filter: a whole month, or a range of days. Confirming hands the first and last day, as
 * yyyy-MM-dd, to the listener.
 */
public class CalendarScreenDialog extends Dialog {
    private setOnCalendarListener listener;
    /**
     * Month mode is the default, matching the only box visible at first; confirm() reads this
     * flag, not the views' visibility.
     */
    private boolean byMonth = true;
    /**
     * Start and end both begin as now, so the day range starts as a single day; the pickers change
     * them in place and keep their time of day, which format() ignores.
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private TextView tvStart;
    private TextView tvEnd;

    public CalendarScreenDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView(context));
    }

    public void setOnCalendarListener(setOnCalendarListener listener) {
        this.listener = listener;
    }

    private View buildView(Context context) {
        // 16 dp in pixels, e.g. 32 px at density 2.0; half of it pads the day texts sideways.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout tabs = new LinearLayout(context);
        Button tabMonth = button(context, "按月选择");
        Button tabDay = button(context, "按日选择");
        tabs.addView(tabMonth, weight());
        tabs.addView(tabDay, weight());
        root.addView(tabs);

        LinearLayout monthBox = new LinearLayout(context);
        monthBox.setGravity(Gravity.CENTER);
        int year = start.get(Calendar.YEAR);
        // Years run from ten before the current year up to the current year, starting on the
        // current year: year Y gives Y-10 to Y.
        yearPicker = picker(context, year - 10, year, year);
        // Calendar months are zero-based, so the picker shows 1 to 12 and starts on the current
        // month plus one.
        monthPicker = picker(context, 1, 12, start.get(Calendar.MONTH) + 1);
        monthBox.addView(yearPicker);
        monthBox.addView(monthPicker);
        root.addView(monthBox);

        LinearLayout dayBox = new LinearLayout(context);
        dayBox.setGravity(Gravity.CENTER_VERTICAL);
        tvStart = new TextView(context);
        tvEnd = new TextView(context);
        TextView to = new TextView(context);
        to.setText("至");
        for (TextView tv : new TextView[]{tvStart, to, tvEnd}) {
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.BLACK);
            tv.setPadding(pad / 2, pad, pad / 2, pad);
        }
        dayBox.addView(tvStart, weight());
        dayBox.addView(to);
        dayBox.addView(tvEnd, weight());
        dayBox.setVisibility(View.GONE);
        root.addView(dayBox);
        // Fills both day texts with today before any pick; it must come after tvStart and tvEnd
        // exist.
        showDays();
        // Each text edits its own Calendar in place; which day ends up first is settled later by
        // confirm().
        tvStart.setOnClickListener(v -> pickDay(context, start));
        tvEnd.setOnClickListener(v -> pickDay(context, end));

        tabMonth.setOnClickListener(v -> {
            byMonth = true;
            monthBox.setVisibility(View.VISIBLE);
            dayBox.setVisibility(View.GONE);
        });
        tabDay.setOnClickListener(v -> {
            byMonth = false;
            monthBox.setVisibility(View.GONE);
            dayBox.setVisibility(View.VISIBLE);
        });

        LinearLayout actions = new LinearLayout(context);
        Button cancel = button(context, "取消");
        Button confirm = button(context, "确定");
        actions.addView(cancel, weight());
        actions.addView(confirm, weight());
        root.addView(actions);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> confirm());
        return root;
    }

    private void confirm() {
        String first;
        String last;
        if (byMonth) {
            Calendar month = Calendar.getInstance();
            // clear() drops the current time and fields, so the set() below yields midnight on the
            // 1st of the chosen month.
            month.clear();
            // The picker's month is one-based and Calendar's zero-based, hence the minus one.
            month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            first = format(month);
            // getActualMaximum gives the month's real length, e.g. 30 for April, 28 or 29 for
            // February depending on the year.
            month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
            last = format(month);
        } else {
            // A start picked after the end is swapped rather than refused, so first is never later
            // than last; equal days give the same string twice.
            boolean ordered = !start.after(end);
            first = format(ordered ? start : end);
            last = format(ordered ? end : start);
        }
        // With no listener set, confirming only closes the dialog.
        if (listener != null) {
            listener.OnCalendarListener(first, last);
        }
        dismiss();
    }

    private void pickDay(Context context, Calendar day) {
        // DatePickerDialog's month is zero-based like Calendar's, so it passes straight through;
        // the picker opens on the Calendar's current day.
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            day.set(year, month, dayOfMonth);
            showDays();
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showDays() {
        tvStart.setText(format(start));
        tvEnd.setText(format(end));
    }

    private static String format(Calendar day) {
        // Locale.US keeps ASCII digits and fields are zero-padded, e.g. month index 0 and day 5
        // give -01-05 after the year.
        return String.format(Locale.US, "%04d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    private static NumberPicker picker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static Button button(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        return button;
    }

    private static LinearLayout.LayoutParams weight() {
        // Zero width with weight 1 makes the buttons or texts in a row share its width equally.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * Called once per confirm, on the UI thread, just before the dialog dismisses.
     */
    public interface setOnCalendarListener {
        void OnCalendarListener(String startTime, String endTime);
    }
}
