/*
 * Fills static Bitmap arrays for blusher, eyebrow, shading and eyeshadow textures from the shared
 * sBitmapCache, and decodes single textures from files. loadBitmapsFromCache walks TEMPLATE_NAMES
 * with one running index, so the order and sizes of its loops must match the order of that list:
 * 8+4+2+7+10+8+8+8 = 55 names. decodeTemplate reads a file from the app's files directory under
 * .template and runs it through MegDelta.mgde with the key taken at construction. It then skips
 * two length-prefixed blocks and decodes the third as an image.
 */
package com.megvii.makeup.sdk.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.megvii.makeup.sdk.jni.MegDelta;
import com.megvii.makeup.sdk.auth.BeautifyManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 资源加载
 *
 */
public final class MakeupTemplateLoader {

    /**素材进行解码得到的bitmap
     */
    public static Bitmap[] shadingBitmaps = new Bitmap[7];
    /**
     * Ten slots for eyeshadowmask101A through eyeshadowmask202BB, in list order.
     */
    public static Bitmap[] eyeshadowBitmaps = new Bitmap[10];
    public static Bitmap[] eyebrowBitmaps = new Bitmap[2];
    /**
     * Eight slots, filled from the names blushermask101A through blushermask104B.
     */
    public static Bitmap[] blusher101Bitmaps = new Bitmap[8];
    public static Bitmap[] blusher201Bitmaps = new Bitmap[4];
    public static Bitmap[] eyeshadow301Bitmaps = new Bitmap[8];
    public static Bitmap[] eyeshadow302Bitmaps = new Bitmap[8];
    public static Bitmap[] eyeshadow303Bitmaps = new Bitmap[8];

    Context context;

    /**
     * Static and shared, keyed by the entries of TEMPLATE_NAMES; loadBitmapsFromCache only reads
     * it, so any name missing here leaves a null slot.
     */
    public final static Map<String,Bitmap> sBitmapCache = new HashMap<String, Bitmap>();


    /**
     * Read once in the constructor and passed to MegDelta.mgde on every decodeTemplate call.
     */
    String beautyKey;

    /**美妆素材的名字
     */
    private static final String[] TEMPLATE_NAMES = {
            "blushermask101A",
            "blushermask101B",
            "blushermask102A",
            "blushermask102B",
            "blushermask103A",
            "blushermask103B",
            "blushermask104A",
            "blushermask104B",
            "blushermask201AA",
            "blushermask201AB",
            "blushermask201BA",
            "blushermask201BB",
            "eyebrowmask104A",
            "eyebrowmask105A",
            "shadingmaskhighlight101A",
            "shadingmaskhighlight102A",
            "shadingmaskhighlight103A",
            "shadingmaskshadow101A",
            "shadingmaskshadow102A",
            "shadingmaskshadow103A",
            "shadingmasknose101A",
            "eyeshadowmask101A",
            "eyeshadowmask101B",
            "eyeshadowmask201AA",
            "eyeshadowmask201AB",
            "eyeshadowmask201BA",
            "eyeshadowmask201BB",
            "eyeshadowmask202AA",
            "eyeshadowmask202AB",
            "eyeshadowmask202BA",
            "eyeshadowmask202BB",
            "eyeshadowmask301AA",
            "eyeshadowmask301AB",
            "eyeshadowmask301BA",
            "eyeshadowmask301BB",
            "eyeshadowmask301CA",
            "eyeshadowmask301CB",
            "eyeshadowmask301DA",
            "eyeshadowmask301DB",
            "eyeshadowmask302AA",
            "eyeshadowmask302AB",
            "eyeshadowmask302BA",
            "eyeshadowmask302BB",
            "eyeshadowmask302CA",
            "eyeshadowmask302CB",
            "eyeshadowmask302DA",
            "eyeshadowmask302DB",
            "eyeshadowmask303AA",
            "eyeshadowmask303AB",
            "eyeshadowmask303BA",
            "eyeshadowmask303BB",
            "eyeshadowmask303CA",
            "eyeshadowmask303CB",
            "eyeshadowmask303DA",
            "eyeshadowmask303DB",
    };

    byte[] data = null;

    /**
     * Delegates with a null key.
     */
    public MakeupTemplateLoader(Context context) {
        this(context, null);
    }

    public MakeupTemplateLoader(Context context, byte[] key) {
        this.context = context;
        this.data = key;
        // BeautifyManager must already have an active SDK when the loader is constructed.
        beautyKey = BeautifyManager.getInstance().getActiveSdk().nativeGetBeautyRemoveLog();
    }


    /**
     *　从缓存中取出美妆的素材
     */
    public static void loadBitmapsFromCache() {
        // Running index into TEMPLATE_NAMES, shared by all the loops below. For example, after the
        // two blusher loops num is 12, so the eyebrow slots take names 12 and 13.
        int num = 0;
        {
            for (int i = 0; i < 8; i++) {
                MakeupTemplateLoader.blusher101Bitmaps[i] = sBitmapCache.get(TEMPLATE_NAMES[num]);
                num++;
            }
        }//腮红

        {
            for (int i = 0; i < 4; i++) {
                MakeupTemplateLoader.blusher201Bitmaps[i] = sBitmapCache.get(TEMPLATE_NAMES[num]);
                num++;
            }
        }//腮红201

        {
            for (int i = 0; i < 2; i++) {
                MakeupTemplateLoader.eyebrowBitmaps[i] = sBitmapCache.get(TEMPLATE_NAMES[num]);
                num++;
            }
        }//眉毛

        {
            for (int i = 0; i < 7; i++) {
                MakeupTemplateLoader.shadingBitmaps[i] = sBitmapCache.get(TEMPLATE_NAMES[num]);
                num++;
            }
        }//修容

        {
            // This takes names 21 through 30.
            for (int i = 0; i < 10; i++) {
                MakeupTemplateLoader.eyeshadowBitmaps[i] = sBitmapCache.get(TEMPLATE_NAMES[num]);
                num++;
            }
        }//眼妆101/201/202

        {
            for (int i = 0; i < 8; i++) {
                MakeupTemplateLoader.eyeshadow301Bitmaps[i] = sBitmapCache.get(TEMPLATE_NAMES[num]);
                num++;
            }
        }//眼妆301

        {
            for (int i = 0; i < 8; i++) {
                MakeupTemplateLoader.eyeshadow302Bitmaps[i] = sBitmapCache.get(TEMPLATE_NAMES[num]);
                num++;
            }
        }//眼妆302

        {
            for (int i = 0; i < 8; i++) {
                // After this loop num reaches 55, the length of TEMPLATE_NAMES.
                MakeupTemplateLoader.eyeshadow303Bitmaps[i] = sBitmapCache.get(TEMPLATE_NAMES[num]);
                num++;
            }
        }//眼妆303
    }

    /**
     * 读取美妆中的贴图文件
     */
    public final Bitmap[] decodeTemplate(Context context, String tempName) {
        BufferedInputStream bis = null;
        ByteArrayOutputStream baos = null;
        ByteArrayOutputStream baos_dncode = null;
        ByteArrayInputStream bais = null;
        DataInputStream in = null;
        // The result is always a one-element array; its element stays null when reading, parsing
        // or image decoding fails.
        Bitmap[] bmp = new Bitmap[1];
        try {
            String path_template = context.getFilesDir().getAbsolutePath() + "/.template/";
            String path = path_template + tempName;
            File file = new File(path);
            bis = new BufferedInputStream(new FileInputStream(file));

            baos = new ByteArrayOutputStream();

            int loadDataSeek = 0;

            // The whole file is copied into memory one byte at a time; the BufferedInputStream
            // keeps those reads from hitting the file each time.
            while ((loadDataSeek = bis.read()) != -1) {
                baos.write(loadDataSeek);
            }

            
            byte[] data_dncode = MegDelta.mgde(beautyKey, baos.toByteArray());
            InputStream byteInput = new ByteArrayInputStream(data_dncode);
            in = new DataInputStream(byteInput);

            byte[] bytes = new byte[8];
            in.skipBytes(4);
            in.read(bytes, 0, 8);
            String currInStr = new String(bytes);
            // The header format matches the model blobs: 4 ignored bytes, then an 8-character hex
            // length such as "00000200" = 512.
            int blockSize = Integer.parseInt(currInStr, 16);//16进制长度
            // The first block is skipped.
            in.skipBytes(blockSize);

            in.skipBytes(4);
            in.read(bytes, 0, 8);
            currInStr = new String(bytes);
            blockSize = Integer.parseInt(currInStr, 16);
            // The second block is skipped as well.
            in.skipBytes(blockSize);

            in.skipBytes(4);
            in.read(bytes, 0, 8);
            currInStr = new String(bytes);
            // The third length is the byte count of the encoded image.
            blockSize = Integer.parseInt(currInStr, 16);

            baos_dncode = new ByteArrayOutputStream();
            while (blockSize > 0) {
                baos_dncode.write(in.read());
                blockSize--;
            }
            bais = new ByteArrayInputStream(baos_dncode.toByteArray());
            // BitmapFactory.decodeStream returns null if the bytes are not a decodable image.
            bmp[0] =   BitmapFactory.decodeStream(bais);
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos_dncode != null) {
                    baos_dncode.close();
                }
                if (bais != null) {
                    bais.close();
                }
                if (in != null) {
                    in.close();
                }
                if (baos != null) {
                    baos.close();
                }
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }

}
