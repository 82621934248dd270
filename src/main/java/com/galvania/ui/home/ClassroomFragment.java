/*
 * Shows two lists on one screen, switched by a radio group: current live classes (type 1) in one
 * RecyclerView and recorded playbacks (type 3) in another. Each tab has its own loader that shows
 * a loading indicator, makes its own list the visible one and sends the access token when one is
 * stored. It then replaces its list with the response or shows the empty view. onResume reloads
 * whichever tab is checked, and onPause cancels the live list adapter's countdown timer.
 */
package com.galvania.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ApplyTeacherAdp;
import com.galvania.adapter.ClassAdp;
import com.galvania.base.BaseFragment;
import com.galvania.bean.ApplyTeacherBean;
import com.galvania.bean.ClassBean;
import com.galvania.databinding.FragmentClassroomBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.tools.Constant;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.ui.comm.VideoActivity;
import com.galvania.utils.SPutils;

import java.util.ArrayList;
import java.util.List;

//课堂
public class ClassroomFragment extends BaseFragment {

    FragmentClassroomBinding classroomBinding;

    private ClassAdp classAdp;
    /**
     * Backing list of the live class adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<ClassBean> list = new ArrayList<>();

    private ApplyTeacherAdp applyTeacherAdp;

    /**
     * Backing list of the playback adapter, refilled in place the same way.
     */
    private List<ApplyTeacherBean> beans = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        classroomBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_classroom, container, false);
        return classroomBinding.getRoot();
    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        initAdp();
        // Hides the empty view on each tab switch so it does not cover the list being loaded; the
        // new tab's loader shows it again if the response is empty.
        classroomBinding.teachClassRg.setOnCheckedChangeListener((group, checkedId) -> {
            classroomBinding.emptyView.setVisibility(View.GONE);
            if (checkedId == R.id.teach_class_1) {
                initData();
            } else {
                initDatas();
            }
        });
        // Starts with the playback list visible; onResume then calls a loader that sets both
        // lists' visibility for the checked tab.
        classroomBinding.classroomRv.setVisibility(View.GONE);
        classroomBinding.classroomHistoryRv.setVisibility(View.VISIBLE);
    }

    private void initAdp() {
        // The margins are in pixels, 20 on every side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Constant.height66);
        layoutParams.leftMargin = 20;
        layoutParams.rightMargin = 20;
        layoutParams.topMargin = 20;
        layoutParams.bottomMargin = 20;
        classAdp = new ClassAdp(list, layoutParams);
        classroomBinding.classroomRv.setLayoutManager(new LinearLayoutManager(mContext));
        classroomBinding.classroomRv.setAdapter(classAdp);
        applyTeacherAdp = new ApplyTeacherAdp(beans, true);
        classroomBinding.classroomHistoryRv.setLayoutManager(new LinearLayoutManager(mContext));
        classroomBinding.classroomHistoryRv.setAdapter(applyTeacherAdp);
        // Tapping a playback needs a stored access token, otherwise the login screen opens. A
        // signed-up entry opens the video player with its live id, playback URL and cover picture;
        // otherwise the teacher class screen opens with only the live id.
        applyTeacherAdp.setOnRecyclerViewItemClickListener((v, position) -> {
            if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            if (beans.get(position).isSignUpStatus()) {
                startActivity(new Intent(mContext, VideoActivity.class)
                        .putExtra("id", String.valueOf(beans.get(position).getLiveId()))
                        .putExtra("url", beans.get(position).getPlayBackUrl())
                        .putExtra("videoPic", beans.get(position).getPicUrl()));
            } else {
                startActivity(new Intent(mContext, ClassroomTeacherActivity.class)
                        .putExtra("id", String.valueOf(beans.get(position).getLiveId())));
            }
        });
    }

    /**
     * Reloads on every resume, so data refreshes after returning from login, the player or the
     * teacher screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (classroomBinding.teachClassRg.getCheckedRadioButtonId() == R.id.teach_class_1) {
            initData();
        } else {
            initDatas();
        }
    }

    /**
     * Loads the live class list; it has the same shape as initDatas but uses its own URL, type 1
     * and list.
     */
    private void initData() {
        showLoading(null);
        classroomBinding.classroomRv.setVisibility(View.VISIBLE);
        classroomBinding.classroomHistoryRv.setVisibility(View.GONE);
        NetService service = NetService.create(mContext).get().addUrl("https://api.shop.example/public/live/list");
        // The token header is added only when a token is stored, so guests still get the public
        // list.
        if (!TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
            service.addHeaderToken();
        }
        service.addParam("type", 1).execute(new NetCallbackBase<List<ClassBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<ClassBean> bean) {
                super.onResult(success, msg, bean);
                dismissLoading();
                // On failure only the loading indicator is dismissed; the list and empty view stay
                // as they were.
                if (success) {
                    if (bean != null && bean.size() > 0) {
                        list.clear();
                        list.addAll(bean);
                        classAdp.notifyDataSetChanged();
                        classroomBinding.emptyView.setVisibility(View.GONE);
                    } else {
                        list.clear();
                        classAdp.notifyDataSetChanged();
                        classroomBinding.emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new TypeToken<List<ClassBean>>() {
        });
    }

    private void initDatas() {
        showLoading(null);
        classroomBinding.classroomHistoryRv.setVisibility(View.VISIBLE);
        classroomBinding.classroomRv.setVisibility(View.GONE);
        NetService service = NetService.create(mContext).get().addUrl("https://api.shop.example/public/live/history/back/play");
        if (!TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
            service.addHeaderToken();
        }
        service.addParam("type", 3).execute(new NetCallbackBase<List<ApplyTeacherBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<ApplyTeacherBean> bean) {
                super.onResult(success, msg, bean);
                dismissLoading();
                if (success) {
                    if (bean != null && bean.size() > 0) {
                        beans.clear();
                        beans.addAll(bean);
                        applyTeacherAdp.notifyDataSetChanged();
                        classroomBinding.emptyView.setVisibility(View.GONE);
                    } else {
                        beans.clear();
                        applyTeacherAdp.notifyDataSetChanged();
                        classroomBinding.emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new TypeToken<List<ApplyTeacherBean>>() {
        });
    }

    /**
     * Stops the adapter's countdown while the fragment is paused; setting the field to null makes
     * a later pause skip the cancel.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (classAdp.countDownTimer != null) {
            classAdp.countDownTimer.cancel();
            classAdp.countDownTimer = null;
        }
    }
}
