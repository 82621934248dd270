/*
 * Reads and writes one identifier in a file at external storage/.mg/<package name>/<fileName>,
 * passing the text through CipherUtil on the way in and out. writeId creates any missing folder
 * and file, then truncates and rewrites the file. readId returns the decrypted first line. I/O
 * failures are printed and swallowed, so callers never receive an exception from either method.
 */
package com.megvii.makeup.sdk.d.identity;

import android.content.Context;
import android.os.Environment;

import com.megvii.makeup.sdk.model.CipherUtil;
import com.megvii.makeup.sdk.model.PackageNameProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public final class IdFileStore {

    /**
     * Computed once per instance from the shared external storage root, not from app-private
     * storage.
     */
    private String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + ".mg";

    private String fileName = null;

    private Context context;

    public IdFileStore(Context context, String fileName) {
        this.fileName = fileName;
        this.context = context;
    }

    public final void writeId(String id) {
        RandomAccessFile fileWriter = null;
        try {
            String packageName = new PackageNameProvider(context).getPackageName();
            // The subfolder is named by whatever PackageNameProvider returns, so stores for
            // different package names keep separate files.
            File idFile = new File(baseDir + "/" + packageName, fileName);
            if (!idFile.getParentFile().exists()) {
                idFile.getParentFile().mkdirs();
            }
            if (!idFile.exists()) {
                idFile.createNewFile();
            }
            fileWriter = new RandomAccessFile(idFile, "rw");
            // Truncating first matters when the new value is shorter than the old one, because
            // otherwise the old value's trailing bytes would remain after the new text.
            fileWriter.setLength(0);
            fileWriter.write(CipherUtil.encryptWithDefaultKey(id).getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final String readId() {
        String id = "";
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;

        try {
            String packageName = new PackageNameProvider(context).getPackageName();
            File idFile = new File(baseDir + "/" + packageName, fileName);
            // A missing folder, a missing file or a zero-length file returns "" at once, without
            // calling decrypt.
            if (!idFile.getParentFile().exists() || !idFile.exists() || idFile.length() == 0) {
                return "";
            }
            fileInputStream = new FileInputStream(idFile);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            // Anything after the first line break is ignored.
            id = bufferedReader.readLine();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // If an exception was caught before readLine, id is still "" and that empty string is what
        // gets decrypted.
        return CipherUtil.decryptWithDefaultKey(id);
    }
}
