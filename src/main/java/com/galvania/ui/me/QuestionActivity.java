/*
 * Shows help-center questions fetched once from all-problem and displayed by QuestionAdp, with
 * links out to details, per-category lists and a QQ chat. A detail click opens WebViewAty on
 * problem-detail with the question id appended. A more click starts QuestionListActivity with the
 * title and id extras that activity reads. The QQ button opens a chat only when a QQ client is
 * available and an activity can handle the chat URI, and otherwise shows a toast.
 */
package com.galvania.ui.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.QuestionAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.QuestionBean;
import com.galvania.databinding.ActivityQuestionBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {

    private QuestionAdp questionAdp;
    private List<QuestionBean> questionBeans = new ArrayList<>();

    @Override
    public void onCreates(Bundle savedInstanceState) {

        ActivityQuestionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_question);
        binding.questionBack.setOnClickListener(view -> finish());

        binding.questionRv.setLayoutManager(new LinearLayoutManager(context));
        questionAdp = new QuestionAdp(questionBeans);
        binding.questionRv.setAdapter(questionAdp);
        questionAdp.setOnDetailClick(integer -> startActivity(new Intent(context, WebViewAty.class).putExtra("title", "问题详情").putExtra("url", "https://api.shop.example/public/call-center/problem-detail?id=" + integer)));
        questionAdp.setOnMoreClick((integer, title) -> startActivity(new Intent(context, QuestionListActivity.class).putExtra("title", title).putExtra("id", integer)));

        binding.questionQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(ShareUtils.isQQClientAvailable(context)){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10000000"));
                    // queryIntentActivities is checked first because startActivity throws
                    // ActivityNotFoundException when nothing can handle the URI.
                    if (isValidIntent(context, intent)){
                        startActivity(intent);
                    }
                }else{
                    Toast.makeText(context,"您还没有安装QQ，请先安装QQ客户端",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A single request with no paging; a failed or null result leaves the list empty.
        NetService.create(context).get()
                .addUrl("https://api.shop.example/public/call-center/all-problem")
                .execute(new NetCallbackBase<List<QuestionBean>>() {
                    @Override
                    public void onResult(boolean success, String des, List<QuestionBean> questionBeans) {
                        super.onResult(success, des, questionBeans);

                        if (!success || questionBeans == null) return;
                        // The callback parameter shadows the field, so the qualified name targets
                        // the adapter's list.
                        QuestionActivity.this.questionBeans.addAll(questionBeans);
                        questionAdp.notifyDataSetChanged();
                    }
                }, new TypeToken<List<QuestionBean>>() {
                });

    }

    /**
     * Returns true when at least one activity matches the intent; with flags 0, matches are not
     * limited to activities that accept the default category.
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List activities = packageManager.queryIntentActivities(intent, 0);
        return !activities.isEmpty();
    }

    @Override
    public void onClick(View view) {

    }
}
