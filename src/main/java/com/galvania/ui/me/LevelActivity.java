/*
 * Shows membership levels as a swipeable card pager, filled by one GET request sent without a
 * token header. Three labels under the pager name the perks of a level: first for item 0, then for
 * whichever page is selected, so the labels follow the card in view.
 */
package com.galvania.ui.me;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.CardTransformer;
import com.galvania.adapter.ViewPagerCardAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.LevelBean;
import com.galvania.databinding.ActivityLevelBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

import java.util.ArrayList;
import java.util.List;

public class LevelActivity extends BaseActivity {

    private List<String> info = new ArrayList<>();

    @Override
    public void onCreates(Bundle savedInstanceState) {
        // Kept as a local that the callbacks below capture, which works because it is effectively
        // final.
        ActivityLevelBinding levelBinding = DataBindingUtil.setContentView(this, R.layout.activity_level);
        levelBinding.levelBack.setOnClickListener(view -> finish());

        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/public/user-level/list")
                .execute(new NetCallbackBase<List<LevelBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<LevelBean> response) {
                        super.onResult(success, msg, response);
                        if (success) {
                            // A null or empty list leaves the pager without an adapter and the
                            // labels with their layout text.
                            if(null != response && !response.isEmpty()) {
                                // The labels start from item 0 because the pager opens on its
                                // first page.
                                levelBinding.levelOne.setText(response.get(0).getName() + "折扣商品");
                                levelBinding.levelTwo.setText(response.get(0).getName() + "积分兑换商品");
                                levelBinding.levelThree.setText(response.get(0).getName() + "专享教学视频");

                                levelBinding.levelVp.setAdapter(new ViewPagerCardAdp(context, response));
                                // Keeps two pages on each side of the current one attached.
                                levelBinding.levelVp.setOffscreenPageLimit(2);
                                levelBinding.levelVp.setPageMargin(30);
                                // Lets neighbouring cards draw outside the pager's bounds, which
                                // works together with the 30 pixel margin between pages.
                                levelBinding.levelVp.setClipChildren(false);
                                // Passing true reverses the drawing order of the pages while the
                                // transformer runs.
                                levelBinding.levelVp.setPageTransformer(true, new CardTransformer());
                                levelBinding.levelVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // Repeats the label text using the level name of the newly
                                        // selected card.
                                        levelBinding.levelOne.setText(response.get(position).getName() + "折扣商品");
                                        levelBinding.levelTwo.setText(response.get(position).getName() + "积分兑换商品");
                                        levelBinding.levelThree.setText(response.get(position).getName() + "专享教学视频");
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                            }
                        }
                    }
                }, new TypeToken<List<LevelBean>>() {
                });
    }

    @Override
    public void onClick(View view) {

    }
}
