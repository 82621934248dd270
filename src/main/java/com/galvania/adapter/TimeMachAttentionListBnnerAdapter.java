/*
 * Binds a list of Pic items into a youth-banner carousel in which every page uses the same image
 * layout. Each bind loads the picture URL through Glide as a Bitmap, sized to the image view's
 * width and height at that moment, and crops it with BitmapUtils.cutBitmap before showing it. An
 * optional long-click listener reports the bound position. It is read from the field during
 * onBindView, so it reaches only pages bound after setBannerLongClickListener is called.
 */
package com.galvania.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.galvania.R;
import com.galvania.adapter.viewholder.ImageTimeMachAttentionListHolder;
import com.galvania.listener.BannerLongClickListener;
import com.galvania.model.bean.Pic;
import com.galvania.utils.BitmapUtils;

import java.util.List;

public class TimeMachAttentionListBnnerAdapter extends BannerAdapter<Pic, RecyclerView.ViewHolder> {

    private Context context;
    private BannerLongClickListener bannerLongClickListener;

    public TimeMachAttentionListBnnerAdapter(Context context, List<Pic> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every page reports view type 1, so onBindView always takes its case-1 branch; both
        // branches of onCreateHolder inflate the same layout anyway.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ImageTimeMachAttentionListHolder(BannerUtils.getView(parent, R.layout.banner_image_time_mach_attention_list));
            case 1:
            default:
                return new ImageTimeMachAttentionListHolder(BannerUtils.getView(parent, R.layout.banner_image_time_mach_attention_list));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, Pic data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 1:
                ImageTimeMachAttentionListHolder imageHolder = (ImageTimeMachAttentionListHolder) holder;
                // With no listener set, no long-click handler is installed here and the image view
                // keeps whatever handler it already had.
                if (bannerLongClickListener != null) {
                    imageHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Returning true consumes the long press, so no ordinary click is
                            // delivered after it.
                            bannerLongClickListener.longClickListener(position);
                            return true;
                        }
                    });
                }
                // The override size is taken from the view as laid out at bind time, not from the
                // picture, so the decoded bitmap matches the current on-screen size.
                RequestOptions requestOptions = new RequestOptions().override(imageHolder.imageView.getWidth(), imageHolder.imageView.getHeight());
                Glide.with(context)
                        .asBitmap()
                        .load(data.getUrl())
                        .apply(requestOptions)
                        .into(new CustomViewTarget<View, Bitmap>(imageHolder.imageView) {
                            // Shows whatever error drawable Glide passes in; no error image is
                            // configured in requestOptions.
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                imageHolder.imageView.setImageDrawable(errorDrawable);
                            }

                            @Override
                            protected void onResourceCleared(Drawable placeholder) {
                                // Glide calls this when it releases the bitmap, for example when a
                                // new request replaces this one on the view; swapping in the
                                // placeholder stops the view from drawing a bitmap Glide may
                                // reuse.
                                imageHolder.imageView.setImageDrawable(placeholder);
                            }
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The cropped bitmap is shown only when both the loaded and the
                                // cropped results are non-null; otherwise the view keeps its
                                // earlier content.
                                if (resource != null) {
                                    Bitmap bitmap = BitmapUtils.cutBitmap(resource);
                                    if (bitmap != null) {
                                        imageHolder.imageView.setImageBitmap(bitmap);
                                    }
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    public BannerLongClickListener getBannerLongClickListener() {
        return bannerLongClickListener;
    }

    /**
     * Affects only later binds; pages already on screen keep the handler, or lack of one, from
     * their last bind.
     */
    public void setBannerLongClickListener(BannerLongClickListener bannerLongClickListener) {
        this.bannerLongClickListener = bannerLongClickListener;
    }
}
