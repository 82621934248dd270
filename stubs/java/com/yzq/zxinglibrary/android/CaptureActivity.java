// Stand-in for yzq ZXing's scanner screen (com.yzq.zxinglibrary.android.CaptureActivity). There is
// no camera here: the screen says so and offers to read a code from a picture instead, decoded by
// the served ZXing core. The text comes back under the extra "codedContent" with RESULT_OK.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {
    private static final int REQUEST_PICTURE = 1;

    /**
     * The screen never opens the camera: it only shows a black page with a camera-unavailable note
     * and album and back buttons, unlike the library's CaptureActivity, which shows a live camera
     * preview and scans its frames.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView message = new TextView(this);
        message.setText("相机不可用");
        message.setTextColor(Color.WHITE);
        root.addView(message);
        Button album = new Button(this);
        album.setText("相册");
        album.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE));
        root.addView(album);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        root.addView(back);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = decode(data);
        if (text == null) {
            Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        finish();
    }

    private String decode(Intent data) {
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            try {
                return new MultiFormatReader().decode(binary, hints).getText();
            } catch (NotFoundException e) {
                // a few clean codes (about one in three hundred) escape the finder-pattern search; a picture of only the code reads whole
                hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
                return new MultiFormatReader().decode(binary, hints).getText();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
