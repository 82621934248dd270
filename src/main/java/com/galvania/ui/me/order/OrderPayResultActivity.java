/*
 * Shows the outcome of a payment from intent extras and routes the user onward. onCreates reads
 * the result code, pay type, amount and orderType, fills the labels, hides sections by orderType,
 * and sets the left button's text. onClick reads that text back to choose between reopening the
 * pay tab and showing the receive tab of an order list. orderType 1 leads to UserProOrderActivity
 * and any other value to OrderActivity.
 */
package com.galvania.ui.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityOrderPayResultBinding;
import com.galvania.ui.MainActivity;
import com.galvania.ui.me.makeup.UserProOrderActivity;

public class OrderPayResultActivity extends BaseActivity  {
    private ActivityOrderPayResultBinding resultBinding;
    private int orderType;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        resultBinding = DataBindingUtil.setContentView(this,R.layout.activity_order_pay_result);
        // A missing extra also defaults to 0, which is displayed as success.
        int isSuccess = getIntent().getIntExtra("isSuccess",0);  //0是成功
        String payType = getIntent().getStringExtra("payType");
        String money = getIntent().getStringExtra("money");
        getIntent().getStringExtra("name");
        orderType = getIntent().getIntExtra("orderType", 0);
        // Pay types other than 1, 2 and 5 leave the layout's own text in resultActualPayWay.
        if("1".equals(payType)){
            resultBinding.resultActualPayWay.setText("支付宝支付");
        }else if("2".equals(payType)){
            resultBinding.resultActualPayWay.setText("微信支付");
        }else if("5".equals(payType)){
            resultBinding.resultActualPayWay.setText("余额支付");
        }
        // orderType 2 hides the whole order section. Types 3 and 4 keep the section but hide the
        // left button, leaving only the back-to-home actions.
        if(orderType==2){
            resultBinding.orderLinear.setVisibility(View.GONE);
        }else{
            resultBinding.orderLinear.setVisibility(View.VISIBLE);
            if(orderType ==3||orderType ==4){
                resultBinding.orderPayLeft.setVisibility(View.GONE);
            }
        }
        // The amount is shown with a ￥ prefix only on success; for example, money "12.50" shows
        // ￥12.50. On failure the paid-amount row is hidden.
        if(isSuccess == 0){
            resultBinding.price.setText("￥"+money);
        }else{
            resultBinding.resultActualPay.setVisibility(View.GONE);
        }
        resultBinding.orderPayResultTitle.setText(isSuccess == 0?"支付成功":"支付失败");
        resultBinding.orderPayResultTitle.setText(isSuccess == 0?"支付成功":"支付失败");
        resultBinding.payImage.setImageResource(isSuccess == 0?R.mipmap.icons_pay_sucess:R.mipmap.icons_pay_failed);
        resultBinding.pyaDecs.setText(isSuccess==0?"支付成功":"支付失败");
        // This text is the state that onClick tests, so any label change here must be matched
        // there.
        resultBinding.orderPayLeft.setText(isSuccess==0?"查看订单":"继续支付");
        initClickView();
    }

    private void initClickView() {
        // All three buttons are handled by this activity's onClick.
        resultBinding.orderPayLeft.setOnClickListener(this);
        resultBinding.orderPayRight.setOnClickListener(this);
        resultBinding.orderPayResultBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.order_pay_result_back: //返回
            // Back and the right button both start MainActivity and close this screen.
            case R.id.order_pay_right://返回首页
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
            case  R.id.order_pay_left: //继续支付/查看订单
                // Continue-paying sends currentItem 1, which OrderActivity maps to its pay tab,
                // and then closes this screen.
                if("继续支付".equals(resultBinding.orderPayLeft.getText().toString())){
                    if(orderType == 1) {
                        startActivity(new Intent(context, UserProOrderActivity.class)
                                .putExtra("currentItem", 1));
                    }else{
                        startActivity(new Intent(context, OrderActivity.class)
                                .putExtra("currentItem", 1));
                    }
                    finish();
                }else if("查看订单".equals(resultBinding.orderPayLeft.getText().toString())){
                    if(orderType == 1) {
                        startActivity(new Intent(context, UserProOrderActivity.class)
                                .putExtra("currentItem", 2));
                    }else{
                        startActivity(new Intent(context, OrderActivity.class)
                                .putExtra("currentItem", 2));
                    }
                }
                break;
        }
    }

}
