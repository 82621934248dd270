// Stand-in for Baidu OCR UI's CameraActivity (com.baidu.ocr.ui.camera.CameraActivity), the card
// camera. There is no camera here: it says so and returns RESULT_CANCELED without a photo.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "相机不可用", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
