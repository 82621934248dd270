// Stand-in for Android-PickerView 3.x's TimePickerView (com.bigkoo.pickerview.TimePickerView) and
// its nested Builder and OnTimeSelectListener: the same date picker as the 4.x view, under the
// older names.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * Exposes the 4.x date picker under the 3.x names: Builder wraps a 3.x listener as a 4.x one (null
 * stays null), and its setters return Builder so chains keep the 3.x type.
 */
public class TimePickerView extends com.bigkoo.pickerview.view.TimePickerView {
    TimePickerView(Builder builder) {
        super(builder);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends TimePickerBuilder {
        public Builder(Context context, OnTimeSelectListener listener) {
            super(context, listener == null ? null : listener::onTimeSelect);
        }

        @Override
        public Builder setType(boolean[] type) {
            super.setType(type);
            return this;
        }

        @Override
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            super.setLabel(year, month, day, hours, mins, seconds);
            return this;
        }

        @Override
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            super.setRangDate(startDate, endDate);
            return this;
        }

        @Override
        public Builder setDate(Calendar date) {
            super.setDate(date);
            return this;
        }

        @Override
        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
