package com.galvania.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Cropping, capturing, scaling and saving of bitmaps. */
public class BitmapUtils {

    /**
     * Crops a picture taller than 3:4 (width to height) to its centred 3:4 part; other pictures
     * come back as they are. Null when there is no picture.
     */
    public static Bitmap cutBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return null;
        }
        int width = bitmap.getWidth();
        int maxHeight = width * 4 / 3;
        if (bitmap.getHeight() <= maxHeight) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - maxHeight) / 2, width, maxHeight);
    }

    /** Draws a measured and laid-out view into a new bitmap; null while it has no size. */
    public static Bitmap getViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Decodes a local picture, down-sampled by a power of two while it stays at least width x height. */
    public static Bitmap reduceTodefindedSize(Context context, String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Saves the bitmap as a JPEG for sharing; the file, or null when it could not be written. */
    public static File sharePic(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Saves the poster with the QR code in its bottom-right corner (a margin of 3% of the poster's
     * width). Without a poster there is nothing to save; without a code the poster is saved alone.
     */
    public static File sharePic(Context context, Bitmap poster, Bitmap qr) {
        if (poster == null) {
            return null;
        }
        if (qr == null) {
            return sharePic(context, poster);
        }
        Bitmap merged = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(poster, 0, 0, null);
        int margin = poster.getWidth() * 3 / 100;
        canvas.drawBitmap(qr, poster.getWidth() - qr.getWidth() - margin, poster.getHeight() - qr.getHeight() - margin, null);
        return sharePic(context, merged);
    }

    /** Adds a picture file to the gallery; whether it was added. */
    public static boolean updatePhotoMedia(Context context, String path) {
        File file = new File(path == null ? "" : path); // no poster yet
        if (!file.isFile()) {
            return false;
        }
        try {
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            if (uri == null) {
                return false;
            }
        } catch (FileNotFoundException e) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
