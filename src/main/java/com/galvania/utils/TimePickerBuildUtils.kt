/*
 * Builds a date-only picker configured as a dialog with a custom layout and returns the builder
 * for the caller to build and show. Construction sets the allowed range and the initial selection;
 * timePicker reads those fields each time it is called and wires the layout's finish and cancel
 * views to the caller's listeners.
 */
package com.galvania.utils

import android.content.Context
import android.view.View

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.galvania.R

import java.util.Calendar

class TimePickerBuildUtils(context: Context) {
    private val mContext: Context=context
    //*时间选择器
    fun timePicker( lisener: OnTimeSelectListener,submitLisener: View.OnClickListener,canceltLisener: View.OnClickListener): TimePickerBuilder {

        // The six flags pick year, month and day columns and hide hour, minute and second; the six
        // labels follow the same positions.
        val builder = TimePickerBuilder(mContext,  lisener)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isDialog(true)
                .setLayoutRes(R.layout.pickerview_custom_time, CustomListener { v ->
                    v.findViewById<View>(R.id.tv_finish).setOnClickListener(submitLisener)
                    // The custom layout must contain tv_finish and tv_cancel, or the lookup yields
                    // null and the call throws.
                    v.findViewById<View>(R.id.tv_cancel).setOnClickListener(canceltLisener)
                })
    return builder

    }


    //控制时间范围
    private var startDate = Calendar.getInstance()
    private var endDate = Calendar.getInstance()
    /**
     * Captured at construction, so the picker opens on that day.
     */
    private var selectedDate = Calendar.getInstance()
    init {
        // Calendar months are zero-based, so 1 is February: the range runs from 1 February 1900 to
        // 1 February 2050, with time fields left at the construction instant.
        startDate.set(1900, 1, 1)
        endDate.set(2050, 1, 1)
    }
}
