/*
 * A single shared instance keeps the folder set by downloadPath. Each download call fixes its
 * target file from that folder, enqueues an OkHttp request and streams the body to disk on
 * OkHttp's thread. All callbacks go through one main-thread Handler, so progress posts arrive
 * before the final success or failure of the same download. With downloadPath unset, the bare file
 * name is used as a relative path.
 */
package com.galvania.downfile;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galvania.net.okhttp.OkHttpConnect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Streams a url into the folder given by downloadPath, as the file named by the url's last path
 * segment, on the app's OkHttp client. Progress, success and failure reach the callback on the
 * main thread.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String downloadPath;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public DownloadManager downloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /**
     * The local file of this url in the current download folder.
     */
    public String getTemporaryName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(url.hashCode());
        }
        return new File(downloadPath, name).getPath();
    }

    public void download(String url, DownFileCallback callback) {
        // The path is fixed now, so a later downloadPath change does not move this download,
        // though getTemporaryName would then point elsewhere.
        final File file = new File(getTemporaryName(url));
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> callback.onFail(e.getMessage()));
            return;
        }
        OkHttpConnect.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFail(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Is -1 when the server sends no length, and that value reaches onProgress as
                    // totalSize.
                    long total = body.contentLength();
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // The copy is needed because the lambda can only capture an
                            // effectively final value. For example, a 20,000-byte body read as
                            // 8192, 8192 and 3616 bytes posts 8192, 16384 and 20000.
                            final long downloaded = done;
                            mainHandler.post(() -> callback.onProgress(total, downloaded));
                        }
                    }
                    // Posted after both streams are closed, so the file is complete when onSuccess
                    // runs.
                    mainHandler.post(() -> callback.onSuccess(new DownloadInfo(url)));
                } catch (IOException e) {
                    // Removes a partial or earlier file, including after an HTTP error status such
                    // as HTTP 404.
                    file.delete();
                    mainHandler.post(() -> callback.onFail(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
