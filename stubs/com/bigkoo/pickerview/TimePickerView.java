// Stand-in for Android-PickerView's TimePickerView (the variant with setIndex/setRange and onTimeSelect(int, Date)): a dialog with a DatePicker (and a TimePicker for ALL).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /**
     * Only two of the library's picker types are here: ALL adds a 24-hour TimePicker under the
     * DatePicker, and YEAR_MONTH_DAY shows the date alone.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    /** Called on 确定 with the picker's index and date; the listener dismisses the picker itself. */
    public interface OnTimeSelectListener {
        void onTimeSelect(int index, Date date);
    }

    private final Dialog dialog;
    private final DatePicker datePicker;
    private TimePicker timePicker;
    private OnTimeSelectListener listener;
    private int index;

    /**
     * The platform DatePicker and TimePicker in a plain Dialog replace the library's wheel views,
     * so there are no separate year, month, day, hour or minute wheels.
     */
    public TimePickerView(Context context, Type type) {
        dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        box.addView(datePicker);
        if (type == Type.ALL) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            box.addView(timePicker);
        }
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        box.addView(buttons);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(box);
        dialog.setContentView(scroll);
    }

    private void confirm() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, timePicker.getMinute());
        }
        if (listener == null) {
            dismiss();
            return;
        }
        // The listeners dismiss the picker themselves, and keep it open when they refuse a date.
        listener.onTimeSelect(index, c.getTime());
    }

    public void setCyclic(boolean cyclic) {
        // the platform pickers always wrap
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /** A tag handed back as the first argument of onTimeSelect. */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setRange(int startYear, int endYear) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        datePicker.setMaxDate(c.getTimeInMillis());
        c.clear();
        c.set(startYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(c.getTimeInMillis());
    }

    /** null shows the current time. */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (timePicker != null) {
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
