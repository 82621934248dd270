// Stand-in for yzq ZXing's CodeCreator (com.yzq.zxinglibrary.encode.CodeCreator): draws a QR code
// or a CODE_128 barcode into a bitmap. The encoding is done by the served ZXing core.
package com.yzq.zxinglibrary.encode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class CodeCreator {
    private CodeCreator() {
    }

    /** A QR code of w x h pixels, with the logo (if any) drawn at its centre; null on failure. */
    public static Bitmap createQRCode(String content, int w, int h, Bitmap logo) {
        Bitmap bitmap = encode(content, BarcodeFormat.QR_CODE, w, h);
        if (bitmap != null && logo != null) {
            int size = Math.min(w, h) / 5;
            int left = (w - size) / 2;
            int top = (h - size) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }

    /** A CODE_128 barcode of w x h pixels, with its text under the bars when showContent. */
    public static Bitmap createBarcode(String content, int w, int h, boolean showContent) {
        if (!showContent) {
            return encode(content, BarcodeFormat.CODE_128, w, h);
        }
        int textSize = Math.max(h / 5, 1);
        Bitmap bars = encode(content, BarcodeFormat.CODE_128, w, h - textSize - textSize / 2);
        if (bars == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(content, w / 2f, h - textSize / 4f, paint);
        return bitmap;
    }

    private static Bitmap encode(String content, BarcodeFormat format, int w, int h) {
        if (content == null || content.isEmpty() || w <= 0 || h <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, w, h, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
