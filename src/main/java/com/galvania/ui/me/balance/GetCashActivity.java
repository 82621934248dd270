/*
 * Withdrawal screen: a detail request loads the available balance, the fee rules and the default
 * bank card. A text watcher recomputes the net amount as the user types, and the submit button
 * checks the entry against the balance and the fee before a confirmation dialog posts the
 * application. The launching intent's type extra goes with the detail and apply requests and is
 * passed on to the record screen. The watcher and click handlers read fields set by the detail
 * callback, so until that callback succeeds amount is null and the fee rules are zero. A
 * successful application opens the result screen, and when that screen returns this one closes
 * with RESULT_OK.
 */
package com.galvania.ui.me.balance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.BankBean;
import com.galvania.bean.GetCashBean;
import com.galvania.databinding.ActivityGetCashBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.StringUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.BankCardPop;

import java.util.List;

public class GetCashActivity extends BaseActivity {
    private ActivityGetCashBinding getCashBinding;
    //手续费
    private double poundage = 0.00;
    //可提现余额
    private String amount;
    //银行卡id
    private String bankId;
    //法人姓名
    private String realName;
    //法人身份证
    private String idCard;
    /**
     * Bank card picker, rebuilt on each tap of the bank row and dismissed and released on back
     * press.
     */
    private BankCardPop pop = null;
    /**
     * Index of the chosen card in the latest bank list, -1 until a list arrives. It is passed to
     * the picker to mark the current card and is reset to the last card flagged default whenever a
     * new list contains one.
     */
    private int currentPosition = -1;
    /**
     * True from the moment an apply request is sent until its result arrives; while it is true,
     * confirming the dialog again sends nothing.
     */
    private boolean haveUpdated = false;
    //实际到账金额
    private double actual;
    //手续费比例
    private double percentage;
    //按比例收取手续费的起始金额
    private double percentageAmount;


    /**
     * The layout is bound before initClick because the listeners attach to views of the binding;
     * initDate then starts the asynchronous detail load.
     */
    @Override
    public void onCreates(Bundle savedInstanceState) {
        getCashBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_cash);
        initClick();
        initDate();

        getCashBinding.getCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text and a lone point are skipped because parsing them would throw; in
                // that case the balance line is cleared.
                if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                    // Below percentageAmount the flat poundage is subtracted, so 500 with poundage
                    // 2 gives 498. From percentageAmount up, the fee is the entry times
                    // percentage, so 2000 at 0.005 gives a fee of 10 and a net of 1990. Until the
                    // detail request succeeds both values are 0, so every entry takes the
                    // percentage branch.
                    if (Double.parseDouble(s.toString()) < percentageAmount) {
                        actual = StringUtil.sub(Double.valueOf(s.toString()), poundage);
                        getCashBinding.getCashFee.setText("(提现手续费" + poundage + "元/笔)");
                    } else {
                        // actual briefly holds the fee so it can be shown in the fee label, then
                        // the next step replaces it with the net amount.
                        actual = Double.parseDouble(StringUtil.mul(Double.valueOf(s.toString()), percentage));
                        getCashBinding.getCashFee.setText("(提现手续费" + actual + "元/笔)");
                        actual = StringUtil.sub(Double.valueOf(s.toString()), actual);
                    }
                    // The balance is compared with the entered amount. A missing or zero balance or
                    // a balance below the entered amount shows "exceeded". Otherwise a positive net
                    // amount is shown, and zero or negative shows "fee insufficient".
                    getCashBinding.getCashBalance.setText((!TextUtils.isEmpty(amount) && Double.valueOf(amount) != 0 && !(Double.valueOf(amount) < Double.valueOf(s.toString()))) ? (
                            actual > 0 ? "实际到账：" + actual + "元" : "手续费不足") : "金额已超过可提现余额");
                } else {
                    getCashBinding.getCashBalance.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initDate() {
        // Loads the withdrawal detail for the intent's type. On failure nothing is set, so amount
        // stays null and both the fill-all and submit checks report insufficient funds.
        NetService.create(context)
                .get()
                .addUrl("https://api.wallet.example/app/withdrawal/detail")
                .addHeaderToken()
                .addParam("type", getIntent().getStringExtra("type"))
                .execute(new NetCallbackBase<GetCashBean>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, GetCashBean data) {
                        super.onResult(isSuccess, msg, data);
                        if (isSuccess) {
                            //0未添加；1已添加
                            getCashBinding.getCashEmptyCard.setVisibility(data.getBankStatus() == 0 ? View.VISIBLE : View.GONE);
                            getCashBinding.getCashFee.setText("(提现手续费" + data.getPoundage() + "元/笔)");
                            getCashBinding.getCashNote.setText(data.getBeCareful());
                            getCashBinding.getCashActual.setText("可提现金额" + data.getAmount() + "元");
                            // poundage and amount are kept for the watcher and for the fill-all
                            // and submit checks; amount stays a string and is parsed at each use.
                            poundage = data.getPoundage();
                            amount = data.getAmount();
                            //判断是否添加银行卡
                            if (!TextUtils.isEmpty(data.getBankLogo())) {
                                ImageUtil.displayClassCircleImg(context, getCashBinding.getCashBankImg, data.getBankLogo());
                            }
                            getCashBinding.getCashBankName.setText(data.getBankName());
                            getCashBinding.getCashBankId.setText(data.getBankInfo());
                            // bankId, realName and idCard seed the card picker, and bankId is the
                            // card sent with the application until the user picks another.
                            bankId = String.valueOf(data.getBankId());
                            realName = data.getRealname();
                            idCard = data.getIdcard();

                            percentageAmount = data.getPercentageAmount();
                            // percentage arrives as text and is parsed once here so the watcher
                            // can multiply by it directly.
                            percentage = Double.parseDouble(data.getPercentage());

                        }
                    }
                }, GetCashBean.class);
    }

    private void initClick() {
        getCashBinding.getCashBack.setOnClickListener(this);
        getCashBinding.getCashRecord.setOnClickListener(this);
        getCashBinding.getCashBank.setOnClickListener(this);
        getCashBinding.getCashAll.setOnClickListener(this);
        getCashBinding.getCashBtn.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_cash_back:
                if (pop != null) {
                    pop = null;
                }
                finish();
                break;
            //提现记录
            case R.id.get_cash_record:
                // The same type extra is passed on, so the record list queries the same kind of
                // withdrawal.
                startActivity(new Intent(this, GetCashRecordActivity.class).putExtra("type", getIntent().getStringExtra("type")));
                break;
            //提现银行卡
            case R.id.get_cash_bank:
                // The user's cards are fetched each time the bank row is tapped, and a fresh
                // picker is built from the result.
                NetService.create(context).get()
                        .addUrl("https://api.wallet.example/app/bankCard/list")
                        .addHeaderToken()
                        .execute(new NetCallbackBase<List<BankBean>>() {
                            @Override
                            public void onResult(boolean isSuccess, String msg, List<BankBean> data) {
                                super.onResult(isSuccess, msg, data);
                                if (isSuccess) {
                                    //隐藏键盘
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                    }
                                    // The loop does not stop at a match, so with several cards
                                    // flagged default the last one wins; with none flagged,
                                    // currentPosition keeps its previous value.
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i).isDeft()) {
                                            currentPosition = i;
                                        }
                                    }
                                    if (pop != null && pop.isShowing()) {
                                        pop.dismiss();
                                    }
                                    pop = new BankCardPop(GetCashActivity.this, data, bankId, currentPosition, realName, idCard);
                                    // Choosing a card updates the logo, name and number on screen
                                    // and the bankId later sent with the application, then closes
                                    // the picker.
                                    pop.listView.setOnItemClickListener((parent, view, position, id) -> {
                                        currentPosition = position;
                                        ImageUtil.displayClassCircleImg(context, getCashBinding.getCashBankImg, data.get(currentPosition).getLogo());
                                        getCashBinding.getCashBankName.setText(data.get(currentPosition).getBankName());
                                        getCashBinding.getCashBankId.setText(data.get(currentPosition).getBankCard());
                                        bankId = String.valueOf(data.get(currentPosition).getId());
                                        pop.dismiss();
                                    });
                                    pop.showAtLocation(getCashBinding.getCashRl, Gravity.CENTER, 0, 0);
                                }
                            }
                        }, new TypeToken<List<BankBean>>() {
                        });
                break;
            case R.id.get_cash_all:
                // Fill-all is refused when the balance is unknown or smaller than the flat fee.
                // Otherwise the full balance is written into the field, which fires the watcher
                // and so updates actual, and the cursor moves to the end.
                if (TextUtils.isEmpty(amount) || poundage > Double.valueOf(amount)) {
                    ToastUtil.showShort(context, "可提现金额不足");
                } else {
                    getCashBinding.getCash.setText(amount);
                    getCashBinding.getCash.setSelection(getCashBinding.getCash.getText().toString().length());
                }
                break;
            case R.id.get_cash_btn:
                // Checked first because Double.valueOf throws on empty text or a lone point.
                if (TextUtils.isEmpty(getCashBinding.getCash.getText().toString()) || ".".equals(getCashBinding.getCash.getText().toString())) {
                    ToastUtil.showShort(context, "请输入提现金额");
                    return;
                }
                // Rejects the entry when the balance is unknown, when the fee exceeds the balance,
                // or when the fee is greater than or equal to the entry, so an entry of 2 with
                // poundage 2 is refused.
                if (TextUtils.isEmpty(amount) || poundage > Double.valueOf(amount) || poundage > Double.valueOf(getCashBinding.getCash.getText().toString()) || poundage == Double.valueOf(getCashBinding.getCash.getText().toString())) {
                    ToastUtil.showShort(context, "可提现金额不足");
                    return;
                }

                // An entry above the balance is refused, while an entry equal to it passes.
                if (Double.valueOf(getCashBinding.getCash.getText().toString()) > Double.valueOf(amount)) {
                    ToastUtil.showShort(context, "申请金额大于可提现金额");
                } else {
                    // The dialog shows actual as the watcher last computed it for the current
                    // text.
                    DialogUtils.showDialog(context, "提示", "实际到账金额" + actual + "是否确认提现？",
                            "确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The flag is set after the request is dispatched and cleared
                                    // in its callback whether or not the request succeeded.
                                    if (!haveUpdated) {
                                        NetService.create(context)
                                                .post()
                                                .addUrl("https://api.wallet.example/app/withdrawal/apply")
                                                .addHeaderToken()
                                                .addParam("type", getIntent().getStringExtra("type"))
                                                .addParam("applyAmount", getCashBinding.getCash.getText().toString())
                                                .addParam("bankId", bankId)
                                                .execute(new NetCallbackBase<String>() {
                                                    @Override
                                                    public void onResult(boolean isSuccess, String msg, String data) {
                                                        super.onResult(isSuccess, msg, data);
                                                        haveUpdated = false;
                                                        if (isSuccess) {
                                                            MobclickAgent.onEvent(context, "ZFC05");
                                                            // onActivityResult matches request code 100 to close
                                                            // this screen once the result screen returns.
                                                            startActivityForResult(new Intent(context, GetCashStateActivity.class), 100);
                                                        }
                                                    }
                                                }, String.class);
                                    }
                                    haveUpdated = true;
                                }
                            }, "取消", null);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the result screen is reported to the caller as RESULT_OK, and this
        // screen closes.
        if (requestCode == 100) {
            setResult(RESULT_OK, new Intent());
            finish();

        }


    }

    @Override
    public void onBackPressed() {
        // The picker is dismissed and released before the default back handling finishes the
        // activity.
        if (pop != null) {
            if (pop.isShowing()) {
                pop.dismiss();
            }
            pop = null;
        }
        super.onBackPressed();
    }
}
