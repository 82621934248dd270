/*
 * Modal privacy dialog whose body text carries two tappable links, each opening
 * AgreementWebViewActivity with a code and a URL. The title and both URLs are read once in
 * onCreate, so their setters must be called before the dialog is first shown. The agree and
 * disagree listeners are looked up at tap time and can be set at any point. Back and outside taps
 * cannot close the dialog, so closing it is up to those listeners.
 */
package com.galvania.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvania.R;

/**
 * 隐私政策弹窗：说明文字中的《用户协议条款》《隐私权政策》打开 AgreementWebViewActivity，
 * 同意 / 不同意按钮的点击由页面设置（setOnclickList）
 */
public class PrivacyMestTipDialog extends Dialog {

    private String mTitle;
    /**
     * Captured into its link when onCreate builds the text; a later change does not reach an
     * existing link.
     */
    private String privacyUrl;
    private String userProUrl;
    private View.OnClickListener agreeListener;
    private View.OnClickListener disagreeListener;

    public PrivacyMestTipDialog(Context context) {
        super(context, R.style.commMestipDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_tip);
        // Back key and outside touches are both ignored, so only the two buttons can lead away
        // from the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView title = findViewById(R.id.privacy_title);
        // A null title keeps the text from the layout.
        if (mTitle != null) {
            title.setText(mTitle);
        }
        TextView content = findViewById(R.id.privacy_content);
        SpannableStringBuilder builder = new SpannableStringBuilder("欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在使用我们的服务前，请您仔细阅读");
        // The user agreement link is appended first with code 1, then the privacy policy with code
        // 0, matching the codes in the appendLink doc.
        appendLink(builder, "《用户协议条款》", 1, userProUrl);
        builder.append("和");
        appendLink(builder, "《隐私权政策》", 0, privacyUrl);
        builder.append("，同意后开始使用我们的服务。");
        content.setText(builder);
        // ClickableSpan taps reach onClick only when the TextView uses LinkMovementMethod.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.privacy_agree).setOnClickListener(v -> {
            if (agreeListener != null) {
                agreeListener.onClick(v);
            }
        });
        findViewById(R.id.privacy_disagree).setOnClickListener(v -> {
            if (disagreeListener != null) {
                disagreeListener.onClick(v);
            }
        });
    }

    /**
     * @param code AgreementWebViewActivity 的 code：0 隐私权政策，1 用户协议条款
     */
    private void appendLink(SpannableStringBuilder builder, String text, int code, String url) {
        // The start is taken before appending, so the span covers exactly the new text: builder
        // length 40 plus an 8-character title gives span 40 to 48.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The dialog's context starts the activity; the url travels as a String extra and
                // is null if its setter was never called.
                getContext().startActivity(new Intent(getContext(), AgreementWebViewActivity.class)
                        .putExtra("code", code)
                        .putExtra("url", url));
            }

            @Override
            public void updateDrawState(@NonNull android.text.TextPaint ds) {
                // Links use the same red as the selected tab colour elsewhere in this package,
                // with the underline removed.
                ds.setColor(Color.parseColor("#FF3355"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setmTitle(String title) {
        this.mTitle = title;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setUserProUrl(String userProUrl) {
        this.userProUrl = userProUrl;
    }

    /**
     * @param agree    同意按钮的点击
     * @param disagree 不同意按钮的点击
     */
    public void setOnclickList(View.OnClickListener agree, View.OnClickListener disagree) {
        // Either listener may be null; its button then does nothing when tapped.
        this.agreeListener = agree;
        this.disagreeListener = disagree;
    }
}
