/*
 * A dialog in the commMestipDialog style that sets its layout in onCreate, so its views exist only
 * once it is created, and whose confirm button just dismisses it.
 */
package com.galvania.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.galvania.R;

/**
 * 关注公众号提示弹窗
 */
public class AssociationTipDialog extends Dialog {

    public AssociationTipDialog(Context context) {
        super(context, R.style.commMestipDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_association_tip);
        findViewById(R.id.association_confirm).setOnClickListener(v -> dismiss());
    }
}
