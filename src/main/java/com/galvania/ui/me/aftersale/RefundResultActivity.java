/*
 * Offers three ways out: back, the after-sale list, or the detail of the refund. The rang extra
 * picks the detail screen. A value of 1 opens the whole-order detail with orderId, and any other
 * value, including the default 0, opens the single-item detail with refundNum.
 */
package com.galvania.ui.me.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivitySubmitApplyBinding;

public class RefundResultActivity extends BaseActivity {
    private String orderId;
    private String refundNum;
    private int rang;

    @Override
    public void onCreates( Bundle savedInstanceState ) {
        ActivitySubmitApplyBinding applyBinding = DataBindingUtil.setContentView( this, R.layout.activity_submit_apply );

        orderId = getIntent().getStringExtra( "orderId" );
        refundNum = getIntent().getStringExtra( "refundNum" );
        //判断整单申请还是单品申请
        rang = getIntent().getIntExtra( "rang", 0 );

        applyBinding.submitApplyBack.setOnClickListener( view -> finish() );
        applyBinding.submitApplyFirstPage.setOnClickListener( view -> {
            // Both forward navigations finish this screen, so pressing back from the next screen
            // skips it.
            startActivity( new Intent( this, ListAfterSaleActivity.class ) );
            finish();
        } );

        applyBinding.submitApplySearch.setOnClickListener( view -> {
            if (rang == 1) {
                startActivity( new Intent( this, RefundAllDetailActivity.class ).putExtra( "orderId", orderId ) );
            } else {
                startActivity( new Intent( this, RefundDetailActivity.class ).putExtra( "refundNum", refundNum) );
            }

            finish();
        } );
    }

    @Override
    public void onClick( View v ) {

    }
}
