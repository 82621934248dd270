/*
 * Search entry screen. Pressing the keyboard's search action saves the typed text through SPutils
 * and opens SearchResultsAty with it; tapping a history chip opens results for that entry. Each
 * onResume rebuilds the chips in AutoFlowLayout from SPutils.getHistory. When that returns null, a
 * single placeholder chip is shown and chip taps are ignored. Clearing history asks for
 * confirmation first and then hides the history section.
 */
package com.galvania.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivitySearchBinding;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.LogUtil;
import com.galvania.utils.SPutils;
import com.galvania.widget.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAty extends BaseActivity {


    ActivitySearchBinding searchBinding;

    private LayoutInflater mLayoutInflater;
    /**
     * Chip texts in display order; the chip click handler indexes this list by position.
     * updataHistory replaces it on every resume.
     */
    List<String> hisoryData;
    /**
     * True only while the chips show the placeholder text because the stored history was null;
     * chip taps return early while it is set.
     */
    private boolean showingPlaceholder;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        searchBinding = DataBindingUtil.setContentView(this,R.layout.activity_search);

        mLayoutInflater = LayoutInflater.from(this);

        searchBinding.searchCancel.setOnClickListener(this);
        searchBinding.searchDel.setOnClickListener(this);

        hisoryData=new ArrayList<>();

        searchBinding.editShopSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isConsume=false;
                // Only the search action is handled. Returning false for other actions leaves them
                // to the default handling. The text is passed on as it is, even when empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    jumpToAty(searchBinding.editShopSearchName.getText().toString(), 0, 0);
                    isConsume = true;

                }
                return isConsume;
            }
        });


        searchBinding.aflCotent.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (showingPlaceholder) {
                    return;
                }
                // Opens results for the tapped entry without saving it to history again, unlike
                // jumpToAty.
                startActivity(new Intent(context,SearchResultsAty.class).putExtra("shopName",hisoryData.get(position).toString()));
                finish();
            }
        });
    }

    /**
     * Saves the query to history, opens the results screen with it as "shopName", and closes this
     * screen.
     */
    private void jumpToAty(String data, int type, int key) {

        //跳转至搜索结果页
        SPutils.saveHistory(context, data);
        startActivity(new Intent(context, SearchResultsAty.class).putExtra("shopName", data));
        finish();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, so the chips match the stored
        // history.
        updataHistory();
    }

    private void updataHistory() {

        // Empties the previous list before the field is pointed at the freshly loaded one.
        hisoryData.clear();
        hisoryData = SPutils.getHistory(context);
        // Must be set before the null check below, because the placeholder swap makes the list
        // non-null.
        showingPlaceholder = hisoryData == null;
        if (hisoryData == null) {
            hisoryData = new ArrayList<>();
            hisoryData.add("暂无历史记录");
        }


        LogUtil.d("hisoryData", hisoryData.toString());

        // 清除上次显示的记录，避免重复添加
        searchBinding.aflCotent.removeAllViews();
        for (int i = 0; i < hisoryData.size(); i++) {
            // Each chip is inflated without a parent and then added to the flow layout.
            View view = mLayoutInflater.inflate(R.layout.item_search_layout, null);
            TextView tv = (TextView) view.findViewById(R.id.item_search_name);
            tv.setText(hisoryData.get(i));

            searchBinding.aflCotent.addView(view);
        }
        // An empty stored list hides the section. A null one shows it with the single placeholder
        // chip, because the list then has one entry.
        if (hisoryData.size() == 0) {
            searchBinding.searchHisRelative.setVisibility(View.GONE);
        } else {
            searchBinding.searchHisRelative.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_cancel:
                finish();
                break;

            case R.id.search_del:
                // A confirm dialog; "取消" gets a null listener.
                DialogUtils.showDialog(context, "提醒", "确定清空搜索历史吗？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the stored history and hides the section. The chips and
                        // hisoryData are rebuilt on the next onResume.
                        SPutils.deleteHistory(context);
                        searchBinding.searchHisRelative.setVisibility(View.GONE);

                    }
                }, "取消", null);
                break;
        }
    }
}
