/*
 * Shows a list of store images, one row per URL string, each loaded through ImageUtil into the
 * row's single ImageView.
 */
package com.galvania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class StoresDetailAdp extends RecyclerView.Adapter<StoresDetailAdp.StroesHolder> {

    private Context mContext;
    /**
     * Stored as given and not copied, so the caller's later edits to the list show up once the
     * adapter is notified.
     */
    private List<String> stringLists;


    public StoresDetailAdp(Context context, List<String> list) {
        mContext = context;
        stringLists = list;
    }

    @Override
    public StroesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself, while the parent still supplies
        // the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_stores_detail_layout, parent, false);
        return new StroesHolder(view);
    }

    @Override
    public void onBindViewHolder(StroesHolder holder, int position) {
        ImageUtil.displayImagess(mContext, holder.item_store_detail_image, stringLists.get(position));

    }

    @Override
    public int getItemCount() {
        return stringLists.size() == 0 ? 0 : stringLists.size();
    }

    /**
     * Looks the image view up once per created row, so each bind only has to set the image.
     */
    public class StroesHolder extends RecyclerView.ViewHolder {
        public ImageView item_store_detail_image;

        public StroesHolder(View itemView) {
            super(itemView);

            item_store_detail_image = (ImageView) itemView.findViewById(R.id.item_store_detail_image);

        }
    }
}
