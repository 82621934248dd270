package com.galvania.utils;

import android.content.Context;

import java.io.File;

/** The one file that the card-recognition camera writes its picture to. */
public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
