/*
 * Shows a list of makeup artists with a level icon, served-customer count and photo. A tap on a
 * row's appointment button leads either to navigation or to a booking request. The click first
 * reads the stored access token and sends users without one to the login screen. With a token,
 * makeUpType decides the path: 1 opens the artist detail page, and 2 posts a reservation built
 * from serviceId, storeId and bookDate, then opens the confirmation page with the returned order
 * id. These setters must run before the user taps.
 */
package com.galvania.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.bean.ServicesProjectBean;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.tools.MyImageLoader;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.ui.service.ConfirmAppointmentAty;
import com.galvania.ui.service.MakeupArtistDetailsAty;
import com.galvania.utils.SPutils;

import java.util.List;

public class ServicesSentimentAdp extends RecyclerView.Adapter<ServicesSentimentAdp.ServicesSentimentHolder> {

    List<ServicesProjectBean> servicesProjectBeanList;
    private Context context;
    /**
     * 1 means a tap opens the artist detail page, and 2 means a tap books the artist directly.
     * With any other value, the appointment button does nothing once a token exists.
     */
    private int makeUpType;
    private int serviceId;
    private int storeId;
    /**
     * Sent as given in the reservation request and not checked here, so the caller must set it
     * before a makeUpType 2 tap.
     */
    private String bookDate;

    @Override
    public int getItemCount() {
        return servicesProjectBeanList.size() == 0 ? 0 : servicesProjectBeanList.size();
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setMakeUpType(int makeUpType) {
        this.makeUpType = makeUpType;
    }

    public ServicesSentimentAdp(List<ServicesProjectBean> servicesProjectBeanList, Context context) {
        this.servicesProjectBeanList = servicesProjectBeanList;
        this.context = context;
    }

    @Override
    public ServicesSentimentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServicesSentimentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_services_sentiment_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ServicesSentimentHolder holder, int position) {
        holder.item_services_sentiment_name.setText(servicesProjectBeanList.get(position).getName());
        // Maps the level name text to one of four level icons. A name that matches none of the
        // four strings keeps the level 1 icon assigned as the default just below.
        String leverName = servicesProjectBeanList.get(position).getLeverName();
        int level = R.mipmap.icons_make_up_level_1;
        if ("一级化妆师".equals(leverName)) {
            level = R.mipmap.icons_make_up_level_1;
        } else if ("二级化妆师".equals(leverName)) {
            level = R.mipmap.icons_make_up_level_2;
        } else if ("三级化妆师".equals(leverName)) {
            level = R.mipmap.icons_make_up_level_3;
        } else if ("四级化妆师".equals(leverName)) {
            level = R.mipmap.icons_make_up_level_4;
        }
        Drawable drawable = context.getDrawable(level);
        // Puts the level icon to the left of the name text, sized to the drawable's own bounds.
        holder.item_services_sentiment_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        holder.item_services_sentiment_services_nub.setText("服务人数：" + servicesProjectBeanList.get(position).getOrderCount() + "人");

        MyImageLoader.Companion.get().displayImage(context, servicesProjectBeanList.get(position).getPic(),
                holder.item_services_sentiment_image);
        holder.item_services_sentiment_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at tap time rather than bind time, so logging in after the
                // list is shown takes effect without rebinding.
                String token = String.valueOf(SPutils.get(context, "accessToken", ""));
                if (TextUtils.isEmpty(token)) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // position is the bound position captured when this listener was set, so the
                    // dresser id sent on comes from that row's bean.
                    if (makeUpType == 1) {
                        //跳转化妆师详情页
                        context.startActivity(new Intent(context, MakeupArtistDetailsAty.class)
                                .putExtra("dresserId", servicesProjectBeanList.get(position).getId())
                                .putExtra("makeUpType", makeUpType));
                    } else {
                        // Books this row's artist for the chosen service, store and date, with the
                        // token header added to the request.
                        if (makeUpType == 2) {
                            //提交预约后跳转确认页
                            NetService.create(context).post()
                                    .addUrl("https://api.shop.example/app/reserve/reserve-dresser")
                                    .addHeaderToken()
                                    .addParam("serviceId", serviceId)
                                    .addParam("dresserId", servicesProjectBeanList.get(position).getId())
                                    .addParam("storeId", storeId)
                                    .addParam("bookDate", bookDate)
                                    .execute(new NetCallbackBase<ServicesProjectBean>() {
                                        @Override
                                        public void onResult(boolean success, String errorMessage, ServicesProjectBean bean) {
                                            super.onResult(success, errorMessage, bean);
                                            // Opens the confirmation page only when the request
                                            // succeeded and returned a body. Otherwise nothing
                                            // happens here beyond the base onResult call above.
                                            if (success && bean != null) {
                                                context.startActivity(new Intent(context, ConfirmAppointmentAty.class)
                                                        .putExtra("serviceOrderId", bean.getServiceOrderId()));
                                            }
                                        }
                                    }, ServicesProjectBean.class);
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks each row view up once when the holder is created, so binding does not search the
     * layout again.
     */
    class ServicesSentimentHolder extends RecyclerView.ViewHolder {
        public TextView item_services_sentiment_name;
        public TextView item_services_sentiment_title;
        public TextView item_services_sentiment_services_nub;
        public TextView item_services_sentiment_appointment;
        public ImageView item_services_sentiment_image;

        public ServicesSentimentHolder(View itemView) {
            super(itemView);
            item_services_sentiment_name = (TextView) itemView.findViewById(R.id.item_services_sentiment_name);
            item_services_sentiment_title = (TextView) itemView.findViewById(R.id.item_services_sentiment_title);
            item_services_sentiment_services_nub = (TextView) itemView.findViewById(R.id.item_services_sentiment_services_nub);
            item_services_sentiment_appointment = (TextView) itemView.findViewById(R.id.item_services_sentiment_appointment);

            item_services_sentiment_image = (ImageView) itemView.findViewById(R.id.item_services_sentiment_image);

        }
    }
}
