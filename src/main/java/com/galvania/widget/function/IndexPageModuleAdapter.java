/*
 * Binds a list of FunctionBean items to grid item views that each show a name and an icon, and
 * makes a tap on an item's container jump by that item's code. getView reuses recycled views
 * through a holder kept as a keyed tag. It also writes the item's position as a second keyed tag
 * on the container. The click listener reads that position back and looks the item up in the list
 * given to the constructor.
 */
package com.galvania.widget.function;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.tools.JumpTools;
import com.galvania.tools.MyImageLoader;

import java.util.List;

public class IndexPageModuleAdapter  extends ArrayAdapter<FunctionBean> {
    private int mResource;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<FunctionBean> mObjects;
    private boolean mBackgroundIsDefined = false;

    public IndexPageModuleAdapter(Context context, int resource) {
        super(context, resource);
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mResource = resource;
    }

    public IndexPageModuleAdapter(Context context, int resource, int textViewResourceId,
            List<FunctionBean> objects) {
        super(context, resource, textViewResourceId, objects);
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mResource = resource;
        this.mObjects = objects;
    }

    public IndexPageModuleAdapter(Context context, int resource, List<FunctionBean> objects) {
        // Delegates with the flag false, so mBackgroundIsDefined keeps its default.
        this(context, resource, objects, false);
    }

    public IndexPageModuleAdapter(Context context, int resource, List<FunctionBean> objects,
            boolean canCheckMultiple) {
        super(context, resource, objects);
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mResource = resource;
        this.mObjects = objects;
        mBackgroundIsDefined = canCheckMultiple;
    }
    private static class HomePageModuleViewHolder {
        LinearLayout moduleLL;
        TextView moduleTV;
        ImageView moduleIV;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	HomePageModuleViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new HomePageModuleViewHolder();
            view = mInflater.inflate(mResource, null);
            holder.moduleLL = (LinearLayout) view
                    .findViewById(R.id.ll_gv_item);
            holder.moduleTV = (TextView) view.findViewById(R.id.tv_gv_item_Name);
            holder.moduleIV = (ImageView) view.findViewById(R.id.iv_gv_item_icon);
            // The tag is keyed by an id, so the holder and the position tag can sit on the same
            // view without overwriting each other.
            view.setTag(R.integer.holder_tag, holder);
        } else {
            view = convertView;
            holder = (HomePageModuleViewHolder) view.getTag(R.integer.holder_tag);
        }

        // Runs on every bind, new or recycled, so a reused view always carries the position it
        // currently shows.
        holder.moduleLL.setOnClickListener(new HomePageModuleListener());
        holder.moduleLL.setTag(R.integer.position_tag, position);

        FunctionBean module = getItem(position);
        if (null != module) {
        	String modulename = module.getName();
            if (modulename == null) {
                // A null name is shown as a placeholder label rather than left empty.
                modulename = "未知";
            }
            holder.moduleTV.setText(modulename);
            Log.i("yun","名称有的"+module.getName());
            // getImgpath is parsed with Integer.valueOf, so a non-numeric path throws
            // NumberFormatException here.
            MyImageLoader.Companion.get().displayImage(mContext, Integer.valueOf(module.getImgpath()), holder.moduleIV,R.drawable.quanyi_icon_liwu);
        }
        return view;
    }
 
    
    private class HomePageModuleListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int vId = v.getId();
            // Only clicks on the item container are handled, and other view ids fall through.
            if (vId == R.id.ll_gv_item) {
                // Position 3 passes the check below only when the list holds at least 4 items.
                int position = (Integer) v.getTag(R.integer.position_tag);
                // 位置超出集合时忽略点击
                if (mObjects.size() < position + 1) {
                    return;
                }
                FunctionBean item = mObjects.get(position);
              String module_code = item.getCode();
            	// Navigation is chosen by JumpTools from the item's code alone.
            	JumpTools.Companion.functionJump(mContext, module_code);
            }
		}
    	
    }

}
