/*
 * Shows a popup listing the map apps the caller reports as installed, or a placeholder when none
 * are. Tapping an entry sends a view intent with a route URI to that app's package and closes the
 * popup. The destination comes from endLan and endLon at tap time, so the setters may be called
 * any time before then; unset values stay 0.0.
 */
package com.galvania.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galvania.R;

/**
 * 导航地图选择：只列出手机上已安装的地图应用，点击后用该应用导航到 setEndLan / setEndLon 给出的位置
 */
public class MapDialog extends PopupWindow {

    private final Context mContext;
    private double endLan;
    private double endLon;

    public MapDialog(Context context, boolean tencentInstalled, boolean baiduInstalled, boolean gaodeInstalled) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_map_dialog, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        View gaode = view.findViewById(R.id.map_gaode);
        View baidu = view.findViewById(R.id.map_baidu);
        View tencent = view.findViewById(R.id.map_tencent);
        gaode.setVisibility(gaodeInstalled ? View.VISIBLE : View.GONE);
        baidu.setVisibility(baiduInstalled ? View.VISIBLE : View.GONE);
        tencent.setVisibility(tencentInstalled ? View.VISIBLE : View.GONE);
        // The placeholder appears only when all three flags are false.
        view.findViewById(R.id.map_none).setVisibility(gaodeInstalled || baiduInstalled || tencentInstalled ? View.GONE : View.VISIBLE);
        // Coordinates are appended in Double's default string form; for example, endLan 31.2 and
        // endLon 121.5 give dlat=31.2&dlon=121.5.
        gaode.setOnClickListener(v -> navigate("androidamap://route?sourceApplication=" + context.getPackageName()
                + "&dlat=" + endLan + "&dlon=" + endLon + "&dev=0&t=0", "com.autonavi.minimap"));
        baidu.setOnClickListener(v -> navigate("baidumap://map/direction?destination=latlng:" + endLan + "," + endLon
                + "|name:目的地&coord_type=gcj02&mode=driving", "com.baidu.BaiduMap"));
        tencent.setOnClickListener(v -> navigate("qqmap://map/routeplan?type=drive&tocoord=" + endLan + "," + endLon
                + "&referer=" + context.getPackageName(), "com.tencent.map"));
        // Cancel only closes the popup; no intent is sent.
        view.findViewById(R.id.map_cancel).setOnClickListener(v -> dismiss());
    }

    private void navigate(String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage makes only the chosen app handle the URI, and NEW_TASK lets the intent start
        // from a context that is not an activity.
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        dismiss();
    }

    /**
     * 目的地纬度
     */
    public void setEndLan(double endLan) {
        this.endLan = endLan;
    }

    /**
     * 目的地经度
     */
    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }
}
