/*
 * Shows progress of spending toward a total as a two-segment bar, with a popup bubble showing the
 * amount spent. The constructor inflates the bar and a separate popup layout, and keeps the
 * popup's price TextView. intData stores both amounts, redraws the bar and message through
 * computersFill, and sets the price text. computersFill leaves the filled segment count in mValue,
 * which showPopwindw uses to place the popup, so intData should run first.
 */
package com.galvania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.ocr.ui.util.DimensionUtil;
import com.galvania.R;

/**
  * 功能描述：
  *升级小店进度条
  */
public class UpShopScheduleView extends LinearLayout {
    private Context mContext;
    private View mView;
    private TextView priceView;
    private float mPrice,mTotalPrice;
    private  PopupWindow popupWindow ;
    /**
     * Filled segments out of 10, kept at 0 when the total is zero and capped at 10.
     */
    private int mValue ;
    public UpShopScheduleView(Context context) {
        this(context,null);
    }

    public UpShopScheduleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UpShopScheduleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        this.mContext=context;
        // Inflated with no parent, so its layout params are set by hand before it is added.
        mView = LayoutInflater.from(context).inflate(R.layout.item_up_shotp_schedule_view_layout,null);
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.item_popu_up_shotp_schedule_view_layout, null, false);
        priceView = popupWindow_view.findViewById(R.id.popu_tv_price);
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        mView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mView);
    }

    /**
     *
     * @param mPrice 已消费额
     * @param mTotalPrice 总额
     */

    public void intData(float mPrice,float mTotalPrice){
        this.mPrice=mPrice;
        this.mTotalPrice=mTotalPrice;
        computersFill();
        priceView.setText("￥"+this.mPrice);
    }

    public void destroypopu(){
      popupWindow.dismiss();
      popupWindow=null;
    }

    private  void computersFill(){
        int value=0;
        if(mTotalPrice!=0){
            // The ratio is scaled to tenths and rounded, e.g. 35 of 100 gives 3.5, which rounds to
            // 4.
            value = Math.round((mPrice/ mTotalPrice) *10);
            TextView view = mView.findViewById(R.id.price_meet);
              if(value>=10){
                  value=10;
                  view.setText("消费金额已达￥" +mTotalPrice+ "，系统已自动为您开启小店");
              }else {
                  view.setText("累计消费满￥" +mTotalPrice+ "免费成为店主");
              }
        }

        this.mValue=value;
        View view1=mView.findViewById(R.id.view1);
        View view2=mView.findViewById(R.id.view2);
        // Both segments have zero width and share 10 weight units, so with a value of 4 the filled
        // view takes 4/10 of the row and the other view takes 6/10.
        LayoutParams layoutParams = new LayoutParams(0,DimensionUtil.dpToPx(6),value);
        LayoutParams layoutParams1=new LayoutParams(0,DimensionUtil.dpToPx(6),10-value);
        view1.setLayoutParams(layoutParams);
        view2.setLayoutParams(layoutParams1);
    }


    /**
     * 展示弹框
     */
    public void showPopwindw(){
        // The popup is offset left of the anchor by 12 pixels per filled segment, e.g. 48 pixels
        // for a value of 4.
        int distenc=12*mValue;
        popupWindow.showAsDropDown(mView.findViewById(R.id.pross_tag),-distenc,0 , Gravity.LEFT);
    }



}
