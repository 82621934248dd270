/*
 * Feeds a banner carousel with Carousel items, showing each one as an image slide or a video
 * slide. getItemViewType maps the item's type to a view type, onCreateHolder inflates the matching
 * holder, and onBindView casts the holder back by that same view type to load the cover or set up
 * the player. The source value from the constructor goes to every image holder. The context is
 * used for image loading and for building video controllers.
 */
package com.galvania.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.galvania.R;
import com.galvania.adapter.viewholder.ImageNeedBackHolder;
import com.galvania.model.bean.Carousel;
import com.galvania.tools.MyImageLoader;
import com.galvania.widget.VideoViewHolder;
import com.galvania.widget.ZpwTxVideoPlayerController;

import java.util.List;

//多样式Adapter
public class MultipleTypesAdapter extends BannerAdapter<Carousel, RecyclerView.ViewHolder> {
    /**
     * Passed unchanged to each ImageNeedBackHolder this adapter creates.
     */
    private int mSource;

    private Context context;

    public MultipleTypesAdapter(Context context, List<Carousel> datas,int source) {
        super(datas);
        this.context=context;
        this.mSource=source;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // View type 2 builds a video holder; 1 and any other value build an image holder with the
        // title layout.
        switch (viewType) {
            case 1:
                return new ImageNeedBackHolder(BannerUtils.getView(parent, R.layout.banner_image_needback_title),mSource);
            case 2:
                return new VideoViewHolder(BannerUtils.getView(parent, R.layout.banner_video), 0);
            default:
                return new ImageNeedBackHolder(BannerUtils.getView(parent, R.layout.banner_image_needback_title),mSource);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The banner position is turned into a data index with getRealPosition before the item is
        // read. A carousel type of 1 gives view type 2 (video); every other type, 0 included,
        // gives view type 1 (image).
        if (getData(getRealPosition(position)).getType()==1){
            return 2;
        }else if (getData(getRealPosition(position)).getType()==0){
        }
            return 1;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, Carousel carousel, int position, int size) {
        // The casts below depend on onCreateHolder pairing view type 1 with ImageNeedBackHolder
        // and 2 with VideoViewHolder.
        switch (holder.getItemViewType()) {
            case 1:
                ImageNeedBackHolder imageHolder = (ImageNeedBackHolder) holder;
                MyImageLoader.Companion.get().displayImage(context,carousel.getImgUrl(),imageHolder.imageView,R.mipmap.img_default_lager);
                break;
            case 2:
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                // A new controller is built on every bind of a video slide and attached to the
                // holder. The cover image is loaded into the controller's image view before the
                // video URL is set on the player.
                ZpwTxVideoPlayerController mController = new ZpwTxVideoPlayerController(context);
                videoHolder.setController(mController);
                mController.setTitle("");
                MyImageLoader.Companion.get().displayImage(context,carousel.getImgUrl(),mController.imageView(),R.mipmap.img_default_lager);
                videoHolder.mVideoPlayer.setUp(carousel.getVideoUrl(), null);
                break;
        }
    }

}
