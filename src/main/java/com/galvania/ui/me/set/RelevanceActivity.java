/*
 * Lists the user's linked third-party accounts and lets each one be linked or unlinked. The list
 * comes from the thirdpartyList endpoint and is reloaded after every successful bind or unbind and
 * on each resume. Tapping a linked row asks for confirmation and then posts an unbind. Tapping an
 * unlinked row opens the QQ or WeChat login through ShareSDK, and the returned user id goes to
 * RelevanceViewModel, whose bind status LiveData is observed here. A WeChat event from EventBus
 * opens BindMobileAtyX once per activity instance.
 */
package com.galvania.ui.me.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.RelevanceAdp;
import com.galvania.base.BaseActivity;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.RelevanceBean;
import com.galvania.databinding.ActivityRelevanceBinding;
import com.galvania.event.WXEvevt;
import com.galvania.model.bean.Lcee;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.BindMobileAtyX;
import com.galvania.utils.CommomDialog;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;
import com.galvania.viewmodel.RelevanceViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RelevanceActivity extends BaseActivity {
    /**
     * Holds the same list instance that is passed to the adapter, so its contents are refilled in
     * place and never reassigned.
     */
    List<RelevanceBean> relevanceBeanList;
    RelevanceAdp relevanceAdp;
    RelevanceViewModel viewModel;
    @Override
    public void onCreates(Bundle savedInstanceState) {
        // Registration must happen before any WXEvevt is posted, and it is undone in onDestroy.
        EventBus.getDefault().register(this);
        ActivityRelevanceBinding relevanceBinding= DataBindingUtil.setContentView(this, R.layout.activity_relevance);
        relevanceBinding.relevanceBack.setOnClickListener(this);
        viewModel= ViewModelProviders.of(this).get(RelevanceViewModel.class);
        // The view model is given this activity as its context before bindAccount can be called.
        viewModel.setMContext(this);
        viewModel.getBindStatus().observe(this, new Observer<Lcee<String>>() {
            @Override
            public void onChanged(Lcee<String> stringLcee) {
                // Non-null data means the bind succeeded, so the list is reloaded to show the new
                // state; otherwise the error text is shown.
                if(stringLcee.getData()!=null){
                    ToastUtil.showShort(RelevanceActivity.this,"绑定成功~");
                    getRelevanList();
                }else {
                    ToastUtil.showShort(RelevanceActivity.this,stringLcee.getError());
                }
            }
        });
        relevanceBeanList=new ArrayList<>();
        relevanceAdp=new RelevanceAdp(relevanceBeanList);
        relevanceBinding.relevaRecycleView.setLayoutManager(new LinearLayoutManager(this));
        relevanceBinding.relevaRecycleView.setAdapter(relevanceAdp);
        relevanceAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Bound rows offer unlinking behind a confirm dialog naming the platform; unbound
                // rows start a login, with any type other than "qq" treated as WeChat.
                if(relevanceBeanList.get(position).isBindStatus()){
                    new CommomDialog(context, R.style.zpw_dialog, "确定要解除账号与" + relevanceBeanList.get(position).getName() + "的关联吗？", (dialog, confirm) -> {
                        if (confirm) {
                            cancelBind(position);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定").setNegativeButton("取消").setTitle("温馨提示").show();
                }else {
                    if("qq".equals(relevanceBeanList.get(position).getType())){
                        showWBLogin(QQ.NAME);
                    }else {
                        showWBLogin(Wechat.NAME);
                    }
                }
            }
        });
        getRelevanList();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list whenever the screen returns to the front, for example after
        // BindMobileAtyX closes.
        getRelevanList();
    }
    /**
     * 弹出第三方平台的登录界面
     */
    private void showWBLogin(String name) {
        Platform plat = ShareSDK.getPlatform(name);
        // Clears any stored authorization so the platform asks the user to log in again instead of
        // reusing a cached account.
        plat.removeAccount(true);
        plat.isClientValid();
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                // The platform's user id from the login result becomes the open id sent to the
                // bind request.
                bind(arg0.getDb().getUserId(),"qq");
            }
            @Override
            public void onCancel(Platform arg0, int arg1) {
            }
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
            }
        });
        plat.SSOSetting(false);
        // Starts the platform login and user lookup; the outcome arrives in the listener set
        // above.
        plat.showUser(null);
    }
    private void bind(String openUid, String type){
        // Reads the stored "username" value, with an empty string as the fallback, as the phone
        // sent along with the bind.
        String phone = SPutils.get(this, "username", "").toString();
        viewModel.bindAccount(openUid,type,phone);
    }
    private void cancelBind(int position){
        NetService.create(context).post().addUrl("https://api.app.example/app/user/unbindPhoneUUid").addHeaderToken()
                .addParam("type", relevanceBeanList.get(position).getType())
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String msg, String data) {
                        super.onResult(success, msg, data);
                        if (success) {
                            ToastUtil.showShort(context,"解绑成功");
                            getRelevanList();
                        }
                    }
                }, String.class);
    }
    private void getRelevanList(){
        NetService.create(context).get().addUrl("https://api.app.example/app/user/thirdpartyList").addHeaderToken()
                .execute(new NetCallbackBase<List<RelevanceBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<RelevanceBean> data) {
                        super.onResult(success, msg, data);
                        if(success){
                            // Clears and refills the list instead of assigning a new one, because
                            // the adapter keeps a reference to this exact list.
                            relevanceBeanList.clear();
                            relevanceBeanList.addAll(data);
                            relevanceAdp.notifyDataSetChanged();
                        }
                    }
                },new TypeToken<List<RelevanceBean>>(){});
    }
    /**
     * Stays true until the first WXEvevt is handled, so later events do not open the bind screen
     * again.
     */
    private boolean isfrist=true;
    @Subscribe
    public void onEvent(WXEvevt event){
        if(isfrist){
            startActivity(new Intent(context, BindMobileAtyX.class).putExtra("type",2)
                    .putExtra("uuid",event.getUuid()).putExtra("openId",event.getOpenid()).putExtra("name","wechat"));
            isfrist=false;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.relevance_back:
                //返回
                finish();
                break;
        }
    }
}
