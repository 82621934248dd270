/*
 * Shows the invite registration layout as a static screen; its click handler does nothing.
 */
package com.galvania.ui.me;

import android.os.Bundle;
import android.view.View;

import com.galvania.R;
import com.galvania.base.BaseActivity;

public class InviteRegistActivity extends BaseActivity {

    @Override
    public void onCreates(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_regist);
    }

    @Override
    public void onClick(View view) {

    }
}
