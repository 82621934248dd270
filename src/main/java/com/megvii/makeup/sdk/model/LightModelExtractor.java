/*
 * Runs a byte blob through MegDelta.mgde with the active SDK's key and reads the result as a chain
 * of blocks, each made of 4 ignored bytes, an 8-character hexadecimal length, and that many bytes
 * of payload. The first block is skipped, then three name/content block pairs follow, and each
 * content block is written to a file named by its name block under external storage's
 * meglive/light. Each written path is recorded in loadedPaths at the model's position. The method
 * returns false on null input or on an IOException.
 */
package com.megvii.makeup.sdk.model;

import android.os.Environment;

import com.megvii.makeup.sdk.jni.MegDelta;
import com.megvii.makeup.sdk.auth.BeautifyManager;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class LightModelExtractor {

  /**
   * Static and shared by every call, holding the written file paths in the order the models appear
   * in the blob.
   */
  public static final List<String> loadedPaths = new ArrayList<String>();

  /**
   * Canonical paths resolve "..", "." and symlinks, so a name such as "../x" under
   * /sdcard/meglive/light becomes /sdcard/meglive/x and fails. Appending the separator rejects
   * both the folder itself and a sibling such as meglive/lightX.
   */
  private static boolean isInsideFolder(File folder, File target) throws IOException {
    String base = folder.getCanonicalPath();
    String targetPath = target.getCanonicalPath();
    return targetPath.startsWith(base + File.separator);
  }

  public static boolean extractLightModels(byte[] data) {
    boolean ret = true;
    if (data == null) {
      return false;
    }
    DataInputStream in = null;
    DataOutputStream currOut = null;
    try {
      InputStream byteInput = null;
      byte[] data_dncode =
          MegDelta.mgde(BeautifyManager.getInstance().getActiveSdk().nativeGetBeautyRemoveLog(),
              data);
      String str = new String(data_dncode);
      byteInput = new ByteArrayInputStream(data_dncode);
      in = new DataInputStream(byteInput);

      // This one 8-byte buffer is reused for every length field in the blob.
      byte[] bytes = new byte[8];
      in.skipBytes(4);
      in.read(bytes, 0, 8);
      String currInStr = new String(bytes);
      // For example, "00000010" parses to 16; a field that is not valid hex throws
      // NumberFormatException, which is not caught here and reaches the caller.
      int blockSize = Integer.parseInt(currInStr, 16);//16进制长度
      in.skipBytes(blockSize);

      // The blob is expected to carry exactly three models after the leading block.
      for (int i = 0; i < 3; i++) {
        byte[] tmpBytes = new byte[2048];
        in.skipBytes(4);
        in.read(bytes, 0, 8);
        currInStr = new String(bytes);
        blockSize = Integer.parseInt(currInStr, 16);
        byte[] nameByte = new byte[blockSize];
        in.read(nameByte, 0, blockSize);
        String lightModelName = new String(nameByte);

        in.skipBytes(4);
        in.read(bytes, 0, 8);
        currInStr = new String(bytes);
        blockSize = Integer.parseInt(currInStr, 16);

        String path;
        File file = new File(Environment.getExternalStorageDirectory(), "meglive/light");
        // The folder must already exist or be created here before any model file can be opened.
        if ((file.exists()) || (file.mkdirs())) {
          String str1 = file + "/" + lightModelName;
          // This blocks a model name from writing outside meglive/light.
          if (!isInsideFolder(file, new File(str1))) {
            throw new IOException("Invalid light model name: " + lightModelName);
          }
          path = str1;
        } else {
          String str1 = null;
          path = str1;
          throw new IOException("Cannot create light model folder: " + file);
        }
        currOut = new DataOutputStream(new FileOutputStream(path));
        int rlen = 0;
        int readoff = 0;
        // The loop copies at most 2048 bytes per read until blockSize bytes are done or the stream
        // ends. For blockSize 5000 the reads are 2048, 2048 and 904; the next request has length
        // 0, read returns 0, and the loop stops.
        while ((rlen = in.read(tmpBytes, 0, Math.min(blockSize - readoff, 2048))) > 0) {
          readoff += rlen;
          currOut.write(tmpBytes, 0, rlen);
        }
        currOut.flush();
        currOut.close();
        // Setting this to null keeps the cleanup code from closing a file that is already
        // finished.
        currOut = null;
        // add(i, ...) inserts at index i and shifts any later entries along.
        loadedPaths.add(i, path);
      }
    } catch (IOException e) {
      ret = false;
      e.printStackTrace();
      try {
        if (currOut != null) {
          currOut.close();
        }
        if (in != null) {
          in.close();
        }
      } catch (IOException e1) {
        e1.printStackTrace();
      }
      // The finally block still runs after this return.
      return false;
    } finally {
      try {
        if (currOut != null) {
          currOut.close();
        }

        if (in != null) {
          in.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return ret;
  }
}
