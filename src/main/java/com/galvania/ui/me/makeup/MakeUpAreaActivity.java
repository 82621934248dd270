/*
 * Shows a makeup artist's dashboard and sends each tile tap to a screen or a popup flow. initData
 * fetches the artist record on every resume and caches fields in the activity: balance, frozen
 * balance, train status, fee status and fee. onClick reads these cached fields later, so a tap
 * before the first successful load sees the defaults. Null fields make the profile, video and
 * balance tiles ignore taps, and trainStatus 0 sends the work tile into the certification popup.
 * The work tile either runs certificate entry, typed or scanned through the capture screen with
 * the result returned via onActivityResult, or, once trainStatus is 4, checks fee payment before
 * opening shop selection.
 */
package com.galvania.ui.me.makeup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.MakerAreaBean;
import com.galvania.databinding.ActivityMakeUpAreaBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.net.okhttp.utils.JSONUtils;
import com.galvania.ui.me.balance.BalanceActivity;
import com.galvania.utils.CommomDialog;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.StringUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.ApprovePop;
import com.galvania.widget.CredentialPop;

import java.util.List;

/**
 * 化妆师专区
 */
public class MakeUpAreaActivity extends BaseActivity {
    private ActivityMakeUpAreaBinding makeUpAreaBinding;
    /**
     * Raw balance strings from the last successful load; they stay null until then, and while null
     * the balance tile ignores taps.
     */
    private String balance, frezenBalance;
    private String membershipFee;
    /**
     * Copied from the server record: 4 lets the work tile go to the fee check, 0 lets the popup's
     * second button open training signup, and any other value shows the already-signed-up toast.
     */
    private int trainStatus;
    /**
     * Created on the first work-tile tap and reused afterwards, so its listener is registered only
     * once; scan results are written into its no field.
     */
    private CredentialPop credentialPop;
    /**
     * Replaced by each certification answer; onBackPressed and onDestroy dismiss whichever
     * instance is current.
     */
    private ApprovePop approvePop;

    /**
     * Whole record from the last successful load, passed on to the profile screen; null until a
     * load succeeds.
     */
    private MakerAreaBean makerAreaBean;
    /**
     * Fee pay status from the server record: 0 or 2 shows the pay dialog, and any other value
     * opens shop selection.
     */
    private int state;

    /**
     * Back finishes directly and every other tile is routed through onClick by view id; nothing is
     * loaded here because onResume does it.
     */
    @Override
    public void onCreates(Bundle savedInstanceState) {
        makeUpAreaBinding = DataBindingUtil.setContentView(this, R.layout.activity_make_up_area);
        makeUpAreaBinding.areaBack.setOnClickListener(view -> finish());
        makeUpAreaBinding.areaPreOrder.setOnClickListener(this);
        makeUpAreaBinding.areaPreWork.setOnClickListener(this);
        makeUpAreaBinding.areaWorkTime.setOnClickListener(this);
        makeUpAreaBinding.areaMyInfo.setOnClickListener(this);
        makeUpAreaBinding.areaBillDetail.setOnClickListener(this);
        makeUpAreaBinding.areaAccount.setOnClickListener(this);
        makeUpAreaBinding.areaUpdateVideo.setOnClickListener(this);
    }

    /**
     * Reloads on every resume, so coming back from payment, training signup or other screens
     * refreshes the fee status, train status and balances.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * GET with the auth token; on failure nothing is updated and the previously cached values stay
     * in place.
     */
    private void initData() {
        NetService.create(context).get()
                .addUrl("https://api.salon.example/app/dresser/dresser-data")
                .addHeaderToken()
                .execute(new NetCallbackBase<MakerAreaBean>() {
                    @Override
                    public void onResult(boolean success, String msg, MakerAreaBean makerAreaBean) {
                        super.onResult(success, msg, makerAreaBean);
                        if (success) {
                            // Assigns the outer field, not the callback parameter of the same
                            // name, so later taps see this record.
                            MakeUpAreaActivity.this.makerAreaBean = makerAreaBean;
                            state = makerAreaBean.getMembershipFeePayStatus();
                            ImageUtil.displayCircleImg(context, makeUpAreaBinding.areaImg, makerAreaBean.getAvatar(), R.drawable.img_tx1);
                            makeUpAreaBinding.areaIncomeMonth.setText(makerAreaBean.getMonthIncome());
                            makeUpAreaBinding.areaIncomeToday.setText(makerAreaBean.getDailyIncome());
                            makeUpAreaBinding.areaIncomeLeft.setText(makerAreaBean.getBalance());
                            balance = makerAreaBean.getBalance();
                            trainStatus = makerAreaBean.getTrainStatus();
                            frezenBalance = makerAreaBean.getFrozenBalance();

                            makeUpAreaBinding.areaName.setText(makerAreaBean.getRealName());
                            makeUpAreaBinding.areaLevel.setText(makerAreaBean.getLevelName());

                            // A zero order count hides the badge instead of showing 0; a count of
                            // 3 shows "3".
                            if (makerAreaBean.getOrderCount() == 0) {
                                makeUpAreaBinding.areaPreNum.setVisibility(View.GONE);
                            } else {
                                makeUpAreaBinding.areaPreNum.setVisibility(View.VISIBLE);
                                makeUpAreaBinding.areaPreNum.setText(String.valueOf(makerAreaBean.getOrderCount()));
                            }
                            membershipFee = makerAreaBean.getMembershipFee();
                        }
                    }
                }, MakerAreaBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_pre_order://预约队列
                startActivity(new Intent(this, PreOrderListActivity.class));
                break;
            case R.id.area_pre_work://预约上班
                // Any train status other than 4 goes to certificate entry, including the default 0
                // before the first load.
                if (trainStatus != 4) {//未培训认证
                    // The popup and its listener are built only on the first tap and later taps
                    // just re-show the same instance; the listener reads trainStatus and
                    // membershipFee from fields at click time, so refreshed values apply.
                    if (credentialPop == null) {
                        credentialPop = new CredentialPop(context);
                        credentialPop.setFocusable(true);
                        credentialPop.showAtLocation(makeUpAreaBinding.makeUpLl, Gravity.CENTER, 0, 0);
                        credentialPop.setOnClickListener(new CredentialPop.OnClick() {
                            @Override
                            public void clickListener(boolean param) {
                                if (param) {//确认
                                    // Reads the entry field, which may already hold text put there
                                    // by a QR scan.
                                    String certNo = credentialPop.no.getText().toString();
                                    // Empty input stops here with a toast and sends no request.
                                    if (TextUtils.isEmpty(certNo)) {
                                        ToastUtil.showShort(context, "请输入您的证书编号");
                                        return;
                                    }
                                    NetService.create(context).post()
                                            .addUrl("https://api.salon.example/app/dresser/authentication")
                                            .addHeaderToken()
                                            .addParam("certificationNumber", certNo)
                                            .execute(new NetCallbackBase<String>() {
                                                @Override
                                                public void onResult(boolean success, String msg, String s) {
                                                    super.onResult(success, msg, s);
                                                    if (success) {
                                                        // The answer is JSON carrying an
                                                        // authenticationStatus flag, and the entry popup
                                                        // closes whether the flag is true or false.
                                                        boolean authenticationStatus = JSONUtils.getBoolean(s, "authenticationStatus");
                                                        credentialPop.dismiss();
                                                        // Icon, texts, buttons and listener come from this answer, so a
                                                        // number accepted after a refused one shows its own result.
                                                        approvePop = new ApprovePop(context, authenticationStatus ? R.drawable.icon_renzhengchenggong : R.drawable.icon_renzhengshibai,
                                                                authenticationStatus ? "恭喜您通过认证" : "认证失败",
                                                                authenticationStatus ? "缴费后可以在平台预约门店上班哦，更多门店等你来选，快来加入吧~" : "您输入的证书编号不正确，请确认后重新输入",
                                                                authenticationStatus ? "去缴费" : "重新输入", "取消");
                                                        approvePop.showAtLocation(makeUpAreaBinding.makeUpLl, Gravity.CENTER, 0, 0);
                                                        approvePop.setOnClickListener(new ApprovePop.OnClick() {
                                                            @Override
                                                            public void clickListener(boolean parma) {
                                                                if (authenticationStatus) {//通过认证
                                                                    if (parma) {//去缴费
                                                                        startActivity(new Intent(MakeUpAreaActivity.this, JoinVipActivity.class).putExtra("price", membershipFee));
                                                                    } else {//取消
                                                                        // Cancel after passing reloads the record so the
                                                                        // screen picks up the new train status.
                                                                        initData();
                                                                    }
                                                                } else {//认证失败
                                                                    if (parma) {//重新输入
                                                                        // Retry re-shows the same entry popup instance; its
                                                                        // field is not cleared here.
                                                                        credentialPop.showAtLocation(makeUpAreaBinding.makeUpLl, Gravity.CENTER, 0, 0);
                                                                    }
                                                                }
                                                                // Runs for every button, so the approval popup
                                                                // closes even when cancel after a failure does
                                                                // nothing else.
                                                                approvePop.dismiss();
                                                            }
                                                        });
                                                    }
                                                }
                                            }, String.class);
                                } else {//报名培训
                                    // Only train status 0 opens signup and closes the popup; any
                                    // other value below 4 keeps the popup open and shows a toast.
                                    if (trainStatus == 0) {
                                        startActivity(new Intent(context, ApplyTrainActivity.class));
                                        credentialPop.dismiss();
                                    } else {
                                        ToastUtil.showShort(context, "您已报名，请勿重复报名");
                                    }
                                }
                            }

                            @Override
                            public void scanClickListener() {
                                //扫描二维码
                                AndPermission.with(context).permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        //调用第三方库
                                        Intent intent = new Intent(MakeUpAreaActivity.this, CaptureActivity.class);
                                        ZxingConfig config = new ZxingConfig();
                                        config.setFullScreenScan(false);//只在扫描框中扫描
                                        intent.putExtra("zxingConfig", config);
                                        // The scanned text comes back through onActivityResult
                                        // under REQUEST_CODE_SCAN.
                                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                                    }
                                }).onDenied(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        // The package: URI points the settings intent at this
                                        // app's own details page.
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        Toast.makeText(MakeUpAreaActivity.this, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                                    }
                                }).start();
                            }
                        });
                    } else {
                        credentialPop.showAtLocation(makeUpAreaBinding.makeUpLl, Gravity.CENTER, 0, 0);
                    }
                } else {
                    //已缴费能预约上班，否则提示缴费
                    if (state == 0 || state == 2) {//未缴费
                        // Confirm opens the join screen with the cached fee, and both buttons
                        // dismiss the dialog.
                        CommomDialog dialog = new CommomDialog(context, R.style.zpw_dialog, "用户未缴费，暂不能使用！", (dialog1, confirm) -> {
                            if (confirm) {
                                //去缴费
                                startActivity(new Intent(this, JoinVipActivity.class).putExtra("price", membershipFee));
                                dialog1.dismiss();
                            } else {
                                //不缴费
                                dialog1.dismiss();
                            }
                        }).setPositiveButton("去缴费").setNegativeButton("取消").setTitle("温馨提示");
                        dialog.show();
                    } else//已缴费能预约上班
                        startActivity(new Intent(this, ChooseShopActivity.class));
                }
                break;
            case R.id.area_work_time://上班时间
                startActivity(new Intent(this, RecordListActivity.class));
                break;
            case R.id.area_my_info://个人信息
                // Null before the first successful load, so the tap is ignored.
                if (makerAreaBean == null) {
                    break;
                }
                startActivity(new Intent(this, MakerInfoShowActivity.class).putExtra("makerAreaBean", makerAreaBean));
                break;
            case R.id.area_bill_detail://账单明细
                startActivity(new Intent(this, MakeUpBillingDetailsAty.class));
                break;
            case R.id.area_account://账户余额
                // Both strings must be loaded; otherwise the tap is ignored.
                if (balance == null || frezenBalance == null) {
                    break;
                }
                // The balance is scaled by 100 through StringUtil.muls and sent as an int, so
                // "12.34" should arrive as 1234, while the frozen balance is sent unscaled as a
                // double. parseDouble and parseInt throw NumberFormatException on non-numeric
                // text.
                startActivity(new Intent(this, BalanceActivity.class)
                        .putExtra("balance", Integer.parseInt(StringUtil.muls(Double.parseDouble(balance), 100.0)))
                        .putExtra("frezenBalance", Double.parseDouble(frezenBalance))
                        .putExtra("type", 2));
                break;
            case R.id.area_update_video://教学视频
                // makerAreaBean is null until the first successful load; the tap does nothing then.
                if (makerAreaBean == null) {
                    break;
                }
                startActivity(new Intent(this, MyTeachActivity.class).putExtra("videoAllowable", makerAreaBean.getVideoAllowable()));
                break;
            default:
                break;
        }
    }

    /**
     * Request code shared by the scan launch and onActivityResult, so only this activity's own
     * scan result is taken.
     */
    private int REQUEST_CODE_SCAN = 111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful scans are used; a cancelled scan or another request code is ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                if (credentialPop != null) {
                    // Puts the decoded content into the entry field for the user to confirm; it is
                    // not submitted automatically.
                    credentialPop.no.setText(content);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes any open popup before handing the back press to the superclass.
        if (credentialPop != null && credentialPop.isShowing()) {
            credentialPop.dismiss();
        }
        if (approvePop != null && approvePop.isShowing()) {
            approvePop.dismiss();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Popups are dismissed and released only if still showing; a hidden popup keeps its
        // reference.
        if (credentialPop != null && credentialPop.isShowing()) {
            credentialPop.dismiss();
            credentialPop = null;
        }
        if (approvePop != null && approvePop.isShowing()) {
            approvePop.dismiss();
            approvePop = null;
        }
    }
}
