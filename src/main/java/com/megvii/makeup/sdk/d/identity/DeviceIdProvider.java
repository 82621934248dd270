/*
 * Returns a stable device identifier kept in two places, a preference value and a file on external
 * storage, and reconciles them on each call. A non-empty preference value wins and overwrites a
 * file copy that differs or is missing. Otherwise a non-empty file value is saved back through
 * SecretStore. If both are empty, a random UUID is written to both.
 */
package com.megvii.makeup.sdk.d.identity;

import android.content.Context;
import android.text.TextUtils;

import com.megvii.makeup.sdk.model.CipherUtil;
import com.megvii.makeup.sdk.model.PrefsStore;
import com.megvii.makeup.sdk.model.SecretStore;

import java.util.UUID;

public final class DeviceIdProvider {

    private final String fileName = "d090990";

    private final String prefKey = "p190909";

    public Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public final String getDeviceId() {
        String result = null;
         // Without a Context neither store can be reached, so null is returned.
         if (context == null) {return null;}
        boolean createNew = true;
        // device id file on external storage
        IdFileStore fileStore = new IdFileStore(context, fileName);
        String deviceId = CipherUtil.decryptWithDefaultKey(
                (String) PrefsStore.getPreference(context, "hf4sotG", ""));
        String fileId = fileStore.readId();

        // Example: the preference yields "x" and the file yields "", so the file is rewritten with
        // "x" and "x" is returned.
        if (!TextUtils.isEmpty(deviceId)) {
            if (deviceId.equals(fileId)) {
                createNew = false;
                result = deviceId;
            }
            else {
                fileStore.writeId(deviceId);
                createNew = false;
                result = deviceId;
            }
        }



        // Reached only when the preference value was empty.
        if (createNew) {
            if (!TextUtils.isEmpty(fileId)) {
                //如果偏好设置中没有保存id，就保存文件中的id
                SecretStore.saveEncrypted(context, fileId);
                result = fileId;
            } else {
                String UUIDString = UUID.randomUUID().toString();
                SecretStore.saveEncrypted(context, UUIDString);
                fileStore.writeId(UUIDString);
                result = UUIDString;
            }
        }

        return result;
    }
}
