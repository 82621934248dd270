/*
 * Lets the user choose a place and hands it back to the activity that started this one. onCreates
 * wires the tip list, the buttons and the search box, then starts a location fix. A successful fix
 * fills currentPoint and the city label, and later tip queries use that label as their city. Each
 * text change starts an async tip query whose results replace the shared tips list behind the
 * adapter. Tapping a tip or the current-area text ends in backWith.
 */
package com.galvania.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.galvania.R;
import com.galvania.adapter.MapSearchListAdp;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityMapSearchBinding;
import com.galvania.utils.GpsLocationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks a place for JoinFirstActivity (request 1): the current location from AMap (its address, or its
 * coordinates where the fix has none), or one of the AMap input tips for the typed keyword in the
 * located city. The pick goes back as result 1001 with the address text under "location" and its
 * LatLonPoint under "LatlonPoint". No map is drawn.
 */
public class MapDemo extends BaseActivity {

    private ActivityMapSearchBinding mapSearchBinding;
    /**
     * Shared by the adapter and the item click listener. It is only cleared and refilled in place,
     * so the adapter keeps seeing the same list object.
     */
    private final List<Tip> tips = new ArrayList<>();
    private MapSearchListAdp mapSearchListAdp;
    /**
     * Null while a fix is pending or after a failed fix. The current-area click checks it before
     * returning anything.
     */
    private LatLonPoint currentPoint;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        mapSearchBinding = DataBindingUtil.setContentView(this, R.layout.activity_map_search);
        mapSearchListAdp = new MapSearchListAdp(tips);
        mapSearchBinding.mapSearchList.setLayoutManager(new LinearLayoutManager(context));
        mapSearchBinding.mapSearchList.setAdapter(mapSearchListAdp);
        // position indexes tips, and the adapter is notified after every change to that list.
        mapSearchListAdp.setOnRecyclerViewItemClickListener((v, position) -> {
            Tip tip = tips.get(position);
            // District and address are joined with no separator, so "朝阳区" and "建国路88号" give
            // "朝阳区建国路88号".
            backWith(tip.getDistrict() + tip.getAddress(), tip.getPoint());
        });
        mapSearchBinding.mapSearchBack.setOnClickListener(this);
        mapSearchBinding.mapCurrentArea.setOnClickListener(this);
        mapSearchBinding.mapRelocate.setOnClickListener(this);
        mapSearchBinding.mapSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is trimmed, so input of only spaces clears the list instead of
                // querying.
                searchTips(s.toString().trim());
            }
        });
        locate();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.map_search_back:
                finish();
                break;
            case R.id.map_current_area:
                if (currentPoint != null) {
                    // Returns the displayed text, which is either the fix's address or its
                    // formatted coordinates.
                    backWith(mapSearchBinding.mapCurrentArea.getText().toString(), currentPoint);
                }
                break;
            case R.id.map_relocate:
                locate();
                break;
        }
    }

    /**
     * Relocating clears currentPoint first, so the current-area text returns nothing until the new
     * fix succeeds.
     */
    private void locate() {
        mapSearchBinding.mapCurrentArea.setText("正在定位…");
        currentPoint = null;
        GpsLocationHelper.getInstance().createLocationConfig(context).setOnLocationCallback(location -> {
            // Only a non-null fix with error code 0 is used. Anything else shows the failure text.
            if (location != null && location.getErrorCode() == 0) {
                currentPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                // The city shown here becomes the city argument of every later tip query. The
                // coordinate fallback prints six decimals in US format, so 39.9087 and 116.3974
                // show as "39.908700,116.397400".
                mapSearchBinding.mapProvince.setText(location.getCity());
                // where AMap's address service can't be reached the fix has no address: its coordinates name the place
                mapSearchBinding.mapCurrentArea.setText(TextUtils.isEmpty(location.getAddress())
                        ? String.format(Locale.US, "%.6f,%.6f", location.getLatitude(), location.getLongitude()) : location.getAddress());
            } else {
                currentPoint = null;
                mapSearchBinding.mapCurrentArea.setText("定位失败");
            }
        });
    }

    /**
     * Tips without a point (bus lines, bare keywords) cannot be returned, so they are left out.
     */
    private void searchTips(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            tips.clear();
            mapSearchListAdp.notifyDataSetChanged();
            return;
        }
        // If no fix has succeeded, the query uses whatever text the city label currently holds.
        Inputtips inputtips = new Inputtips(context, new InputtipsQuery(keyword, mapSearchBinding.mapProvince.getText().toString()));
        inputtips.setInputtipsListener((list, code) -> {
            // A failed query leaves the current list and the screen unchanged.
            if (code != AMapException.CODE_AMAP_SUCCESS) {
                return;
            }
            tips.clear();
            for (Tip tip : list) {
                if (tip.getPoint() != null) {
                    tips.add(tip);
                }
            }
            mapSearchListAdp.notifyDataSetChanged();
        });
        inputtips.requestInputtipsAsyn();
    }

    private void backWith(String location, LatLonPoint point) {
        // Result code 1001 carries the chosen text under "location" and the point under
        // "LatlonPoint".
        setResult(1001, new Intent().putExtra("location", location).putExtra("LatlonPoint", point));
        finish();
    }
}
