/*
 * Reads a raw resource fully into a byte array, copying 1024 bytes at a time, and returns null if
 * reading fails.
 */
package com.megvii.makeup.sdk.model;

import android.content.Context;
import android.os.PowerManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceReader {
    public static PowerManager.WakeLock wakeLock;

    public static byte[] readRawResource(final Context context, final int resourceId) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];

        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resourceId);

            int len = 0;

            while (-1 != (len = inputStream.read(buffer))) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still works below.
            byteArrayOutputStream.close();
        } catch (IOException ioException) {
            // The finally block still closes the input stream before null is returned.
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        return byteArrayOutputStream.toByteArray();
    }

}
