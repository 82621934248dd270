/*
 * Lets the user withdraw balance: onCreate starts an asynchronous detail request that fills the
 * available amount, per-withdrawal fee, percentage rate and threshold fields, and these stay 0.0
 * until it returns. A text watcher checks each edit of the amount field against a money pattern
 * and those fields, computes the net amount into actual, and enables or disables the submit button
 * with a tip. Submitting checks login, shows actual in a confirm dialog, then sends the typed
 * amount through the repository. Success opens a result screen with request code 100, and its
 * return finishes this screen with RESULT_OK.
 */
package com.galvania.ui.me.balance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.umeng.analytics.MobclickAgent
import com.galvania.R
import com.galvania.api.RetrofitFactory
import com.galvania.base.NewBaseActivity
import com.galvania.bean.GetCashBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.repository.RepositoryImp
import com.galvania.tools.AppTools
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.widget.CommMestTipDialog
import kotlinx.android.synthetic.main.balance_activity_take_money.*
import java.math.BigDecimal
import java.util.regex.Pattern

class BalanceTakeMoneyActivity : NewBaseActivity() {
    private var  poundage=0.0;//提现手续费（每笔）
    /**
     * Rate multiplied by the entered amount once that amount reaches percentageAmount.
     */
    private  var  percentage=0.0;
    private var percentageAmount=0.0;//百分比起点金额---------实际金额低于此值时按一笔提现手续费扣除
    private var  takeProfit=0.0;//可提现金额
    /**
     * Net amount shown in the confirm dialog; recomputed only on edits that pass validation, so it
     * stays 0.0 until the first one.
     */
    var actual:Double= 0.0
    //获取提现详情
    private fun initDate(){
        // GET with the token header, forwarding the "type" extra this screen was started with;
        // only a successful response changes the fields and labels.
        NetService.create(this)
            .get()
            .addUrl("https://api.sample-app.example/app/withdrawal/detail")
            .addHeaderToken()
            .addParam("type",intent.getStringExtra("type"))
            .execute(object : NetCallbackBase<GetCashBean>(){
                override fun onResult(isSuccess: Boolean, errorMsg: String?, response: GetCashBean) {
                    super.onResult(isSuccess, errorMsg, response)
                    super.onResult(isSuccess, errorMsg, response)
                    if (isSuccess){
                        take_deail.text="(提现手续费"+response.poundage+"元/笔)"
                        take_describe.text=response.beCareful
                        money.text = "￥"+response.amount
                        takeProfit =response.amount.toDouble()
                        poundage=response.poundage.toDouble()
                        percentage=response.percentage.toDouble()
                        percentageAmount=response.percentageAmount
                        // Same check the text watcher repeats on empty input, so the button is
                        // disabled before anything is typed; e.g. available 1.00 with fee 2
                        // disables it.
                        if (poundage>=takeProfit){
                            tip_mess.visibility = View.VISIBLE
                            take_money_btn.isEnabled=false
                            take_money_btn.background=getDrawable(R.drawable.bg_gray_coner_15_red)
                            take_money_btn.setTextColor(resources.getColor(R.color.gray))
                            tip_mess.setText("可提现金额不足")
                        }
                    }
                }
            },GetCashBean::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.balance_activity_take_money)
        toolbar.setTitle("")
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        initDate()
        // Fills the field with the available amount truncated to two decimals, e.g. 12.345 becomes
        // "12.34". setText fires the watcher, which validates it. When fee equals the available
        // amount this branch still fills the field, and the watcher then disables the button.
        all_put.setOnClickListener {
            if (poundage>takeProfit){
                ToastUtil.showShort(this,"可提现金额不足")
            }else{
                price_input.setText(BigDecimal(takeProfit.toString()).setScale(2, BigDecimal.ROUND_DOWN).toString())
                // Moves the cursor to the end so further typing appends.
                price_input.setSelection(price_input.text.toString().length)
            }
        }
        take_record.setOnClickListener {
            startActivity(
                Intent(this,GetCashRecordActivity::class.java)
                .putExtra("type",intent.getStringExtra("type"))
            )
        }

        // 合法的数字的正则表达式
        val pattern = Pattern.compile("^(([1-9]{1}\\d*)|(0{1}))(\\.\\d{0,2})?\$")
        // Runs on every change, including the setText calls made inside it and by all_put, so each
        // branch must leave the button state consistent.
        price_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                var selectionStart = price_input.selectionStart
                var selectionEnd = price_input.selectionEnd
                // Empty input disables the button and hides the tip, unless the fee already covers
                // the whole available amount, in which case the shortage tip stays visible.
                if (TextUtils.isEmpty(price_input.text.toString())) {
                    take_money_btn.setEnabled(false)
                    take_money_btn.background=getDrawable(R.drawable.bg_gray_coner_15_red)
                    take_money_btn.setTextColor(resources.getColor(R.color.gray))
                    tip_mess.visibility = View.GONE
                    if (poundage>=takeProfit){
                        tip_mess.visibility = View.VISIBLE
                        take_money_btn.isEnabled=false
                        take_money_btn.background=getDrawable(R.drawable.bg_gray_coner_15_red)
                        take_money_btn.setTextColor(resources.getColor(R.color.gray))
                        tip_mess.setText("可提现金额不足")
                    }
                    return
                }
                // The pattern accepts "0" or a number without leading zeros, plus an optional dot
                // and up to two digits: "12.", "0.5" and "3.25" match, "01" and "1.234" do not.
                // Rejected input loses the character before the cursor. setText re-enters this
                // watcher with the shortened text.
                if (!pattern.matcher( price_input.text.toString()).matches())
                {
                    // 删除掉当前输入的错误字符
                    s?.delete(selectionStart - 1, selectionEnd)
                    price_input.setText(s)
                    if (s!=null){
                        price_input.setSelection(s.length)
                    }
                    return
                }else{
                    if(s!=null){
                        var SpliceStr = s.toString().substring(s.length-1)
                        Log.i("takeMoney", SpliceStr)
                        var  SpliceStr1=   s.toString().substring(s.length-1)
                        var   amoun=s.toString()
                        if (SpliceStr1=="."){
                            amoun=s.toString()+"00"
                            Log.i("takeMoney", "数据转换前："+s.toString())
                            Log.i("takeMoney", "数据转换后："+amoun)
                        }
                    }
                }
                // The fee check runs last, so its tip wins when the amount both exceeds the
                // available balance and is at most the fee.
                var tip="可提现金额不足"
                if(price_input.text.toString().toDouble()>takeProfit){
                    tip="申请金额大于可提现金额"
                }
                if ( price_input.text.toString().toDouble()<=poundage){
                    tip="申请金额不足抵扣手续费~"
                }
                // Parsing "12." as a double gives 12.0, so a trailing dot is accepted here.
                actual = price_input.text.toString().toDouble()
                 // At or above the threshold the net is amount minus amount×percentage, truncated
                 // to two decimals: 100 with percentage 0.006 gives 100 − 0.6 = 99.40. BigDecimal
                 // is built from the string form so the product keeps decimal digits exactly.
                 if (actual>=percentageAmount){
                     var  c1=BigDecimal(actual.toString()).multiply(BigDecimal(percentage.toString())); // 第一个乘法值
                     var  c2=BigDecimal(actual.toString()).subtract(BigDecimal(actual.toString()).multiply(BigDecimal(percentage.toString()))); // 第二个减法值
                     var actual1= BigDecimal(actual.toString()). subtract(BigDecimal(actual.toString()).multiply(BigDecimal(percentage.toString()))).setScale(2, BigDecimal.ROUND_DOWN)
                     Log.i("takeMoney", "第一个乘法值："+c1+"----第二个减法值："+c2+"------------------第三各最终值:"+actual1)
                     actual= actual1.toDouble()
                }else{
                     // Below the threshold the flat fee is subtracted without rounding, e.g. 10 −
                     // 2 = 8.0; the dialog truncates it later.
                     actual = actual - poundage
                }

                // Disabled when the amount exceeds the available balance, when the fee is at least
                // the available balance, or when the amount does not exceed the fee. Otherwise the
                // tip is hidden and the button gets the red style.
                if (price_input.text.toString().toDouble()>takeProfit||poundage>=takeProfit||price_input.text.toString().toDouble()<=poundage){
                    tip_mess.visibility = View.VISIBLE
                    tip_mess.setText(tip)
                    take_money_btn.isEnabled=false
                    take_money_btn.background=getDrawable(R.drawable.bg_gray_coner_15_red)
                    take_money_btn.setTextColor(resources.getColor(R.color.gray))
                }else{
                    tip_mess.visibility = View.GONE
                    take_money_btn.isEnabled=true
                    take_money_btn.background=getDrawable(R.drawable.bg_red_coner_15_red)
                    take_money_btn.setTextColor(resources.getColor(R.color.color_white))
                }

            }
        })
        // Login is checked on each tap; without it the user is sent to the login screen and no
        // dialog opens.
        take_money_btn.setOnClickListener {
            if (!AppTools.isLogin(this)) {
                ToastUtil.showShort(this, "请先登录~")
                startActivity(Intent(this, LoginActivity::class.java))
                return@setOnClickListener
            }
            // Shows actual truncated to two decimals, e.g. 8.0 appears as "8.00".
            var dialog=CommMestTipDialog(this).setTitle("温馨提示").setDescribe("实际到账金额"+BigDecimal(actual.toString()).setScale(2, BigDecimal.ROUND_DOWN).toString()+"是否确认提现？")

            // Runs only when the user confirms. It builds a repository from the stored access
            // token, falling back to an empty string when none is stored.
            dialog.setmListener(){
                var token = SPutils.get(this, "accessToken", "")
                var retrofit = RetrofitFactory.getTokenRetrofit(token as String)
                var repository = RepositoryImp(retrofit)
                var flag=  pattern.matcher( price_input.text.toString()).matches()
                var SpliceStr =  price_input.text.toString()
                // A matching amount that ends with "." is sent with "00" appended, so "12." goes
                // out as "12.00"; any other text is sent exactly as typed.
                if (flag){
                    var  SpliceStr1=   price_input.text.toString().substring(price_input.text.toString().length-1)
                    var   amoun=price_input.text.toString()
                    Log.i("takeMoney", SpliceStr1)
                    if (SpliceStr1=="."){
                        amoun=price_input.text.toString()+"00"
                        Log.i("takeMoney", "数据转换前："+SpliceStr)
                        Log.i("takeMoney", "数据转换后："+amoun)
                        SpliceStr=amoun
                    }
                }
                repository.takeLooseChange(intent.getStringExtra("type"), SpliceStr,object : GetDataListener<Lcee<String>> {
                    override fun complete(t: Lcee<String>) {
                        // Non-null data counts as success. The dialog is dismissed on both paths.
                        if (t.data != null) {
                            dialog.dismiss()
                            MobclickAgent.onEvent(this@BalanceTakeMoneyActivity, "ZFC05")
                            // Request code 100 is what onActivityResult waits for.
                            startActivityForResult(Intent(this@BalanceTakeMoneyActivity,GetCashStateActivity::class.java),
                                100)
                        } else {
                            dialog.dismiss()
                            when (t.code) {
                                // This code means a WeChat binding is required, so the binding
                                // screen opens with a tip instead of an error toast.
                                100012->{
                                    startActivity(  Intent(this@BalanceTakeMoneyActivity, WeixnAccreditActivity::class.java).putExtra("tipMess","提现需要绑定微信~"))
                                }
                                else -> {
                                    // A missing code is passed as 0 before the server error
                                    // message is shown.
                                    RequestErrorUtils.disposeError(this@BalanceTakeMoneyActivity, t.code?:0)
                                    ToastUtil.showShort(this@BalanceTakeMoneyActivity, t.error)
                                }
                            }
                        }
                    }
                })
            }
            dialog.show()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the result screen, whatever its resultCode, reports RESULT_OK to this
        // screen's caller and closes it.
        if (requestCode == 100){
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }
}
