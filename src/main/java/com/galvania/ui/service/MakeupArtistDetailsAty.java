/*
 * Builds the makeup artist detail screen as two tabs over a pager: booking and portfolio. The
 * style type and dresser id come from the launching intent as ints, defaulting to 0. They are
 * handed to each tab's fragment through its argument bundle. The tab strip is bound to the pager
 * after the adapter is set and is then refreshed so it draws the titles.
 */
package com.galvania.ui.service;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galvania.R;
import com.galvania.adapter.MyFragmentPagerAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityMakeupArtistDetailLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 化妆师详情
 */
public class MakeupArtistDetailsAty extends BaseActivity {
    ActivityMakeupArtistDetailLayoutBinding makeupArtistDetailLayoutBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        makeupArtistDetailLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_makeup_artist_detail_layout);
        makeupArtistDetailLayoutBinding.makeupArtistDetailBack.setOnClickListener(this);
        int makeUpType = getIntent().getIntExtra("makeUpType", 0);
        int dresserId = getIntent().getIntExtra("dresserId", 0);
        // Tab titles go in the same order as the fragments below, because the adapter pairs them
        // by index.
        List<String> list = new ArrayList<>();
        list.add("预约化妆");
        list.add("作品展示");
        List<Fragment> fragList = new ArrayList<>();
        fragList.add(getArtistDetailsFrag(makeUpType, dresserId));
        fragList.add(getOnDiaPaly(dresserId));
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragList, list);
        makeupArtistDetailLayoutBinding.vpContent.setAdapter(adapter);
        // 设置当前页面
        makeupArtistDetailLayoutBinding.vpContent.setCurrentItem(0);
        // Bound after the pager has its adapter, so the strip has pages to build tabs from.
        makeupArtistDetailLayoutBinding.pstsFragMicroO2o.setViewPager(makeupArtistDetailLayoutBinding.vpContent);
        // 刷新UI
        makeupArtistDetailLayoutBinding.pstsFragMicroO2o.notifyDataSetChanged();


    }

    MyFragmentPagerAdapter adapter;

    /**
     * Passes both the style type and the dresser id as bundle arguments under the keys "type" and
     * "id".
     */
    private ArtistDetailsFrag getArtistDetailsFrag(int type, int id) {
        ArtistDetailsFrag artistDetailsFrag = new ArtistDetailsFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        artistDetailsFrag.setArguments(bundle);
        return artistDetailsFrag;
    }

    /**
     * Passes the portfolio fragment only the dresser id, stored under the key "type".
     */
    private OnDisplayFrag getOnDiaPaly(int id) {
        OnDisplayFrag onDisplayFrag = new OnDisplayFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", id);
        onDisplayFrag.setArguments(bundle);
        return onDisplayFrag;
    }


    @Override
    public void onClick(View v) {
        // Only the back button is registered, in onCreates.
        switch (v.getId()) {
            case R.id.makeup_artist_detail_back:
                finish();
                break;
        }
    }
}
