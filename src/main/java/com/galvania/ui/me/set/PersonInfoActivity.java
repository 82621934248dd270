/*
 * Fills the profile screen from one GET request made in onCreates. The request carries the header
 * token, and its callback copies phone, nickname, birthday and avatar into the binding. The
 * binding field is shared between onCreates and that asynchronous callback. The two static helpers
 * keep no state and forward their arguments unchanged.
 */
package com.galvania.ui.me.set;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.PersonInfoBean;
import com.galvania.databinding.ActivityPersonInfoBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.tools.MyImageLoader;
import com.galvania.ui.me.makeup.UpdateVideoActivity;

import java.io.File;

/**
 * 个人信息页：头像、昵称、生日、手机号（/app/user/personalData）。
 * The two static helpers turn a picked image's Uri into a file path and back into a MediaStore
 * content Uri; they are the ones UpdateVideoActivity holds.
 */
public class PersonInfoActivity extends BaseActivity {
    ActivityPersonInfoBinding personInfoBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        // Assigned before getUserInfo starts the request, so the callback never sees a null
        // binding.
        personInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_info);
        personInfoBinding.personBack.setOnClickListener(v -> finish());
        getUserInfo();
    }

    private void getUserInfo() {
        // The request is sent on every onCreates. Nothing caches the result, so a recreated
        // activity fetches the data again.
        NetService.create(context).get().addUrl("https://api.app.example/app/user/personalData")
                .addHeaderToken()
                .execute(new NetCallbackBase<PersonInfoBean>() {
                    @Override
                    public void onResult(boolean result, String msg, PersonInfoBean data) {
                        super.onResult(result, msg, data);
                        // On failure or a null body, the fields keep their layout text. Nothing is
                        // cleared or retried.
                        if (result && data != null) {
                            personInfoBinding.personPhone.setText(data.getPhone());
                            personInfoBinding.personName.setText(data.getNickname());
                            personInfoBinding.personBirth.setText(data.getBirthday());
                            // R.mipmap.icons_default_head is passed to the loader as the default
                            // image for the avatar view.
                            MyImageLoader.Companion.get().displayImage(context, data.getAvatar(),
                                    personInfoBinding.personIcon, R.mipmap.icons_default_head);
                        }
                    }
                }, PersonInfoBean.class);
    }

    /**
     * Returns whatever UpdateVideoActivity.getRealFilePath returns for the same context and Uri.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        return UpdateVideoActivity.getRealFilePath(context, uri);
    }

    public static Uri getImageContentUri(Context context, File file) {
        return UpdateVideoActivity.getImageContentUri(context, file);
    }
}
