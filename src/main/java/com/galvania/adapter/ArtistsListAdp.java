/*
 * Binds a list of calendar days to rows that show the month and day plus a one-character weekday,
 * and colours weekend rows yellow. It keeps one highlighted row. A tap stores the tapped layout
 * position in layoutPosition, then redraws every row so that convert repaints each background
 * against it. It then reports the position to the listener, so setOnItemClickListener has to be
 * called before the first tap. The static dateToWeek supplies both the weekday text and the
 * weekend test.
 */
package com.galvania.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.CalendarBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 日期列表适配器
 */
public class ArtistsListAdp extends BaseQuickAdapter<CalendarBean> {

    private OnRecyclerViewItemClickListener mOnItemClickListener;
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until
     * another is tapped.
     */
    private int layoutPosition;


    public ArtistsListAdp(List<CalendarBean> arrayList) {
        super(R.layout.item_artisis_list_layout, arrayList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CalendarBean dataBean) {
        // getDay is read as yyyy-MM-dd: parts 1 and 2 are month and day, shown as MM月dd日 with any
        // leading zeros kept.
        String[] day = dataBean.getDay().split("-");
        helper.setText(R.id.tv_item_day, day[1] + "月" + day[2] + "日");
        helper.setText(R.id.tv_item_week, dateToWeek(dataBean.getDay()));
        helper.setText(R.id.tv_item_week, dateToWeek(dataBean.getDay()));

        // dateToWeek returns 六 for Saturday and 日 for Sunday, and both count as weekend.
        if (("六").equals(dateToWeek(dataBean.getDay())) || ("日").equals(dateToWeek(dataBean.getDay()))) {
            helper.setTextColor(R.id.tv_item_day, ContextCompat.getColor(mContext, R.color.yellow));
            helper.setTextColor(R.id.tv_item_week, ContextCompat.getColor(mContext, R.color.yellow));
        } else {
            helper.setTextColor(R.id.tv_item_day, ContextCompat.getColor(mContext, R.color.color_333333));
            helper.setTextColor(R.id.tv_item_week, ContextCompat.getColor(mContext, R.color.color_333333));
        }

        helper.setOnClickListener(R.id.item_linear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutPosition = helper.getLayoutPosition();
                // Rebinding all rows is what moves the highlight, because each convert compares
                // its own position with layoutPosition.
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(helper.itemView, layoutPosition);
            }
        });

        if (helper.getLayoutPosition() == layoutPosition) {
            helper.setBackgroundColor(R.id.item_view, ContextCompat.getColor(mContext, R.color.color_red_e73036));
        } else {
            helper.setBackgroundColor(R.id.item_view, ContextCompat.getColor(mContext, R.color.color_white));
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Maps a yyyy-MM-dd string to its weekday character. Calendar.DAY_OF_WEEK runs from 1 for
     * Sunday to 7 for Saturday, so subtracting 1 indexes weekDays directly: Saturday gives 7 - 1 =
     * 6, which is 六.
     */
    public static String dateToWeek(String datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        try {
            // If parsing fails, the trace is printed and cal keeps the current time, so today's
            // weekday is returned.
            cal.setTime(sdf.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }


}
