/*
 * Shows a makeup artist's profile with a selectable grid of service items and lets the user book
 * one. viewCreated reads the launch arguments, wires the click handlers, builds the date picker
 * and starts the detail request. The response fills artistMakeUpDetailBean, which is read by the
 * inline grid, by the popup grid opened from the all-projects button, and by the booking step.
 * Tapping a service in either grid clears every item's selected flag, marks the tapped item and
 * records its id in serviceId. The store and time come back from SelectServiceTimeAty through
 * onActivityResult, and submit needs both a store and a service before it posts the reservation
 * and opens the confirmation screen.
 */
package com.galvania.ui.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galvania.R;
import com.galvania.adapter.ArtistDetailAdp;
import com.galvania.adapter.ArtistDetailPopuAdp;
import com.galvania.base.BaseFragment;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.ArtistMakeUpDetailBean;
import com.galvania.bean.ServicesProjectBean;
import com.galvania.databinding.FragmentArtistDetailLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.AppUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ArtistDetailsFrag extends BaseFragment implements View.OnClickListener {
    FragmentArtistDetailLayoutBinding artistDetailLayoutBinding;
    ArtistDetailPopuAdp artistDetailAdps;
    ArtistDetailAdp artistDetailAdp;
    /**
     * Backing list for the inline grid. It is cleared and refilled from each detail response, so
     * the adapter always keeps this same list instance.
     */
    List<ArtistMakeUpDetailBean.ServiceItemsBean> artistDetailbeanList;
    PopupWindow projectSelectPopu;
    TimePickerView pvTime;
    /**
     * Last selectable day for the date picker. selectedDate is both the first selectable day and
     * the initial one, and both are taken when the fragment is created.
     */
    Calendar endDate = Calendar.getInstance();
    Calendar selectedDate = Calendar.getInstance();
    /**
     * Booking date string returned by the store-selection screen and sent as the bookDate
     * parameter.
     */
    private String time;
    /**
     * Zero means no store has been chosen yet, and submit will not post while it stays zero.
     */
    private int storesId = 0;
    /**
     * Empty until a service item is tapped, and submit will not post while it is empty.
     */
    private String serviceId = "";
    private ArtistMakeUpDetailBean artistMakeUpDetailBean;
    private int dresserId;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        artistDetailLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist_detail_layout, container, false);
        return artistDetailLayoutBinding.getRoot();
    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        // A type of 1 shows the store-selection row. Any other value hides the row, which also
        // leaves storesId at zero.
        int source = getArguments().getInt("type");
        //化妆师id
        dresserId = getArguments().getInt("id");
        //判断来源
        if (source == 1) {
            artistDetailLayoutBinding.serviceStoreRelative.setVisibility(View.VISIBLE);
        } else {
            artistDetailLayoutBinding.serviceStoreRelative.setVisibility(View.GONE);
        }
        artistDetailLayoutBinding.allProject.setOnClickListener(this);
        artistDetailLayoutBinding.projectTime.setOnClickListener(this);
        artistDetailLayoutBinding.artistSubmit.setOnClickListener(this);
        artistDetailLayoutBinding.serviceStoreRelative.setOnClickListener(this);

        // Calendar months count from zero, so this sets the end date to the 1st of February 2050.
        endDate.set(2050, 1, 1);

        // Builds the picker once here; later it is only shown when the time field is tapped.
        timePicker();

        //项目列表适配器
        artistDetailbeanList = new ArrayList<>();
        artistDetailAdp = new ArtistDetailAdp(artistDetailbeanList);
        artistDetailLayoutBinding.projectRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        artistDetailLayoutBinding.projectRecycler.setAdapter(artistDetailAdp);
        // Keeps a single selection across the artist's service items. The inline list holds the
        // same item objects as the bean, so a changed flag appears after notifyDataSetChanged.
        artistDetailAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Clears every selected flag first, so only the tapped item is left selected after
                // the next step.
                for (int i = 0; i < artistMakeUpDetailBean.getServiceItems().size(); i++) {
                    //如果是true说明点击过，将boolean改为false
                    if (artistMakeUpDetailBean.getServiceItems().get(i).isSelectCoupon()) {
                        artistMakeUpDetailBean.getServiceItems().get(i).setSelectCoupon(false);
                    }
                }
                artistMakeUpDetailBean.getServiceItems().get(position).setSelectCoupon(true);
                // Stores the service id as a string, where the empty string means nothing has been
                // chosen.
                serviceId = String.valueOf(artistMakeUpDetailBean.getServiceItems().get(position).getServiceId());
                artistDetailAdp.notifyDataSetChanged();
            }
        });

        getMakeUpDetail();
    }


    /**
     * Runs on each tap of the all-projects button, so each tap creates a new popup, adapter and
     * set of listeners over the bean's service item list.
     */
    private void initPopwindow() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.popu_select_project, null);
        projectSelectPopu = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        projectSelectPopu.setOutsideTouchable(true);
        // Uses a transparent color resource as the popup background.
        projectSelectPopu.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.color_trans));
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        projectSelectPopu.setOnDismissListener(() -> backgroundAlpha(1f));
        RecyclerView projectPopupRecycle = popView.findViewById(R.id.popuProjectRecycle);
        TextView determineImg = popView.findViewById(R.id.project_determine);
        ImageView cancel = popView.findViewById(R.id.project_close);
        // Confirm closes the popup and refreshes the inline grid so it shows any selection made in
        // the popup.
        determineImg.setOnClickListener(v -> {
            projectSelectPopu.dismiss();
            artistDetailAdp.notifyDataSetChanged();
        });

        // Closing keeps any selection already made, because the flags and serviceId are set at the
        // moment of the tap.
        cancel.setOnClickListener(v -> {
            projectSelectPopu.dismiss();
        });
        // Binds the same item objects held in the bean, so flags set in the popup are seen by the
        // inline grid after its refresh.
        artistDetailAdps = new ArtistDetailPopuAdp(artistMakeUpDetailBean.getServiceItems());
        //GRIDlayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        projectPopupRecycle.setLayoutManager(gridLayoutManager);
        projectPopupRecycle.setAdapter(artistDetailAdps);
        artistDetailAdps.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                for (int i = 0; i < artistMakeUpDetailBean.getServiceItems().size(); i++) {
                    //如果是true说明点击过，将boolean改为false
                    if (artistMakeUpDetailBean.getServiceItems().get(i).isSelectCoupon()) {
                        artistMakeUpDetailBean.getServiceItems().get(i).setSelectCoupon(false);
                    }
                }
                artistMakeUpDetailBean.getServiceItems().get(position).setSelectCoupon(true);
                serviceId = String.valueOf(artistMakeUpDetailBean.getServiceItems().get(position).getServiceId());
                artistDetailAdps.notifyDataSetChanged();
            }
        });
    }

    /**
     * 化妆师详情
     */
    private void getMakeUpDetail() {
        // Requests the artist by dresserId. On success it stores the response for the grids and
        // submit, refills the inline list, and fills the header with avatar, name, level icon,
        // served count and description.
        NetService.create(mContext).get()
                .addUrl("https://api.salon.example/public/dresser/dresser-detail")
                .addParam("dresserId", dresserId)
                .execute(new NetCallbackBase<ArtistMakeUpDetailBean>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, ArtistMakeUpDetailBean entity) {
                        super.onResult(isSuccess, msg, entity);
                        if (isSuccess) {
                            artistMakeUpDetailBean = entity;

                            // Clears the list first so a repeated response replaces the items
                            // instead of appending to them.
                            artistDetailbeanList.clear();
                            if (entity.getServiceItems().size() != 0) {
                                artistDetailbeanList.addAll(entity.getServiceItems());
                            }
                            ImageUtil.displayCircleImg(mContext, artistDetailLayoutBinding.makeupArtistImageHead, entity.getPic());
                            artistDetailLayoutBinding.makeupArtistName.setText(entity.getName());
                            Drawable levelTitle;
                            //1 一级 2 二级 3 三级 4 四级
                            String levelName = entity.getLeverName();
                            // Maps the four level names to four icons. Any other name, including
                            // null, falls back to the level-one icon, because the constant-first
                            // equals returns false for null.
                            if ("一级化妆师".equals(levelName)) {
                                levelTitle = getContext().getDrawable(R.mipmap.icons_make_up_level_1);
                            } else if ("二级化妆师".equals(levelName)) {
                                levelTitle = getContext().getDrawable(R.mipmap.icons_make_up_level_2);
                            } else if ("三级化妆师".equals(levelName)) {
                                levelTitle = getContext().getDrawable(R.mipmap.icons_make_up_level_3);
                            } else if ("四级化妆师".equals(levelName)) {
                                levelTitle = getContext().getDrawable(R.mipmap.icons_make_up_level_4);
                            } else {
                                levelTitle = getContext().getDrawable(R.mipmap.icons_make_up_level_1);
                            }
                            // Draws the level icon to the left of the artist's name.
                            artistDetailLayoutBinding.makeupArtistName.setCompoundDrawablesWithIntrinsicBounds(levelTitle, null, null, null);
                            artistDetailLayoutBinding.servicePeople.setText("服务人数：" + entity.getOrderCount() + "人");
                            artistDetailLayoutBinding.introductionTextDesc.setText(entity.getDesc());
                            artistDetailAdp.notifyDataSetChanged();
                        }
                    }
                }, ArtistMakeUpDetailBean.class);
    }


    /**
     * Sets the alpha of the host activity's whole window, from 0 (transparent) to 1 (opaque). It
     * is called with 0.6 while the project popup shows and with 1 when it closes.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_project:
                // Nothing is shown until the detail response has arrived, because the popup lists
                // the bean's service items.
                if (artistMakeUpDetailBean == null) {
                    break;
                }
                initPopwindow();
                projectSelectPopu.showAtLocation(artistDetailLayoutBinding.artistRelative, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.6f);
                break;
            case R.id.project_time:
                // Hides the soft keyboard before the date picker appears.
                InputMethodManager inputMethodManagers = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManagers != null) {
                    inputMethodManagers.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                }
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            /**
             * 服务门店选择
             */
            case R.id.service_store_relative:
                // Request code 10003, together with result code 10001, is what onActivityResult
                // matches to take the chosen store and time.
                startActivityForResult(new Intent(mContext, SelectServiceTimeAty.class)
                        .putExtra("dresserId", dresserId), 10003);
                break;
            /**
             * 预约下单
             */
            case R.id.artistSubmit:
                //防止多次点击
                if (AppUtils.isFastDoubleClick()) {
                    // A second tap within the double-click window is ignored before any other
                    // check runs.
                    return;
                }
                // A zero store id means the store-and-time screen has not returned a choice, so
                // the user is asked for the service time before the service item is checked.
                if (storesId == 0) {
                    ToastUtil.showShort(mContext, "请选择服务时间");
                    return;
                }
                if ("".equals(serviceId)) {
                    ToastUtil.showShort(mContext, "请选择服务项目");
                    return;
                }
                // Posts the chosen service, artist, store and date with the login token. On
                // success with a body, it opens the confirmation screen with the returned order id
                // and finishes the host activity.
                NetService.create(mContext).post()
                        .addUrl("https://api.salon.example/app/reserve/reserve-dresser")
                        .addHeaderToken()
                        .addParam("serviceId", serviceId)
                        .addParam("dresserId", dresserId)
                        .addParam("storeId", storesId)
                        .addParam("bookDate", time)
                        .execute(new NetCallbackBase<ServicesProjectBean>() {
                            @Override
                            public void onResult(boolean isSuccess, String msg, ServicesProjectBean entity) {
                                super.onResult(isSuccess, msg, entity);
                                if (isSuccess) {
                                    if(entity!=null) {
                                        mContext.startActivity(new Intent(mContext, ConfirmAppointmentAty.class).putExtra("serviceOrderId",entity.getServiceOrderId()));
                                        getActivity().finish();
                                    }
                                }
                            }
                        }, ServicesProjectBean.class);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, as are results with any other request or result code.
        if (data != null) {
            if (requestCode == 10003 && resultCode == 10001) {
                // A missing id extra reads as 0, which keeps submit blocked.
                storesId = data.getIntExtra("id", 0);
                time = data.getStringExtra("time");
                // Shows the chosen time and store name joined by a comma.
                artistDetailLayoutBinding.tvArtistCotent.setText(data.getStringExtra("time") + "," + data.getStringExtra("name"));
            }
        }
    }

    /**
     * 选择时间
     */
    private void timePicker() {
        // Builds a year-month-day picker limited to dates from selectedDate through endDate. A
        // picked date only sets the time field's text in yyyy-MM-dd form.
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // 这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = simpleDateFormat.format(date);
                artistDetailLayoutBinding.projectTime.setText(format);

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .setRangDate(selectedDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)//当前日期
                .build();
    }
}
