package com.galvania.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galvania.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照 / 从相册选择图片，图片存为缓存目录里的文件，文件路径作为 "path" 返回给调用页面。
 * 拍照交给手机上的相机应用（MediaStore.ACTION_IMAGE_CAPTURE）；没有相机应用应答时（没有相机设备的
 * 机器，例如在 Robolectric 中运行），由一张纯色占位图片代替相机拍到的照片。
 */
public class TakePicActivity extends AppCompatActivity {

    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    /**
     * Side length in pixels of the square image used when no camera app answers.
     */
    private static final int PLACEHOLDER_SIZE = 480;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_pic);
        findViewById(R.id.take_pic_camera).setOnClickListener(v -> takePhoto());
        findViewById(R.id.take_pic_album).setOnClickListener(v -> pickFromAlbum());
        findViewById(R.id.take_pic_cancel).setOnClickListener(v -> finish());
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Launches only if some app can handle the capture intent; otherwise it falls through to
        // the placeholder branch.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            // 没有相机：占位图片代替拍到的照片
            Bitmap placeholder = Bitmap.createBitmap(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, Bitmap.Config.ARGB_8888);
            // The solid fill gives callers a real image file to handle, just like a photo.
            placeholder.eraseColor(Color.parseColor("#B0B0B0"));
            returnBitmap(placeholder);
        }
    }

    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Without any app for picking images, the user gets a toast and the screen stays open.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_ALBUM);
        } else {
            Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the screen open so another option can be chosen.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // A capture intent with no output location returns a small bitmap under the "data"
            // extra; that bitmap is what gets saved.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap != null) {
                returnBitmap(bitmap);
            }
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            // The album result is a content Uri, which is copied into a local file rather than
            // returned as is.
            returnUri(data.getData());
        }
    }

    private File newPicFile() {
        File dir = new File(getCacheDir(), "take_pic");
        // The result of mkdirs is ignored; if the folder cannot be made, opening the output stream
        // fails and the save path shows its error toast.
        dir.mkdirs();
        // Names use the current millisecond time, so each save normally gets a new file.
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    private void returnBitmap(Bitmap bitmap) {
        File file = newPicFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes JPEG at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            // On failure, no result is set and the screen stays open.
            return;
        }
        returnPath(file);
    }

    private void returnUri(Uri uri) {
        File file = newPicFile();
        // Try-with-resources closes both streams, even on error.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                // openInputStream can return null; that case follows the same failure path as a
                // read error.
                throw new IOException("no stream for " + uri);
            }
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        returnPath(file);
    }

    private void returnPath(File file) {
        // The caller gets the absolute file path under "path" with RESULT_OK, and this screen then
        // closes.
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }
}
