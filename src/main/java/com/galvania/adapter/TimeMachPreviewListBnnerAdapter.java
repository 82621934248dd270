/*
 * Binds a list of Pic items into a youth-banner carousel using the preview image layout, with one
 * view type for every page. Each bind hands the picture URL to the shared MyImageLoader instance
 * together with a default image resource, with no cropping step. An optional long-click listener,
 * read from the field during each bind, reports the bound position.
 */
package com.galvania.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.galvania.R;
import com.galvania.adapter.viewholder.ImageTimeMachAttentionListHolder;
import com.galvania.listener.BannerLongClickListener;
import com.galvania.model.bean.Pic;
import com.galvania.tools.MyImageLoader;

import java.util.List;

public class TimeMachPreviewListBnnerAdapter extends BannerAdapter<Pic, RecyclerView.ViewHolder> {

    private Context context;
    private BannerLongClickListener bannerLongClickListener;

    public TimeMachPreviewListBnnerAdapter(Context context, List<Pic> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The constant 1 makes onBindView always run its case-1 branch; both onCreateHolder
        // branches build the same holder from the same layout.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ImageTimeMachAttentionListHolder(BannerUtils.getView(parent, R.layout.banner_image_time_mach_previe_list));
            case 1:
            default:
                return new ImageTimeMachAttentionListHolder(BannerUtils.getView(parent, R.layout.banner_image_time_mach_previe_list));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, Pic data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 1:
                ImageTimeMachAttentionListHolder imageHolder = (ImageTimeMachAttentionListHolder) holder;
                // The long-click handler is attached only if a listener exists when this page is
                // bound.
                if (bannerLongClickListener != null) {
                    imageHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Reports the position given to this bind and returns true so the
                            // press is consumed and no click follows.
                            bannerLongClickListener.longClickListener(position);
                            return true;
                        }
                    });
                }
                // R.mipmap.img_default_lager is passed as the fallback image argument.
                MyImageLoader.Companion.get().displayImage(context, data.getUrl(), imageHolder.imageView, R.mipmap.img_default_lager);
                break;
            default:
                break;
        }
    }

    public BannerLongClickListener getBannerLongClickListener() {
        return bannerLongClickListener;
    }

    /**
     * Takes effect on the next bind only.
     */
    public void setBannerLongClickListener(BannerLongClickListener bannerLongClickListener) {
        this.bannerLongClickListener = bannerLongClickListener;
    }
}
