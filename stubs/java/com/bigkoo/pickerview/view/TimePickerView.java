// Stand-in for Android-PickerView 4.x's TimePickerView (com.bigkoo.pickerview.view.TimePickerView):
// a dialog with one number wheel per shown field (year, month, day, hour, minute, second), kept
// inside the range date. Above the wheels stands the caller's own layout (setLayoutRes), or else a
// cancel / confirm bar. returnData hands the selected date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Each shown field gets an Android NumberPicker inside a Dialog, where the library draws its own
 * wheel columns. The non-dialog mode here is still a Dialog, only pinned to the bottom of the
 * window, whereas the library adds its picker view to the activity's decor view.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        start = copyOr(options.startDate, 1900);
        end = copyOr(options.endDate, 2100);
        selected = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clamp(selected);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            root.addView(buttonBar());
        }
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> readWheels());
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(options.context);
            label.setText(options.labels[i]);
            label.setTextColor(Color.DKGRAY);
            row.addView(label);
        }
        root.addView(row);
        updateWheels();

        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(options.dialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    private static Calendar copyOr(Calendar calendar, int year) {
        if (calendar != null) {
            return (Calendar) calendar.clone();
        }
        Calendar fallback = Calendar.getInstance();
        fallback.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return fallback;
    }

    private View buttonBar() {
        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = new TextView(options.context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = new TextView(options.context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.END);
        confirm.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        int pad = (int) (16 * options.context.getResources().getDisplayMetrics().density);
        for (TextView button : new TextView[]{cancel, confirm}) {
            button.setPadding(pad, pad, pad, pad);
            button.setTextColor(Color.rgb(0x33, 0x66, 0xCC));
            bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return bar;
    }

    private void clamp(Calendar calendar) {
        if (calendar.before(start)) {
            calendar.setTimeInMillis(start.getTimeInMillis());
        } else if (calendar.after(end)) {
            calendar.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Takes the wheels' values into the selection, keeps the day inside its month and the range. */
    private void readWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int value = wheels[i].getValue();
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                Calendar first = (Calendar) selected.clone();
                first.set(Calendar.DAY_OF_MONTH, 1);
                value = Math.min(value, first.getActualMaximum(Calendar.DAY_OF_MONTH));
            } else if (FIELDS[i] == Calendar.MONTH) {
                value -= 1;
                selected.set(Calendar.DAY_OF_MONTH, 1);
            }
            selected.set(FIELDS[i], value);
        }
        clamp(selected);
        updateWheels();
    }

    private void updateWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int min;
            int max;
            int value = selected.get(FIELDS[i]);
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    min = start.get(Calendar.YEAR);
                    max = end.get(Calendar.YEAR);
                    break;
                case Calendar.MONTH:
                    min = 1;
                    max = 12;
                    value += 1;
                    break;
                case Calendar.DAY_OF_MONTH:
                    min = 1;
                    max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                default:
                    min = 0;
                    max = selected.getActualMaximum(FIELDS[i]);
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(value);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the selected date to the OnTimeSelectListener. */
    public void returnData() {
        if (options.listener != null) {
            // The view argument is always null in this stub; the library passes the view that was
            // clicked to confirm.
            options.listener.onTimeSelect(selected.getTime(), null);
        }
    }
}
