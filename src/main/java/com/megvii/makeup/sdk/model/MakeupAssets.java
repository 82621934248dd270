/*
 * Builds the shared makeup resources as static state. initMakeup first calls loadModels, which
 * takes packed model bytes from the caller's array or the "codemodel" asset and runs them through
 * MegDelta.mgde with the loader's beautyKey. It then parses 55 name/image entries into
 * MakeupTemplateLoader.sBitmapCache and points the private bitmap arrays at the arrays the loader
 * produces from that cache. initMakeup then groups those bitmaps two at a time into the public
 * pair tables, alongside landmark sets written out as literals. The tables hold shared references,
 * not copies, and stay null until initMakeup has run; scaleForSize is a separate lookup from four
 * exact sizes to scale factors.
 */
package com.megvii.makeup.sdk.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import com.megvii.makeup.sdk.jni.MegDelta;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Final, so it cannot be subclassed; every member is static, so all callers share one copy of each
 * table.
 */
public final class MakeupAssets {
    /**
     * Six slots, but initMakeup fills only rows 0 to 3, each with two consecutive faceBitmaps
     * entries; rows 4 and 5 stay null.
     */
    public static Bitmap[][] eyePairs = new Bitmap[6][2];
    /**
     * initMakeup points rows 0 to 3 at the single 81-point chinLandmarks buffer; rows 4 and 5 stay
     * null.
     */
    public static LandmarkBuffer[] pointSetsLeft = new LandmarkBuffer[6];
    /**
     * loadModels replaces this with the loader's shadingBitmaps array, and initMakeup reads its
     * first seven entries, so that array needs at least seven.
     */
    private static Bitmap[] chinBitmaps = new Bitmap[7];
    /**
     * loadModels replaces this with the loader's eyeshadowBitmaps array; nosePairs reads its
     * entries 0 to 9.
     */
    private static Bitmap[] eyeBitmaps = new Bitmap[10];
    /**
     * Rows 0 to 4 are filled from consecutive eyeBitmaps entries; row 5 stays null.
     */
    public static Bitmap[][] nosePairs = new Bitmap[6][2];
    /**
     * loadModels replaces this with the loader's eyebrowBitmaps array; its entries 0 and 1 become
     * mouthPairs[0][0] and mouthPairs[1][0].
     */
    private static Bitmap[] noseBitmaps = new Bitmap[2];
    /**
     * loadModels replaces this with the loader's blusher101Bitmaps array; entries 0 to 7 feed
     * eyePairs.
     */
    private static Bitmap[] faceBitmaps = new Bitmap[10];

    /**
     * Rows 0 to 4 reference the same chinLandmarks object as pointSetsLeft, so a change to that
     * buffer shows in both tables.
     */
    public static LandmarkBuffer[] pointSetsRight = new LandmarkBuffer[6];
    /**
     * Only [0][0] and [1][0] are set by initMakeup; every [i][1] and rows 2 to 5 stay null.
     */
    public static Bitmap[][] mouthPairs = new Bitmap[6][2];
    /**
     * Holds the first two mouth landmark sets built in initMakeup; slots 2 to 5 stay null.
     */
    public static LandmarkBuffer[] pointSetsMouth = new LandmarkBuffer[6];
    /**
     * initMakeup appends four pairs per call and nothing here clears it, so a second call leaves
     * eight entries.
     */
    public static Vector<Pair<Bitmap[], Bitmap[]>> bitmapPairList = new Vector();
    /**
     * initMakeup points all six slots at the one 38-point all3 buffer.
     */
    public static LandmarkBuffer[] pointSetsAll = new LandmarkBuffer[6];
    /**
     * loadModels replaces this with the loader's blusher201Bitmaps array; entries 0 to 3 fill
     * browPairs rows 0 and 1.
     */
    private static Bitmap[] browBitmaps = new Bitmap[4];
    /**
     * loadModels replaces this with the loader's eyeshadow301Bitmaps array; entries 0 to 7 fill
     * four eyeShadowPairs rows.
     */
    private static Bitmap[] eyeShadowBitmaps = new Bitmap[8];
    /**
     * loadModels replaces this with the loader's eyeshadow302Bitmaps array; entries 0 to 7 fill
     * four lipPairs rows.
     */
    private static Bitmap[] lipBitmaps = new Bitmap[8];
    /**
     * loadModels replaces this with the loader's eyeshadow303Bitmaps array; entries 0 to 7 fill
     * four blushPairs rows.
     */
    private static Bitmap[] blushBitmaps = new Bitmap[8];
    /**
     * Rows 0 and 1 are filled; rows 2 to 5 stay null.
     */
    public static Bitmap[][] browPairs = new Bitmap[6][2];
    /**
     * This table and the next two get rows 0 to 3 from their eight-entry source arrays; rows 4 and
     * 5 stay null.
     */
    public static Bitmap[][] eyeShadowPairs = new Bitmap[6][2];
    public static Bitmap[][] lipPairs = new Bitmap[6][2];
    public static Bitmap[][] blushPairs = new Bitmap[6][2];
    /**
     * Nine triples whose entries all lie in 0 to 3, so each indexes a set of four points; final
     * fixes only the outer reference, so the rows can still be written.
     */
    public final static int[][] triangleIndices = new int[][]{
            {0, 1, 3},
            {0, 2, 3},
            {1, 0, 3},
            {0, 1, 2},
            {0, 1, 2},
            {1, 2, 0},
            {1, 2, 3},
            {2, 0, 3},
            {0, 1, 3}
    };

    /**
     * Fills MakeupTemplateLoader.sBitmapCache from a packed model (a skipped header block, then 55
     * name/bitmap entries) and points the static bitmap arrays at the loader's results.
     */
    private static boolean loadModels(Context context, byte[] bytes) {
        // The loader is built from the caller's bytes; its data field decides below whether the
        // asset is read, and its beautyKey is the key handed to mgde.
        MakeupTemplateLoader load = new MakeupTemplateLoader(context, bytes);
        String k = load.beautyKey;
        // The streams are declared outside the try so the finally block can close whatever was
        // opened before a failure.
        ByteArrayOutputStream modelBos = null;
        ByteArrayOutputStream bos = null;
        InputStream in = null;
        DataInputStream dis = null;
        ByteArrayInputStream bis = null;
        try {
            byte[] data;
            // Non-null loader data wins; the bundled "codemodel" asset is read only when it is
            // null.
            if (load.data != null) {
                data = load.data;
            } else {
                in = new BufferedInputStream(load.context.getAssets().open("codemodel"));
                modelBos = new ByteArrayOutputStream();
                int value;
                // Copies the asset one byte at a time until read returns -1 at end of stream; the
                // BufferedInputStream keeps each single-byte read from going to the asset stream
                // directly.
                while ((value = in.read()) != -1) {
                    modelBos.write(value);
                }
                data = modelBos.toByteArray();
            }
            // The layout parsed below applies to the output of this call, not to the raw input
            // bytes.
            data = MegDelta.mgde(k, data);

            // Lengths are stored as 8 hex characters, each preceded by 4 skipped bytes
            dis = new DataInputStream(new ByteArrayInputStream(data));
            // Reused for every 8-character hex length field in the stream.
            byte[] buffer = new byte[8];
            dis.skipBytes(4);
            dis.read(buffer, 0, 8);
            // The header length is hex text, e.g. the characters 00000010 parse to 16, so 16 bytes
            // are skipped; a non-hex character or a value above 7FFFFFFF throws
            // NumberFormatException, which the IOException handler does not catch.
            dis.skipBytes(Integer.parseInt(new String(buffer), 16));

            // 55 entries: name length, name, bitmap length, encoded bitmap
            for (int i = 0; i < 55; i++) {
                dis.skipBytes(4);
                dis.read(buffer, 0, 8);
                // The name length is in bytes. The name is decoded with the platform default
                // charset, and that string is the key later used in sBitmapCache.
                int nl = Integer.parseInt(new String(buffer), 16);
                byte[] nameBuffer=new byte[nl];
                dis.read(nameBuffer,0,nl);
                String nameString=new String(nameBuffer);
                dis.skipBytes(4);
                dis.read(buffer, 0, 8);
                // bl is the encoded image size in bytes, e.g. 00000400 gives 1024 bytes for the
                // loop below to copy.
                int bl = Integer.parseInt(new String(buffer), 16);
                bos=new ByteArrayOutputStream();
                // Counts bl down to zero, one byte per pass, into a fresh buffer per entry; a
                // length of 0 yields an empty array.
                for(;bl>0;bl--){
                    bos.write(dis.read());
                }
                bis=new ByteArrayInputStream(bos.toByteArray());
                // decodeStream returns null when the bytes are not an image format Android can
                // decode, and that null is what is passed to put under this name.
                Bitmap bitmap= BitmapFactory.decodeStream(bis);
                MakeupTemplateLoader.sBitmapCache.put(nameString,bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the byte-array streams has no effect; closing the BufferedInputStream closes
            // the asset stream under it. An exception from one close skips the closes after it.
            try {
                if (bos != null) {
                    bos.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (dis!=null){
                    dis.close();
                }
                if (modelBos != null) {
                    modelBos.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs only after the cache is filled, and the eight loader arrays below are read only
        // after it returns.
        MakeupTemplateLoader.loadBitmapsFromCache();
        // Each line assigns the loader's array reference, not a copy, so later writes into those
        // loader arrays are also seen through these fields.
        faceBitmaps = MakeupTemplateLoader.blusher101Bitmaps;
        eyeBitmaps = MakeupTemplateLoader.eyeshadowBitmaps;
        noseBitmaps = MakeupTemplateLoader.eyebrowBitmaps;
        chinBitmaps = MakeupTemplateLoader.shadingBitmaps;
        browBitmaps = MakeupTemplateLoader.blusher201Bitmaps;
        eyeShadowBitmaps = MakeupTemplateLoader.eyeshadow301Bitmaps;
        lipBitmaps = MakeupTemplateLoader.eyeshadow302Bitmaps;
        blushBitmaps = MakeupTemplateLoader.eyeshadow303Bitmaps;
        // Every path that reaches here returns true, including after a caught IOException.
        return true;
    }

    /**
     * Must run before any public table is read. It returns true unless something throws; a second
     * call rebuilds the tables and appends four more pairs to bitmapPairList.
     */
    public static boolean initMakeup(Context context, byte[] data) {
        // Called first so the private bitmap arrays point at the loader's arrays before the loops
        // below index them; its result is ignored.
        loadModels(context, data);
        FilterFileCopier.copyFilterToExternalStorage(context);

        // Five sets are added in the order mouthLandmarks0, 1, 7, 5, 6, so they sit at Vector
        // positions 0 to 4; the loop further down reads positions 0 and 1.
        Vector<LandmarkBuffer> mouthLandmarks = new Vector();
        // Sixteen points stored as x,y pairs in points[0..31]: the first eight go out and back
        // across x 37 to 358, and the last eight across x 96 to 417.
        LandmarkBuffer mouthLandmarks0 = new LandmarkBuffer(16);
        mouthLandmarks0.points[0]=37.0f;
        mouthLandmarks0.points[1]=84.0f;
        mouthLandmarks0.points[2]=111.0f;
        mouthLandmarks0.points[3]=52.0f;
        mouthLandmarks0.points[4]=190.0f;
        mouthLandmarks0.points[5]=47.0f;
        mouthLandmarks0.points[6]=273.0f;
        mouthLandmarks0.points[7]=51.0f;
        mouthLandmarks0.points[8]=358.0f;
        mouthLandmarks0.points[9]=89.0f;
        mouthLandmarks0.points[10]=273.0f;
        mouthLandmarks0.points[11]=75.0f;
        mouthLandmarks0.points[12]=190.0f;
        mouthLandmarks0.points[13]=76.0f;
        mouthLandmarks0.points[14]=111.0f;
        mouthLandmarks0.points[15]=92.0f;
        mouthLandmarks0.points[16]=96.0f;
        mouthLandmarks0.points[17]=89.0f;
        mouthLandmarks0.points[18]=181.0f;
        mouthLandmarks0.points[19]=51.0f;
        mouthLandmarks0.points[20]=264.0f;
        mouthLandmarks0.points[21]=47.0f;
        mouthLandmarks0.points[22]=343.0f;
        mouthLandmarks0.points[23]=52.0f;
        mouthLandmarks0.points[24]=417.0f;
        mouthLandmarks0.points[25]=84.0f;
        mouthLandmarks0.points[26]=343.0f;
        mouthLandmarks0.points[27]=92.0f;
        mouthLandmarks0.points[28]=264.0f;
        mouthLandmarks0.points[29]=76.0f;
        mouthLandmarks0.points[30]=181.0f;
        mouthLandmarks0.points[31]=75.0f;
        mouthLandmarks.add(mouthLandmarks0);

        LandmarkBuffer mouthLandmarks1 = new LandmarkBuffer(16);
        mouthLandmarks1.points[0]=27.0f;
        mouthLandmarks1.points[1]=75.0f;
        mouthLandmarks1.points[2]=100.0f;
        mouthLandmarks1.points[3]=49.0f;
        mouthLandmarks1.points[4]=189.0f;
        mouthLandmarks1.points[5]=48.0f;
        mouthLandmarks1.points[6]=280.0f;
        mouthLandmarks1.points[7]=52.0f;
        mouthLandmarks1.points[8]=375.0f;
        mouthLandmarks1.points[9]=93.0f;
        mouthLandmarks1.points[10]=280.0f;
        mouthLandmarks1.points[11]=83.0f;
        mouthLandmarks1.points[12]=189.0f;
        mouthLandmarks1.points[13]=85.0f;
        mouthLandmarks1.points[14]=100.0f;
        mouthLandmarks1.points[15]=92.0f;
        mouthLandmarks1.points[16]=79.0f;
        mouthLandmarks1.points[17]=93.0f;
        mouthLandmarks1.points[18]=174.0f;
        mouthLandmarks1.points[19]=52.0f;
        mouthLandmarks1.points[20]=265.0f;
        mouthLandmarks1.points[21]=48.0f;
        mouthLandmarks1.points[22]=354.0f;
        mouthLandmarks1.points[23]=49.0f;
        mouthLandmarks1.points[24]=427.0f;
        mouthLandmarks1.points[25]=75.0f;
        mouthLandmarks1.points[26]=354.0f;
        mouthLandmarks1.points[27]=92.0f;
        mouthLandmarks1.points[28]=265.0f;
        mouthLandmarks1.points[29]=85.0f;
        mouthLandmarks1.points[30]=174.0f;
        mouthLandmarks1.points[31]=83.0f;
        mouthLandmarks.add(mouthLandmarks1);

        // Right half mirrored around x = 227
        LandmarkBuffer mouthLandmarks7 = new LandmarkBuffer(16);
        mouthLandmarks7.points[0]=45.0f;
        mouthLandmarks7.points[1]=84.0f;
        mouthLandmarks7.points[2]=107.0f;
        mouthLandmarks7.points[3]=52.0f;
        mouthLandmarks7.points[4]=186.0f;
        mouthLandmarks7.points[5]=35.0f;
        mouthLandmarks7.points[6]=264.0f;
        mouthLandmarks7.points[7]=28.0f;
        mouthLandmarks7.points[8]=350.0f;
        mouthLandmarks7.points[9]=85.0f;
        mouthLandmarks7.points[10]=264.0f;
        mouthLandmarks7.points[11]=51.0f;
        mouthLandmarks7.points[12]=186.0f;
        mouthLandmarks7.points[13]=64.0f;
        mouthLandmarks7.points[14]=107.0f;
        mouthLandmarks7.points[15]=89.0f;
        // Worked example: points[8] is 350, so points[16] = 454 - 350 = 104, with y copied from
        // points[9]; the later points take the earlier ones in reverse order.
        mouthLandmarks7.points[16]=454.0f-mouthLandmarks7.points[8];
        mouthLandmarks7.points[17]=mouthLandmarks7.points[9];
        mouthLandmarks7.points[18]=454.0f-mouthLandmarks7.points[6];
        mouthLandmarks7.points[19]=mouthLandmarks7.points[7];
        mouthLandmarks7.points[20]=454.0f-mouthLandmarks7.points[4];
        mouthLandmarks7.points[21]=mouthLandmarks7.points[5];
        mouthLandmarks7.points[22]=454.0f-mouthLandmarks7.points[2];
        mouthLandmarks7.points[23]=mouthLandmarks7.points[3];
        mouthLandmarks7.points[24]=454.0f-mouthLandmarks7.points[0];
        mouthLandmarks7.points[25]=mouthLandmarks7.points[1];
        mouthLandmarks7.points[26]=454.0f-mouthLandmarks7.points[14];
        mouthLandmarks7.points[27]=mouthLandmarks7.points[15];
        mouthLandmarks7.points[28]=454.0f-mouthLandmarks7.points[12];
        mouthLandmarks7.points[29]=mouthLandmarks7.points[13];
        mouthLandmarks7.points[30]=454.0f-mouthLandmarks7.points[10];
        mouthLandmarks7.points[31]=mouthLandmarks7.points[11];
        mouthLandmarks.add(mouthLandmarks7);

        LandmarkBuffer mouthLandmarks5 = new LandmarkBuffer(16);
        mouthLandmarks5.points[0]=69.0f;
        mouthLandmarks5.points[1]=83.0f;
        mouthLandmarks5.points[2]=123.0f;
        mouthLandmarks5.points[3]=63.0f;
        mouthLandmarks5.points[4]=206.0f;
        mouthLandmarks5.points[5]=46.0f;
        mouthLandmarks5.points[6]=299.0f;
        mouthLandmarks5.points[7]=37.0f;
        mouthLandmarks5.points[8]=390.0f;
        mouthLandmarks5.points[9]=75.0f;
        mouthLandmarks5.points[10]=299.0f;
        mouthLandmarks5.points[11]=60.0f;
        mouthLandmarks5.points[12]=206.0f;
        mouthLandmarks5.points[13]=77.0f;
        mouthLandmarks5.points[14]=123.0f;
        mouthLandmarks5.points[15]=97.0f;
        // Same mirroring as above, e.g. points[16] = 454 - 390 = 64, with y 75 copied from
        // points[9].
        mouthLandmarks5.points[16]=454.0f-mouthLandmarks5.points[8];
        mouthLandmarks5.points[17]=mouthLandmarks5.points[9];
        mouthLandmarks5.points[18]=454.0f-mouthLandmarks5.points[6];
        mouthLandmarks5.points[19]=mouthLandmarks5.points[7];
        mouthLandmarks5.points[20]=454.0f-mouthLandmarks5.points[4];
        mouthLandmarks5.points[21]=mouthLandmarks5.points[5];
        mouthLandmarks5.points[22]=454.0f-mouthLandmarks5.points[2];
        mouthLandmarks5.points[23]=mouthLandmarks5.points[3];
        mouthLandmarks5.points[24]=454.0f-mouthLandmarks5.points[0];
        mouthLandmarks5.points[25]=mouthLandmarks5.points[1];
        mouthLandmarks5.points[26]=454.0f-mouthLandmarks5.points[14];
        mouthLandmarks5.points[27]=mouthLandmarks5.points[15];
        mouthLandmarks5.points[28]=454.0f-mouthLandmarks5.points[12];
        mouthLandmarks5.points[29]=mouthLandmarks5.points[13];
        mouthLandmarks5.points[30]=454.0f-mouthLandmarks5.points[10];
        mouthLandmarks5.points[31]=mouthLandmarks5.points[11];
        mouthLandmarks.add(mouthLandmarks5);

        LandmarkBuffer mouthLandmarks6 = new LandmarkBuffer(16);
        mouthLandmarks6.points[0]=65.0f;
        mouthLandmarks6.points[1]=79.0f;
        mouthLandmarks6.points[2]=146.0f;
        mouthLandmarks6.points[3]=40.0f;
        mouthLandmarks6.points[4]=227.0f;
        mouthLandmarks6.points[5]=30.0f;
        mouthLandmarks6.points[6]=308.0f;
        mouthLandmarks6.points[7]=31.0f;
        mouthLandmarks6.points[8]=389.0f;
        mouthLandmarks6.points[9]=95.0f;
        mouthLandmarks6.points[10]=308.0f;
        mouthLandmarks6.points[11]=61.0f;
        mouthLandmarks6.points[12]=227.0f;
        mouthLandmarks6.points[13]=66.0f;
        mouthLandmarks6.points[14]=146.0f;
        mouthLandmarks6.points[15]=80.0f;
        // Unlike the two sets above, this set does not mirror: x and y are copied from earlier
        // points, e.g. points[16] takes x 65 from points[0] and y 95 from points[9], so points 8
        // to 15 mix coordinates of points 0 to 7.
        mouthLandmarks6.points[16]=mouthLandmarks6.points[0];
        mouthLandmarks6.points[17]=mouthLandmarks6.points[9];
        mouthLandmarks6.points[18]=mouthLandmarks6.points[2];
        mouthLandmarks6.points[19]=mouthLandmarks6.points[7];
        mouthLandmarks6.points[20]=mouthLandmarks6.points[4];
        mouthLandmarks6.points[21]=mouthLandmarks6.points[5];
        mouthLandmarks6.points[22]=mouthLandmarks6.points[6];
        mouthLandmarks6.points[23]=mouthLandmarks6.points[3];
        mouthLandmarks6.points[24]=mouthLandmarks6.points[8];
        mouthLandmarks6.points[25]=mouthLandmarks6.points[1];
        mouthLandmarks6.points[26]=mouthLandmarks6.points[10];
        mouthLandmarks6.points[27]=mouthLandmarks6.points[15];
        mouthLandmarks6.points[28]=mouthLandmarks6.points[12];
        mouthLandmarks6.points[29]=mouthLandmarks6.points[13];
        mouthLandmarks6.points[30]=mouthLandmarks6.points[14];
        mouthLandmarks6.points[31]=mouthLandmarks6.points[11];
        mouthLandmarks.add(mouthLandmarks6);
        // Places only the first two sets and writes only the left column of mouthPairs;
        // noseBitmaps needs at least two entries here, or an ArrayIndexOutOfBoundsException is
        // thrown.
        for (int i = 0; i < 2; i++) {
            pointSetsMouth[i] = mouthLandmarks.get(i);
            mouthPairs[i][0] = noseBitmaps[i];
        }

        // 81 points stored as x,y pairs in points[0..161]; this one object is later shared by
        // pointSetsLeft and pointSetsRight.
        LandmarkBuffer chinLandmarks = new LandmarkBuffer(9 * 9);
        chinLandmarks.points[0] = 362.87f;
        chinLandmarks.points[1] = 517.022f;
        chinLandmarks.points[2] = 320.142f;
        chinLandmarks.points[3] = 521.374f;
        chinLandmarks.points[4] = 408.491f;
        chinLandmarks.points[5] = 529.150f;
        chinLandmarks.points[6] = 363.114f;
        chinLandmarks.points[7] = 503.056f;
        chinLandmarks.points[8] = 361.258f;
        chinLandmarks.points[9] = 533.356f;
        chinLandmarks.points[10] = 338.816f;
        chinLandmarks.points[11] = 507.826f;
        chinLandmarks.points[12] = 338.569f;
        chinLandmarks.points[13] = 529.143f;
        chinLandmarks.points[14] = 388.817f;
        chinLandmarks.points[15] = 510.407f;
        chinLandmarks.points[16] = 385.686f;
        chinLandmarks.points[17] = 531.579f;
        chinLandmarks.points[18] = 555.843f;
        chinLandmarks.points[19] = 515.516f;
        chinLandmarks.points[20] = 512.377f;
        chinLandmarks.points[21] = 527.556f;
        chinLandmarks.points[22] = 599.290f;
        chinLandmarks.points[23] = 516.917f;
        chinLandmarks.points[24] = 555.168f;
        chinLandmarks.points[25] = 500.493f;
        chinLandmarks.points[26] = 558.566f;
        chinLandmarks.points[27] = 530.507f;
        chinLandmarks.points[28] = 530.623f;
        chinLandmarks.points[29] = 508.916f;
        chinLandmarks.points[30] = 534.660f;
        chinLandmarks.points[31] = 529.838f;
        chinLandmarks.points[32] = 579.790f;
        chinLandmarks.points[33] = 504.217f;
        chinLandmarks.points[34] = 581.091f;
        chinLandmarks.points[35] = 525.591f;
        chinLandmarks.points[36] = 276.762f;
        chinLandmarks.points[37] = 459.298f;
        chinLandmarks.points[38] = 408.513f;
        chinLandmarks.points[39] = 447.123f;
        chinLandmarks.points[40] = 340.471f;
        chinLandmarks.points[41] = 430.590f;
        chinLandmarks.points[42] = 341.387f;
        chinLandmarks.points[43] = 455.362f;
        chinLandmarks.points[44] = 304.960f;
        chinLandmarks.points[45] = 436.591f;
        chinLandmarks.points[46] = 308.812f;
        chinLandmarks.points[47] = 456.361f;
        chinLandmarks.points[48] = 375.967f;
        chinLandmarks.points[49] = 431.931f;
        chinLandmarks.points[50] = 374.994f;
        chinLandmarks.points[51] = 454.486f;
        chinLandmarks.points[52] = 506.207f;
        chinLandmarks.points[53] = 444.851f;
        chinLandmarks.points[54] = 638.774f;
        chinLandmarks.points[55] = 455.753f;
        chinLandmarks.points[56] = 574.439f;
        chinLandmarks.points[57] = 427.733f;
        chinLandmarks.points[58] = 573.854f;
        chinLandmarks.points[59] = 450.000f;
        chinLandmarks.points[60] = 538.586f;
        chinLandmarks.points[61] = 430.184f;
        chinLandmarks.points[62] = 540.050f;
        chinLandmarks.points[63] = 450.733f;
        chinLandmarks.points[64] = 610.112f;
        chinLandmarks.points[65] = 433.456f;
        chinLandmarks.points[66] = 606.535f;
        chinLandmarks.points[67] = 451.426f;
        chinLandmarks.points[68] = 463.164f;
        chinLandmarks.points[69] = 641.757f;
        chinLandmarks.points[70] = 463.487f;
        chinLandmarks.points[71] = 675.654f;
        chinLandmarks.points[72] = 432.965f;
        chinLandmarks.points[73] = 527.003f;
        chinLandmarks.points[74] = 490.610f;
        chinLandmarks.points[75] = 524.751f;
        chinLandmarks.points[76] = 420.762f;
        chinLandmarks.points[77] = 618.361f;
        chinLandmarks.points[78] = 505.594f;
        chinLandmarks.points[79] = 617.233f;
        chinLandmarks.points[80] = 408.447f;
        chinLandmarks.points[81] = 652.453f;
        chinLandmarks.points[82] = 517.967f;
        chinLandmarks.points[83] = 651.520f;
        chinLandmarks.points[84] = 434.546f;
        chinLandmarks.points[85] = 666.303f;
        chinLandmarks.points[86] = 492.494f;
        chinLandmarks.points[87] = 665.683f;
        chinLandmarks.points[88] = 377.404f;
        chinLandmarks.points[89] = 719.558f;
        chinLandmarks.points[90] = 553.483f;
        chinLandmarks.points[91] = 720.042f;
        chinLandmarks.points[92] = 463.767f;
        chinLandmarks.points[93] = 714.328f;
        chinLandmarks.points[94] = 463.872f;
        chinLandmarks.points[95] = 728.005f;
        chinLandmarks.points[96] = 445.074f;
        chinLandmarks.points[97] = 711.068f;
        chinLandmarks.points[98] = 482.533f;
        chinLandmarks.points[99] = 710.886f;
        chinLandmarks.points[100] = 410.653f;
        chinLandmarks.points[101] = 714.469f;
        chinLandmarks.points[102] = 518.377f;
        chinLandmarks.points[103] = 714.485f;
        chinLandmarks.points[104] = 420.973f;
        chinLandmarks.points[105] = 723.810f;
        chinLandmarks.points[106] = 508.175f;
        chinLandmarks.points[107] = 723.942f;
        chinLandmarks.points[108] = 464.471f;
        chinLandmarks.points[109] = 753.378f;
        chinLandmarks.points[110] = 464.219f;
        chinLandmarks.points[111] = 778.666f;
        chinLandmarks.points[112] = 417.469f;
        chinLandmarks.points[113] = 743.682f;
        chinLandmarks.points[114] = 512.279f;
        chinLandmarks.points[115] = 743.761f;
        chinLandmarks.points[116] = 398.016f;
        chinLandmarks.points[117] = 747.889f;
        chinLandmarks.points[118] = 424.459f;
        chinLandmarks.points[119] = 769.53f;
        chinLandmarks.points[120] = 504.169f;
        chinLandmarks.points[121] = 769.733f;
        chinLandmarks.points[122] = 531.603f;
        chinLandmarks.points[123] = 748.112f;
        chinLandmarks.points[124] = 246.552f;
        chinLandmarks.points[125] = 526.588f;
        chinLandmarks.points[126] = 673.195f;
        chinLandmarks.points[127] = 518.348f;
        chinLandmarks.points[128] = 469.935f;
        chinLandmarks.points[129] = 882.101f;
        chinLandmarks.points[130] = 250.866f;
        chinLandmarks.points[131] = 577.321f;
        chinLandmarks.points[132] = 259.794f;
        chinLandmarks.points[133] = 626.090f;
        chinLandmarks.points[134] = 271.993f;
        chinLandmarks.points[135] = 674.150f;
        chinLandmarks.points[136] = 287.780f;
        chinLandmarks.points[137] = 721.127f;
        chinLandmarks.points[138] = 310.595f;
        chinLandmarks.points[139] = 764.725f;
        chinLandmarks.points[140] = 339.472f;
        chinLandmarks.points[141] = 804.500f;
        chinLandmarks.points[142] = 373.502f;
        chinLandmarks.points[143] = 840.386f;
        chinLandmarks.points[144] = 415.114f;
        chinLandmarks.points[145] = 870.392f;
        chinLandmarks.points[146] = 670.830f;
        chinLandmarks.points[147] = 568.596f;
        chinLandmarks.points[148] = 664.201f;
        chinLandmarks.points[149] = 617.428f;
        chinLandmarks.points[150] = 655.010f;
        chinLandmarks.points[151] = 666.074f;
        chinLandmarks.points[152] = 642.338f;
        chinLandmarks.points[153] = 713.585f;
        chinLandmarks.points[154] = 621.823f;
        chinLandmarks.points[155] = 757.984f;
        chinLandmarks.points[156] = 595.070f;
        chinLandmarks.points[157] = 798.389f;
        chinLandmarks.points[158] = 562.773f;
        chinLandmarks.points[159] = 835.540f;
        chinLandmarks.points[160] = 523.510f;
        chinLandmarks.points[161] = 867.696f;

        BitmapFactory.Options resizeOptions = new BitmapFactory.Options();
        resizeOptions.inPreferredConfig = Bitmap.Config.ALPHA_8;

        // Row i takes faceBitmaps[2i] and faceBitmaps[2i+1], e.g. row 3 gets entries 6 and 7, so
        // faceBitmaps needs eight entries.
        for (int i = 0; i < 4; i++) {
            pointSetsLeft[i] = chinLandmarks;
            eyePairs[i][0] = faceBitmaps[2 * i];
            eyePairs[i][1] = faceBitmaps[2 * i + 1];
        }

        // Five rows, so eyeBitmaps needs entries 0 to 9; row 4 gets entries 8 and 9.
        for (int i = 0; i < 5; i++) {
            pointSetsRight[i] = chinLandmarks;
            nosePairs[i][0] = eyeBitmaps[2 * i];
            nosePairs[i][1] = eyeBitmaps[2 * i + 1];
        }


        // 38 points in points[0..75]; the first nine share x = 548, with y stepping up mostly by
        // 40, from 682 to 1005.
        LandmarkBuffer all3 = new LandmarkBuffer(19 * 2);
        all3.points[0] = 548;
        all3.points[1] = 682;
        all3.points[2] = 548;
        all3.points[3] = 722;
        all3.points[4] = 548;
        all3.points[5] = 762;
        all3.points[6] = 548;
        all3.points[7] = 802;
        all3.points[8] = 548;
        all3.points[9] = 842;
        all3.points[10] = 548;
        all3.points[11] = 885;
        all3.points[12] = 548;
        all3.points[13] = 925;
        all3.points[14] = 548;
        all3.points[15] = 965;
        all3.points[16] = 548;
        all3.points[17] = 1005;
        all3.points[18] = 236;
        all3.points[19] = 658;
        all3.points[20] = 329;
        all3.points[21] = 613;
        all3.points[22] = 433;
        all3.points[23] = 683;
        all3.points[24] = 329;
        all3.points[25] = 704;
        all3.points[26] = 470;
        all3.points[27] = 682;
        all3.points[28] = 440;
        all3.points[29] = 963;
        all3.points[30] = 656;
        all3.points[31] = 963;
        all3.points[32] = 626;
        all3.points[33] = 682;
        all3.points[34] = 363;
        all3.points[35] = 1126;
        all3.points[36] = 548;
        all3.points[37] = 1091;
        all3.points[38] = 733;
        all3.points[39] = 1126;
        all3.points[40] = 548;
        all3.points[41] = 1225;
        all3.points[42] = 104;
        all3.points[43] = 963;
        all3.points[44] = 171;
        all3.points[45] = 1159;
        all3.points[46] = 247;
        all3.points[47] = 1267;
        all3.points[48] = 548;
        all3.points[49] = 1414;
        all3.points[50] = 849;
        all3.points[51] = 1267;
        all3.points[52] = 925;
        all3.points[53] = 1159;
        all3.points[54] = 992;
        all3.points[55] = 963;
        all3.points[56] = 767;
        all3.points[57] = 413;
        all3.points[58] = 1037;
        all3.points[59] = 658;
        all3.points[60] = 877;
        all3.points[61] = 212;
        all3.points[62] = 1007;
        all3.points[63] = 620;
        all3.points[64] = 545;
        all3.points[65] = 944;
        all3.points[66] = 540;
        all3.points[67] = 618;
        all3.points[68] = 445;
        all3.points[69] = 690;
        all3.points[70] = 451;
        all3.points[71] = 868;
        all3.points[72] = 652;
        all3.points[73] = 686;
        all3.points[74] = 638;
        all3.points[75] = 863;
        // Copies the first seven chinBitmaps references into a fixed-size local array that the
        // pairs below index.
        Bitmap[] needToMerge = new Bitmap[7];
        for (int i = 0; i < 7; i++) {
            needToMerge[i] = chinBitmaps[i];
        }

        // Every slot gets the same all3 object, so a change through any slot is seen through all
        // six.
        for (int i = 0; i < 6; i++) {
            pointSetsAll[i] = all3;
        }

        // Each of the four pairs puts a subset of needToMerge[0..5] first and needToMerge[6] alone
        // second; the same bitmap object can be in several pairs, e.g. needToMerge[2] is in the
        // first, second and fourth.
        Bitmap[] tmp1 = new Bitmap[]{needToMerge[6]};
        Bitmap[] tmp2 = new Bitmap[]{needToMerge[1], needToMerge[2], needToMerge[5]};
        bitmapPairList.add(new Pair<>(tmp2, tmp1));
        Bitmap[] tmp3 = new Bitmap[]{needToMerge[6]};
        Bitmap[] tmp4 = new Bitmap[]{needToMerge[1], needToMerge[2], needToMerge[4]};
        bitmapPairList.add(new Pair<>(tmp4, tmp3));
        Bitmap[] tmp5 = new Bitmap[]{needToMerge[6]};
        Bitmap[] tmp6 = new Bitmap[]{needToMerge[0], needToMerge[3]};
        bitmapPairList.add(new Pair<>(tmp6, tmp5));
        Bitmap[] tmp7 = new Bitmap[]{needToMerge[6]};
        Bitmap[] tmp8 = new Bitmap[]{needToMerge[2], needToMerge[4]};

        bitmapPairList.add(new Pair<>(tmp8, tmp7));
        // Row i gets source entries 2i and 2i+1, e.g. row 2 takes entries 4 and 5; the next two
        // loops fill their tables the same way.
        for (int i = 0; i < 4; i++) {
            eyeShadowPairs[i][0] = eyeShadowBitmaps[2 * i];
            eyeShadowPairs[i][1] = eyeShadowBitmaps[2 * i + 1];
        }
        for (int i = 0; i < 4; i++) {
            lipPairs[i][0] = lipBitmaps[2 * i];
            lipPairs[i][1] = lipBitmaps[2 * i + 1];
        }
        for (int i = 0; i < 4; i++) {
            blushPairs[i][0] = blushBitmaps[2 * i];
            blushPairs[i][1] = blushBitmaps[2 * i + 1];
        }
        // browBitmaps has four entries after loading, enough for exactly two rows.
        for (int i = 0; i < 2; i++) {
            browPairs[i][0] = browBitmaps[2 * i];
            browPairs[i][1] = browBitmaps[2 * i + 1];
        }
        return true;
    }

    /**
     * Matches by exact float equality against four literals, so only 13.8f, 14.0f, 14.2f and 14.5f
     * map to a scale; any other input, e.g. 14.1f or NaN, falls through.
     */
    public static float scaleForSize(float size) {
        if (size == 13.8f) return 0.9f;
        else if (size == 14.0f) return 0.975f;
        else if (size == 14.2f) return 1.125f;
        else if (size == 14.5f) return 1.2f;
        // Every size that matches none of the four returns 0, so a caller that multiplies by the
        // result gets 0.
        return 0;
    }
}
