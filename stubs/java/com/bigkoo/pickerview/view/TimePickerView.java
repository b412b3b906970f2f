// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): picks a date within the range set.
package com.bigkoo.pickerview.view;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** Year, month and day wheels, limited to the builder's range; the choice is reported at 00:00. */
public class TimePickerView extends BasePickerView {
    private DatePicker datePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createContent() {
        // The Holo date picker shows spinners rather than a month calendar.
        datePicker = new DatePicker(new ContextThemeWrapper(mPickerOptions.context,
                android.R.style.Theme_Holo_Light_Dialog));
        datePicker.setCalendarViewShown(false);
        if (mPickerOptions.startDate != null) {
            datePicker.setMinDate(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null) {
            datePicker.setMaxDate(mPickerOptions.endDate.getTimeInMillis());
        }
        Calendar date = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return datePicker;
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), v);
    }
}
