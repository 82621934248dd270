/*
 * Shows the questions of one help-center category, opened from QuestionActivity with the category
 * title and id as extras. It fetches the category's list once from problem-list, appends it to
 * callCenterBeans for QuestionAdapter, and opens the problem-detail page of each tapped question
 * in WebViewAty.
 */
package com.galvania.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.QuestionAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.bean.QuestionBean;
import com.galvania.databinding.ActivityQuestionListBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.WebViewAty;

import java.util.ArrayList;
import java.util.List;

public class QuestionListActivity extends BaseActivity {

    private List<QuestionBean.CallCenterBean> callCenterBeans = new ArrayList<>();
    private QuestionAdapter questionAdapter;
    @Override
    public void onCreates(Bundle savedInstanceState) {

        ActivityQuestionListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_question_list);

        // The title extra is shown as given; a missing extra yields null, which the text view
        // shows as empty.
        binding.questionListTitle.setText(getIntent().getStringExtra("title"));
        binding.questionListBack.setOnClickListener(view -> finish());

        questionAdapter = new QuestionAdapter(callCenterBeans);
        binding.questionListRv.setLayoutManager(new LinearLayoutManager(context));
        binding.questionListRv.setAdapter(questionAdapter);

        NetService.create(context).get().addUrl("https://api.shop.example/public/call-center/problem-list")
                .addParam("id",getIntent().getIntExtra("id",-1))
                .execute(new NetCallbackBase<List<QuestionBean.CallCenterBean>>() {
                    @Override
                    public void onResult(boolean success, String des, List<QuestionBean.CallCenterBean> callCenterBeans) {
                        super.onResult(success, des, callCenterBeans);
                        if (!success || callCenterBeans == null) return;
                        // The callback parameter shadows the field, hence the qualified name for
                        // the list the adapter holds.
                        QuestionListActivity.this.callCenterBeans.addAll(callCenterBeans);
                        questionAdapter.notifyDataSetChanged();
                    }
                }, new TypeToken<List<QuestionBean.CallCenterBean>>() {
                });

        // The id is read from the list at click time, so position must index the rows currently in
        // callCenterBeans.
        questionAdapter.setOnRecyclerViewItemClickListener((itemView, position) -> startActivity(new Intent(context, WebViewAty.class).putExtra("title", "问题详情").putExtra("url", "https://api.shop.example/public/call-center/problem-detail?id=" + callCenterBeans.get(position).getId())));

    }

    @Override
    public void onClick(View view) {

    }
}
