/*
 * Makes sure a named template exists under the app's .template folder. It returns true at once if
 * the file is present. Otherwise it downloads the file there and returns downloadFile's result.
 */
package com.megvii.makeup.sdk.model;

import android.content.Context;

import com.megvii.makeup.sdk.MakeupRequests;

import java.io.File;

public final class TemplateDownloader {

    public static boolean ensureTemplateDownloaded(Context context, String templateName) {
        String fullPath = context.getFilesDir().getAbsolutePath() + "/.template/" + templateName;

        File fontFile = new File(fullPath);

        if (fontFile.exists()) {
            return true;
        }

        final String urls = "https://assets.example/image/" + templateName;
        MakeupRequests.getInstance();
        boolean download = MakeupRequests.downloadFile(context, urls, fontFile);
        return download;
    }
}
