/*
 * Copies the bundled lookup-filter asset into a meglive folder on external storage and returns its
 * absolute path. It also saves that path in the static filterPath for other code to read. The path
 * is set only after the whole copy loop completes. If the asset can't be opened, the folder can't
 * be created or writing fails, null is returned and filterPath keeps its earlier value.
 */
package com.megvii.makeup.sdk.model;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FilterFileCopier {
    public static String filterPath;

    public static String copyFilterToExternalStorage(Context context) {
        InputStream inputStream = null;
        BufferedOutputStream bis = null;
        FileOutputStream fos = null;
        String path = null;

        try {
            inputStream = context.getAssets().open("filter_lookup_beautify.filter");

            //输出路径
            String fileDir = "meglive";
            int BUF_SIZE = 1024;
            byte[] buffer = new byte[BUF_SIZE];
            int len = 0;

            File filesDir = new File(Environment.getExternalStorageDirectory(), fileDir);
            // An existing folder is reused, and an existing file of the same name is overwritten.
            if (filesDir.exists() || filesDir.mkdirs()) {
                fos = new FileOutputStream(filesDir + "/filter_lookup_beautify.filter");
                bis = new BufferedOutputStream(fos);
                while ((len = inputStream.read(buffer)) > 0) {
                    bis.write(buffer, 0, len);
                }

                path = filterPath = filesDir.getAbsolutePath() + "/filter_lookup_beautify.filter";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closing bis flushes its buffered bytes into fos, so it must happen before fos is
            // closed.
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }
}
