/*
 * Full-screen first-run guide that shows five image pages in a ViewPager through VPageAdp. The
 * skip text and a tap on the last page's image do the same thing: they store isFirst as false with
 * SPutils, open MainActivity and finish. Finishing keeps the guide off the back stack.
 */
package com.galvania.ui.comm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galvania.R;
import com.galvania.adapter.VPageAdp;
import com.galvania.ui.MainActivity;
import com.galvania.utils.SPutils;

import java.util.ArrayList;
import java.util.List;

public class GuideAty extends Activity {

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.start_activity_guide_layout);

        viewPager = (ViewPager) findViewById(R.id.vpager_guide_layout);
        List<View> views = new ArrayList<>();
        // Pages 1 and 2 inflate the same layout, so both look up iv_start_guide_bg and differ only
        // by the image set below; pages 3 to 5 use layouts whose image id is iv_start_guide_bg3.
        View page1 = getLayoutInflater().inflate(R.layout.start_activity_guide_1, null);
        View page2 = getLayoutInflater().inflate(R.layout.start_activity_guide_1, null);
       View page3 = getLayoutInflater().inflate(R.layout.start_activity_guide_3, null);
       View page4 = getLayoutInflater().inflate(R.layout.start_activity_guide_4, null);
       View page5 = getLayoutInflater().inflate(R.layout.start_activity_guide_5, null);
        ImageView iv_pager_guide1 =  page1.findViewById(R.id.iv_start_guide_bg);
        ImageView iv_pager_guide2 =  page2.findViewById(R.id.iv_start_guide_bg);
        ImageView iv_pager_guide3 = page3.findViewById(R.id.iv_start_guide_bg3);
        ImageView iv_pager_guide4 =  page4.findViewById(R.id.iv_start_guide_bg3);
        ImageView iv_pager_guide5 =  page5.findViewById(R.id.iv_start_guide_bg3);
        iv_pager_guide1.setImageResource(R.mipmap.a_img_sliding_1);
        iv_pager_guide2.setImageResource(R.mipmap.a_img_sliding_2);
        iv_pager_guide3.setImageResource(R.mipmap.a_img_sliding_3);
        iv_pager_guide4.setImageResource(R.mipmap.a_img_sliding_4);
        iv_pager_guide5.setImageResource(R.mipmap.a_img_sliding_5);
        views.add(page1);
        views.add(page2);
        views.add(page3);
        views.add(page4);
        views.add(page5);
        // The list order is the swipe order, and page5 has to stay last for the tap handler below
        // to sit on the final page.
        viewPager.setAdapter(new VPageAdp(views));
        final TextView jump = findViewById(R.id.jump);
        jump.setOnClickListener(v -> {
            // Writing false before leaving marks the guide as seen; the same three steps repeat in
            // the last-page handler, so change both together.
            SPutils.save(GuideAty.this, "isFirst", false);//保存第一次启动状态
            startActivity(new Intent(GuideAty.this, MainActivity.class));
            finish();
        });

        // Only the last page's image ends the guide on tap; the earlier pages get no click handler
        // here.
        page5.findViewById(R.id.iv_start_guide_bg3).setOnClickListener(v -> {
            SPutils.save(GuideAty.this, "isFirst", false);//保存第一次启动状态
            startActivity(new Intent(GuideAty.this, MainActivity.class));
            finish();
        });
    }
}
