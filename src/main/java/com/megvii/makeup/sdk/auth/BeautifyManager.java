/*
 * Coordinates a native makeup engine from a single process-wide instance: it prechecks
 * authorization requests, creates the native handle, applies makeup items, and tunes their
 * parameters afterwards. authorize stores the application context that initialize and
 * setBeautifyItem read, so it has to run first. initialize picks one of two native instances
 * through sdkSelector, and getActiveSdk routes later calls to that instance. setBeautifyItem
 * records the item id and derived transparency for the item's level in per-level fields, and
 * setItemParam looks those fields up again later. Every Result-returning method writes into and
 * returns the same lastResult object.
 */
package com.megvii.makeup.sdk.auth;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.megvii.makeup.sdk.FacePPManager;
import com.megvii.makeup.sdk.charge.ChargeManager;
import com.megvii.makeup.sdk.d.model.BillingState;
import com.megvii.makeup.sdk.config.ItemType;
import com.megvii.makeup.sdk.effect.MakeupType;
import com.megvii.makeup.sdk.effect.builder.EffectCache;
import com.megvii.makeup.sdk.effect.builder.EffectConfig;
import com.megvii.makeup.sdk.jni.BeautifyEntity;
import com.megvii.makeup.sdk.jni.MakeupJniSdk;
import com.megvii.makeup.sdk.listener.AuthListener;
import com.megvii.makeup.sdk.model.ErrorCode;
import com.megvii.makeup.sdk.model.FaceDetailFlag;
import com.megvii.makeup.sdk.model.FilterFileCopier;
import com.megvii.makeup.sdk.model.LightModelExtractor;
import com.megvii.makeup.sdk.model.MakeupAssets;
import com.megvii.makeup.sdk.model.MakeupTemplateLoader;
import com.megvii.makeup.sdk.model.ModelConfig;
import com.megvii.makeup.sdk.model.NetworkState;
import com.megvii.makeup.sdk.model.PermissionUtil;
import com.megvii.makeup.sdk.model.ResourceReader;
import com.megvii.makeup.sdk.model.TemplateDownloader;
import com.megvii.makeup.sdk.render.process.ProcessKind;
import com.megvii.makeup.sdk.result.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class BeautifyManager
{
    // Decoded lens templates, keyed by template path.
    private static final WeakHashMap<String, Bitmap[]> bitmapCache;
    /**
     * Application context stored by authorize before its codemodel check; setBeautifyItem rejects
     * every call while this is still null.
     */
    public Context context;
    public int width;
    public int height;
    public int rotation;
    /**
     * Cleared by initialize; setItemParam refuses blur (paramType 14) while it is false.
     */
    public boolean initialized;
    /**
     * Id of the last item applied at level TYPE_ZERO; setItemParam paramType 0 re-reads its
     * EffectConfig through this id.
     */
    public String typeZeroItemId;
    /**
     * Transparency last derived for TYPE_ZERO; updateFlags reads it to set both primary flags.
     */
    public float intensityZero;
    public String typeOneItemId;
    /**
     * Stored so that paramType 2 texture changes keep the opacity last set by setBeautifyItem or
     * paramType 1.
     */
    public float transparencyOne;
    /**
     * This flag and the other has* flags are derived only by updateFlags from the stored
     * transparencies.
     */
    public boolean hasPrimaryOpacity;
    public boolean hasPrimaryStrength;
    public String typeThreeItemId;
    public float transparencyThree;
    public String typeFourItemId;
    /**
     * Holds the TYPE_FOUR transparency; paramType 6 reuses it and clears deformation when it is
     * zero.
     */
    public float transparencyFive;
    public boolean hasBlushLayer;
    public boolean hasBlushStrength;
    public String typeFiveItemId;
    /**
     * Opacity for TYPE_FIVE; paramTypes 8 and 9 resend it so that changing shading or texture
     * keeps it.
     */
    public float transparencySeven;
    /**
     * Shading for TYPE_FIVE; setBeautifyItem stores half the config brightness here, while
     * paramType 8 stores the new value directly.
     */
    public float shadingStrength;
    public String typeSixItemId;
    public float transparencyTen;
    public boolean hasSecondaryLayer;
    public String typeSevenItemId;
    public float transparencyEleven;
    public boolean hasSecondaryOnly;
    public boolean hasTertiaryOnly;
    // 1 selects the secondary native instance, anything else the primary one.
    public int sdkSelector;
    /**
     * Last index given to setSmartLight; 0 means no light model.
     */
    public int smartLightIndex;
    /**
     * Recorded before the native blur call, so it keeps the value even when that call fails.
     */
    public float blurStrength;

    /**
     * Rewritten by computeFaceDetailMask before every native parameter update; it is volatile, so
     * other threads read the latest write.
     */
    private volatile int faceDetailMask;
    public byte[] pendingBytes;

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    Handler mainHandler;

    /**
     * A single shared instance: setErrorResult mutates it and every public Result method returns
     * it, so a caller's reference is overwritten by the next call.
     */
    public Result lastResult;

    public MakeupJniSdk secondarySdk;

    public MakeupJniSdk primarySdk;

    /**
     * Private, so the only instance is the one InstanceHolder creates; both native instances are
     * fetched once here.
     */
    private BeautifyManager()
    {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingBytes = null;
        this.lastResult = new Result();
        this.primarySdk = MakeupJniSdk.getPrimaryInstance();
        this.secondarySdk = MakeupJniSdk.getSecondaryInstance();
    }

    /**
     * The holder class is initialized by the JVM on first access, which makes creation lazy and
     * happen only once.
     */
    public static BeautifyManager getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Selector 1 picks the secondary instance; any other value, including the default 0, picks the
     * primary one.
     */
    public final MakeupJniSdk getActiveSdk()
    {
        return this.sdkSelector == 1 ?  this.secondarySdk : this.primarySdk;
    }

    public static boolean isContextAndKeyValid(final Context context, final String apiKey)
    {
        return context != null && !TextUtils.isEmpty((CharSequence)apiKey);
    }

    /**
     * Does nothing without a listener; otherwise passes the numeric code and the error name as
     * bytes.
     */
    public static void reportAuthFailure(final ErrorCode errorCode, final AuthListener authListener)
    {
        if (authListener != null) {
            authListener.onFailed(errorCode.code, errorCode.name.getBytes());
        }
    }

    /**
     * True only when the bundled "codemodel" asset opens and reports more than zero available
     * bytes; a missing asset throws IOException and yields false.
     */
    private boolean hasCodeModelAsset()
    {
        try {
            return this.context.getAssets().open("codemodel").available() > 0;
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: listener, then context and key,
     * network, write permission, then code model. A null listener returns with no callback at all.
     * The context is replaced by its application context before the code-model check, so it stays
     * set even if that check fails.
     */
    public final void authorize(final Context context, final String apiKey, final String apiSecret, final String authKey, final String legacyLicense, final ItemType type, final List<String> items, final byte[] codemodel, final AuthListener authListener) {
        if (authListener == null) {
            return;
        }
        if (!isContextAndKeyValid(context, apiKey)) {
            reportAuthFailure(ErrorCode.LOSS_OR_ILLEGALITY_OF_PARAMETERS, authListener);
            return;
        }
        if (!NetworkState.isNetworkAvailable(context)) {
            reportAuthFailure(ErrorCode.NO_NETWORK_PERMISSION, authListener);
            return;
        }
        if (!PermissionUtil.hasWriteStoragePermission(context)) {
            reportAuthFailure(ErrorCode.NO_WRITE_EXTERNAL_STORAGE_PERMISSION, authListener);
            return;
        }
        this.context = context.getApplicationContext();
        // A caller-supplied codemodel makes the bundled asset unnecessary; only when both are
        // absent does the call fail.
        if (codemodel == null && !hasCodeModelAsset()) {
            reportAuthFailure(ErrorCode.LOSS_OR_ILLEGALITY_OF_PARAMETERS, authListener);
            return;
        }
        new AuthManager(this.context).authorize(apiKey, apiSecret, authKey, legacyLicense, type, items, codemodel, authListener);
    }

    /**
     * Inclusive index bounds per level, matching the sizes of the asset arrays indexed later:
     * TYPE_ONE 0..4, TYPE_THREE 0..5, TYPE_FOUR 0..4, TYPE_FIVE 0..3. Every other level accepts
     * any value.
     */
    private static boolean isThresholdInRange(final int level, final int threshold)
    {
        if (level == MakeupType.TYPE_ONE) {
            return threshold >= 0 && threshold <= 4;
        }
        if (level == MakeupType.TYPE_THREE) {
            return threshold >= 0 && threshold <= 5;
        }
        if (level == MakeupType.TYPE_FOUR) {
            return threshold >= 0 && threshold <= 4;
        }
        if (level == MakeupType.TYPE_FIVE) {
            return threshold >= 0 && threshold <= 3;
        }
        return true;
    }

    /**
     * The result is built in stages: validate the id and context, look up its EffectConfig,
     * range-check itemType for the level, and validate the colour string. Next it submits a
     * charge, derives transparency and shading, and picks bitmaps, points and process kind by
     * level. Finally it sends everything to the active native instance. itemType works as an index
     * into the asset arrays, and threshold is the number of colours expected in colorString.
     */
    public final Result setBeautifyItem(final String faceId, final int itemType, final int threshold, final String colorString) {
        this.setErrorResult(ErrorCode.DEFAULT_OK);
        if (TextUtils.isEmpty((CharSequence)faceId) || this.context == null) {
            this.setErrorResult(ErrorCode.LOSS_OR_ILLEGALITY_OF_PARAMETERS);
            return this.lastResult;
        }
        final EffectConfig effectConfig = (EffectConfig)EffectCache.getCached(faceId);
        if (effectConfig == null) {
            this.setErrorResult(ErrorCode.UNSUPPORTED_CONFIGURATION);
            return this.lastResult;
        }
        // Range-checking itemType here protects the array lookups at each level below from
        // out-of-bounds indices.
        if (!isThresholdInRange(effectConfig.level, itemType)) {
            this.setErrorResult(ErrorCode.LOSS_OR_ILLEGALITY_OF_PARAMETERS);
            return this.lastResult;
        }
        if (!isValidColorSequence(faceId, threshold, colorString, itemType)) {
            this.setErrorResult(ErrorCode.UNSUPPORTED_CONFIGURATION);
            return this.lastResult;
        }
        // Charging is skipped for two fixed item ids; for any other id, a billing state of
        // MODE_TWO rejects the item before native state changes.
        if (!faceId.equals("qQAFyQDF-IQJF-LyQI-JFLC-JHThPDtlmH4k") && !faceId.equals("qQAJHThP-Dtlm-H4ko-dpmP-HtBrlMtJlHe9") && ChargeManager.SingletonHolder.getInstance().submitCharge(faceId) == BillingState.MODE_TWO) {
            this.setErrorResult(ErrorCode.CHARGE_FAILURE);
            return this.lastResult;
        }
        final MakeupJniSdk activeSdk = this.getActiveSdk();
        final int level = effectConfig.level;
        // TYPE_THREE passes the midpoint 0.5 through blendValue, which returns the strength itself
        // (strength 0.8 gives 0.8). TYPE_SIX uses the strength unchanged. Every other level halves
        // it, so 0.8 becomes 0.4.
        final float transparency = (level == MakeupType.TYPE_THREE) ? blendValue(0.5f, effectConfig.strength) : ((level == MakeupType.TYPE_SIX) ? effectConfig.strength : (effectConfig.strength * 0.5f));
        final float shading = effectConfig.brightness * 0.5f;
        final BeautifyEntity entity = buildEntity(transparency, shading, effectConfig);
        // Four slots match the four bitmap arguments of nativeBeautifySetParam; slots a level does
        // not fill stay null.
        Bitmap[][] bitmaps = new Bitmap[4][];
        int processKind = ProcessKind.BASE;
        float[] points = null;
        int pointCount = 0;
        if (level == MakeupType.TYPE_ZERO) {
            this.typeZeroItemId = faceId;
            this.intensityZero = transparency;
            processKind = ProcessKind.BASE;
        }
        else if (level == MakeupType.TYPE_ONE) {
            this.typeOneItemId = faceId;
            this.transparencyOne = transparency;
            processKind = ProcessKind.LIP;
            // Index 4 uses the two-bitmap brow pair; indices 0..3 use a single eye pair with the
            // second slot left null.
            bitmaps[0] = ((itemType == 4) ? MakeupAssets.browPairs[0] : MakeupAssets.eyePairs[itemType]);
            bitmaps[1] = ((itemType == 4) ? MakeupAssets.browPairs[1] : null);
            points = MakeupAssets.pointSetsLeft[0].points;
            pointCount = MakeupAssets.pointSetsLeft[0].pointCount;
        }
        else if (level == MakeupType.TYPE_THREE) {
            this.typeThreeItemId = faceId;
            this.transparencyThree = transparency;
            processKind = ProcessKind.TONE;
            // Replaces the whole slot array, since some indices return a shared multi-slot array.
            bitmaps = getBitmapsForType(itemType);
            points = MakeupAssets.pointSetsLeft[0].points;
            pointCount = MakeupAssets.pointSetsLeft[0].pointCount;
        }
        else if (level == MakeupType.TYPE_FOUR) {
            this.typeFourItemId = faceId;
            this.transparencyFive = transparency;
            processKind = ProcessKind.MODEL;
            // Index 3 selects the second mouth pair; indices 0..2 share the first.
            bitmaps[0] = ((itemType == 3) ? MakeupAssets.mouthPairs[1] : MakeupAssets.mouthPairs[0]);
            points = MakeupAssets.pointSetsMouth[0].points;
            pointCount = MakeupAssets.pointSetsMouth[0].pointCount;
            // Overrides the model that buildEntity copied from effectConfig.index with the
            // one-based index.
            entity.setModel(itemType + 1);
        }
        else if (level == MakeupType.TYPE_FIVE) {
            this.typeFiveItemId = faceId;
            this.transparencySeven = transparency;
            shadingStrength = shading;
            entity.setShadingStrength(shading);
            processKind = ProcessKind.SHADING;
            // Points always come from the first set here, while the bitmaps follow itemType.
            bitmaps[0] = MakeupAssets.bitmapPairList.get(itemType).first;
            bitmaps[1] = MakeupAssets.bitmapPairList.get(itemType).second;
            points = MakeupAssets.pointSetsAll[0].points;
            pointCount = MakeupAssets.pointSetsAll[0].pointCount;
        }
        else if (level == MakeupType.TYPE_SIX) {
            this.typeSixItemId = faceId;
            this.transparencyTen = transparency;
            processKind = ProcessKind.EYEBROW;
            final String texturePath = effectConfig.texturePath;
            // Decoded templates are cached by path with weak keys; on a miss the template is
            // downloaded if needed and then decoded. A failed download returns before any native
            // call.
            if (bitmapCache.containsKey(texturePath)) {
                bitmaps[0] = bitmapCache.get(texturePath);
            }
            else {
                if (!TemplateDownloader.ensureTemplateDownloaded(this.context, texturePath)) {
                    this.setErrorResult(ErrorCode.LOAD_CONFIGURATION_FAILED);
                    return this.lastResult;
                }
                final Bitmap[] decodedTemplate = new MakeupTemplateLoader(this.context).decodeTemplate(this.context, texturePath);
                bitmapCache.put(texturePath, decodedTemplate);
                bitmaps[0] = decodedTemplate;
            }
        }
        else if (level == MakeupType.TYPE_SEVEN) {
            this.typeSevenItemId = faceId;
            this.transparencyEleven = transparency;
            processKind = ProcessKind.CONTOUR;
        }
        // The return value is not needed here; the call only refreshes the stored mask.
        this.computeFaceDetailMask();
        // Only these two levels carry palettes, and isValidColorSequence has already checked
        // colorString for them, so parsing cannot go out of range.
        if (level == MakeupType.TYPE_ONE || level == MakeupType.TYPE_THREE) {
            final List<Integer> colorIndices = parseColorIndices(colorString);
            entity.setColor(getColorMatrix(faceId, colorIndices));
            entity.setColor_shining(getColorArray(faceId, colorIndices));
        }
        // ProcessKind constants are shifted down by one for the native beauty type.
        entity.setBeautyType(processKind - 1);
        entity.getDeformed();
        // Any nonzero native status reports LOAD_CONFIGURATION_FAILED; otherwise lastResult still
        // holds the DEFAULT_OK set on entry.
        if (activeSdk.nativeBeautifySetParam(entity, bitmaps[0], bitmaps[1], bitmaps[2], bitmaps[3], points, pointCount) != 0) {
            this.setErrorResult(ErrorCode.LOAD_CONFIGURATION_FAILED);
            return this.lastResult;
        }
        return this.lastResult;
    }

    /**
     * Bounds per texture paramType, mirroring isThresholdInRange: 2 allows 0..4, 4 allows 0..5, 6
     * allows 0..4, 9 allows 0..3; any other paramType passes. On failure it sets
     * UNSUPPORTED_THRESHOLDS itself.
     */
    private boolean checkThreshold(final int paramType, final int index) {
        if (paramType == 4 && (index < 0 || index > 5)) {
            this.setErrorResult(ErrorCode.UNSUPPORTED_THRESHOLDS);
            return false;
        }
        if (paramType == 2 && (index < 0 || index > 4)) {
            this.setErrorResult(ErrorCode.UNSUPPORTED_THRESHOLDS);
            return false;
        }
        if (paramType == 6 && (index < 0 || index > 4)) {
            this.setErrorResult(ErrorCode.UNSUPPORTED_THRESHOLDS);
            return false;
        }
        if (paramType == 9 && (index < 0 || index > 3)) {
            this.setErrorResult(ErrorCode.UNSUPPORTED_THRESHOLDS);
            return false;
        }
        return true;
    }

    /**
     * Returns -1 outside [-1, 1], which setItemParam reports as a failure. The magnitude and sign
     * go into different argument positions per instance. For example, -0.3 on the secondary
     * instance sends (0.3, 1, 0, 0), and 0.3 on the primary sends (0, 0, 0.3, 1).
     */
    private int setSplitValue(final float value) {
        if (value > 1.0f || value < -1.0f) {
            return -1;
        }
        final float magnitude = (value < 0.0f) ? -value : value;
        return (this.sdkSelector == 1) ? this.secondarySdk.nativeBeautifySplit(magnitude, (value < 0.0f) ? 1 : 0, 0.0f, 0) : this.primarySdk.nativeBeautifySplit(0.0f, 0, magnitude, (value < 0.0f) ? 0 : 1);
    }

    private int setBlurValue(final float blurStrength) {
        final MakeupJniSdk activeSdk = this.getActiveSdk();
        this.blurStrength = blurStrength;
        return activeSdk.nativeBeautifyBlur(blurStrength);
    }

    /**
     * The level is truncated to an int. Level 1 gives 0.7, level 2 gives 1.0, and level 3 turns
     * the filter off with strength 0; level 0 and any other value give 0.9. The filter is toggled
     * on the selected instance, denoise strength is sent as a percentage (0.7 becomes 70), and
     * only the denoise status is returned.
     */
    private int setDenoiseLevel(final float level) {
        final MakeupJniSdk activeSdk = this.getActiveSdk();
        boolean enableFilter;
        float strength;
        switch ((int)level) {
            default: {
                strength = 0.9f;
                enableFilter = true;
                break;
            }
            case 1: {
                strength = 0.7f;
                enableFilter = true;
                break;
            }
            case 2: {
                strength = 1.0f;
                enableFilter = true;
                break;
            }
            case 3: {
                strength = 0.0f;
                enableFilter = false;
                break;
            }
        }
        final String filterPath = FilterFileCopier.filterPath;
        if (this.sdkSelector == 1) {
            this.secondarySdk.nativeSetBeautifyFilter(enableFilter, filterPath);
        }
        else {
            this.primarySdk.nativeSetBeautifyFilter(enableFilter, filterPath);
        }
        return 0 | activeSdk.nativeOpenBeautifyDenoise(strength * 100.0f);
    }

    /**
     * Index 0 sends an empty path; index n sends the (n-1)th loaded light model. The call always
     * goes to the primary instance, whatever sdkSelector holds.
     */
    private int setSmartLight(final int smartLightIndex) {
        this.smartLightIndex = smartLightIndex;
        String modelPath;
        if (smartLightIndex == 0) {
            modelPath = "";
        }
        else {
            modelPath = LightModelExtractor.loadedPaths.get(smartLightIndex - 1);
        }
        return this.primarySdk.nativeSetBeautifySmartLight(modelPath);
    }

    /**
     * Dispatch is by paramType. 12 sets split within [-1, 1]; 15 sets smart light within [0, 3];
     * 13 sets denoise within [0, 3]. Every other type needs a value in [0, 1]: 14 sets blur, and
     * 0..11 adjust the item last applied for a level. Those pairs are 1/2 for TYPE_ONE, 3/4 for
     * TYPE_THREE, 5/6 for TYPE_FOUR, 7/8/9 for TYPE_FIVE, 10 for TYPE_SIX and 11 for TYPE_SEVEN.
     */
    public final Result setItemParam(int paramType, final float value, final int itemIndex, final int colorCount, final String colorString) {
        this.setErrorResult(ErrorCode.DEFAULT_OK);
        if (paramType == 12) {
            if (this.setSplitValue(value) == 0) {
                this.setErrorResult(ErrorCode.DEFAULT_OK);
                return this.lastResult;
            }
            this.setErrorResult(ErrorCode.FAILED_TO_SET_THRESHOLD);
            return this.lastResult;
        }
        else if (paramType == 15) {
            if (value < 0.0f || value > 3.0f) {
                this.setErrorResult(ErrorCode.FAILED_TO_SET_THRESHOLD);
                return this.lastResult;
            }
            // Smart light needs at least one extracted light model; with none, even index 0 is
            // rejected.
            if (LightModelExtractor.loadedPaths.size() == 0) {
                this.setErrorResult(ErrorCode.FAILED_TO_SET_THRESHOLD);
                return this.lastResult;
            }
            // The value is truncated, so 2.7 selects light model index 2.
            if (this.setSmartLight((int)value) == 0) {
                this.setErrorResult(ErrorCode.DEFAULT_OK);
                return this.lastResult;
            }
            this.setErrorResult(ErrorCode.FAILED_TO_SET_THRESHOLD);
            return this.lastResult;
        }
        else {
            if (paramType == 13) {
                if (value >= 0.0f && value <= 3.0f) {
                    if (this.setDenoiseLevel(value) == 0) {
                        this.setErrorResult(ErrorCode.DEFAULT_OK);
                        return this.lastResult;
                    }
                    this.setErrorResult(ErrorCode.FAILED_TO_SET_THRESHOLD);
                    return this.lastResult;
                }
                else {
                    this.setErrorResult(ErrorCode.FAILED_TO_SET_THRESHOLD);
                    return this.lastResult;
                }
            }
            else if (value < 0.0f || value > 1.0f) {
                this.setErrorResult(ErrorCode.UNSUPPORTED_THRESHOLDS);
                return this.lastResult;
            }
            else {
                if (paramType == 14) {
                    if (!this.initialized) {
                        this.setErrorResult(ErrorCode.FAILED_TO_SET_THRESHOLD);
                        return this.lastResult;
                    }
                    if (this.setBlurValue(value) == 0) {
                        this.setErrorResult(ErrorCode.DEFAULT_OK);
                        return this.lastResult;
                    }
                    this.setErrorResult(ErrorCode.FAILED_TO_SET_THRESHOLD);
                    return this.lastResult;
                }
                else {
                    if (this.checkThreshold(paramType, itemIndex)) {
                        String itemId = null;
                        switch (paramType) {
                            case 0: {
                                itemId = this.typeZeroItemId;
                                break;
                            }
                            case 1:
                            case 2: {
                                itemId = this.typeOneItemId;
                                break;
                            }
                            case 3:
                            case 4: {
                                itemId = this.typeThreeItemId;
                                break;
                            }
                            case 5:
                            case 6: {
                                itemId = this.typeFourItemId;
                                break;
                            }
                            case 7:
                            case 8:
                            case 9: {
                                itemId = this.typeFiveItemId;
                                break;
                            }
                            case 10: {
                                itemId = this.typeSixItemId;
                                break;
                            }
                            case 11: {
                                itemId = this.typeSevenItemId;
                                break;
                            }
                        }
                        // Stays null when paramType is outside 0..11 or when setBeautifyItem never
                        // applied an item of that level.
                        if (itemId == null) {
                            this.setErrorResult(ErrorCode.UNSUPPORTED_THRESHOLDS);
                            return this.lastResult;
                        }
                        final EffectConfig effectConfig = (EffectConfig)EffectCache.getCached(itemId);
                        if (effectConfig == null) {
                            this.setErrorResult(ErrorCode.UNSUPPORTED_THRESHOLDS);
                            return this.lastResult;
                        }
                        // colorCount and itemIndex only matter for TYPE_ONE and TYPE_THREE items;
                        // other levels pass this check.
                        if (!isValidColorSequence(itemId, colorCount, colorString, itemIndex)) {
                            this.setErrorResult(ErrorCode.UNSUPPORTED_CONFIGURATION);
                            return this.lastResult;
                        }
                        final MakeupJniSdk activeSdk = this.getActiveSdk();
                        float transparency;
                        // paramType 3 maps the value through blendValue. With value 0.75 and
                        // strength 0.8: scale 1.6 and half 0.8, so (1 − 0.8) × 0.5 + 0.8 = 0.9.
                        // Other types scale linearly, so 0.5 × 0.8 = 0.4.
                        if (paramType == 3) {
                            transparency = blendValue(value, effectConfig.strength);
                        }
                        else {
                            transparency = value * effectConfig.strength;
                        }
                        // Unlike setBeautifyItem, the brightness here is passed unhalved as the
                        // entity's shading strength.
                        final float brightness = effectConfig.brightness;
                        final BeautifyEntity entity = buildEntity(transparency, brightness, effectConfig);
                        Bitmap[][] bitmaps = new Bitmap[4][];
                        int processKind = ProcessKind.BASE;
                        float[] points = null;
                        int pointCount = 0;
                        boolean hasTexture = false;
                        switch (paramType) {
                            case 0: {
                                this.intensityZero = transparency;
                                processKind = ProcessKind.BASE;
                                hasTexture = false;
                                break;
                            }
                            case 1: {
                                this.transparencyOne = transparency;
                                processKind = ProcessKind.LIP;
                                hasTexture = false;
                                break;
                            }
                            case 2: {
                                processKind = ProcessKind.LIP;
                                // Texture changes resend the stored opacity rather than the new
                                // value, so only the texture and colour change.
                                entity.setTransparency(this.transparencyOne);
                                bitmaps[0] = ((itemIndex == 4) ? MakeupAssets.browPairs[0] : MakeupAssets.eyePairs[itemIndex]);
                                bitmaps[1] = ((itemIndex == 4) ? MakeupAssets.browPairs[1] : null);
                                points = MakeupAssets.pointSetsLeft[0].points;
                                pointCount = MakeupAssets.pointSetsLeft[0].pointCount;
                                hasTexture = true;
                                break;
                            }
                            case 3: {
                                this.transparencyThree = transparency;
                                processKind = ProcessKind.TONE;
                                hasTexture = false;
                                break;
                            }
                            case 4: {
                                processKind = ProcessKind.TONE;
                                entity.setTransparency(this.transparencyThree);
                                bitmaps = getBitmapsForType(itemIndex);
                                points = MakeupAssets.pointSetsLeft[0].points;
                                pointCount = MakeupAssets.pointSetsLeft[0].pointCount;
                                hasTexture = true;
                                break;
                            }
                            case 5: {
                                this.transparencyFive = transparency;
                                processKind = ProcessKind.MODEL;
                                // Zero transparency also zeroes the deformation copied from the
                                // config, so the shape change goes away with the colour.
                                if (transparency == 0.0f) {
                                    entity.setDeformed(0.0f);
                                }
                                hasTexture = false;
                                break;
                            }
                            case 6: {
                                processKind = ProcessKind.MODEL;
                                entity.setTransparency(this.transparencyFive);
                                if (this.transparencyFive == 0.0f) {
                                    entity.setDeformed(0.0f);
                                }
                                bitmaps[0] = ((itemIndex == 3) ? MakeupAssets.mouthPairs[1] : MakeupAssets.mouthPairs[0]);
                                points = MakeupAssets.pointSetsMouth[0].points;
                                pointCount = MakeupAssets.pointSetsMouth[0].pointCount;
                                hasTexture = true;
                                break;
                            }
                            case 7: {
                                this.transparencySeven = transparency;
                                // paramType 7 controls opacity and 8 controls shading of the same
                                // TYPE_FIVE effect, which is why each resends the other's stored
                                // value below.
                                processKind = ProcessKind.OPACITY;
                                entity.setTransparency(transparency);
                                hasTexture = false;
                                break;
                            }
                            case 8: {
                                shadingStrength = transparency;
                                processKind = ProcessKind.SHADING;
                                entity.setShadingStrength(transparency);
                                hasTexture = false;
                                break;
                            }
                            case 9: {
                                processKind = ProcessKind.SHADING;
                                entity.setTransparency(this.transparencySeven);
                                entity.setShadingStrength(shadingStrength);
                                bitmaps[0] = MakeupAssets.bitmapPairList.get(itemIndex).first;
                                bitmaps[1] = MakeupAssets.bitmapPairList.get(itemIndex).second;
                                // The point set follows itemIndex here, while setBeautifyItem
                                // always uses the first set.
                                points = MakeupAssets.pointSetsAll[itemIndex].points;
                                pointCount = MakeupAssets.pointSetsAll[itemIndex].pointCount;
                                hasTexture = true;
                                break;
                            }
                            case 10: {
                                this.transparencyTen = transparency;
                                processKind = ProcessKind.EYEBROW;
                                hasTexture = false;
                                break;
                            }
                            case 11: {
                                this.transparencyEleven = transparency;
                                processKind = ProcessKind.CONTOUR;
                                hasTexture = false;
                                break;
                            }
                            default: {
                                processKind = ProcessKind.BASE;
                                hasTexture = false;
                                break;
                            }
                        }
                        entity.setBeautyType(processKind - 1);
                        // Overrides the config model with the one-based item index, as
                        // setBeautifyItem does for TYPE_FOUR.
                        if (processKind == ProcessKind.MODEL) {
                            entity.setModel(itemIndex + 1);
                        }
                        this.computeFaceDetailMask();
                        int status;
                        // Texture types send the full parameter set with bitmaps and points; every
                        // other type updates transparency only.
                        if (hasTexture) {
                            if (paramType == 2 || paramType == 4) {
                                final List<Integer> colorIndices = parseColorIndices(colorString);
                                entity.setColor(getColorMatrix(itemId, colorIndices));
                                entity.setColor_shining(getColorArray(itemId, colorIndices));
                            }
                            status = activeSdk.nativeBeautifySetParam(entity, bitmaps[0], bitmaps[1], bitmaps[2], bitmaps[3], points, pointCount);
                        }
                        else {
                            status = activeSdk.nativeBeautifyTransparency(entity);
                            // When the new value is zero, a second call resends the entity: for 7
                            // with the stored shading, for 8 with the stored opacity, otherwise
                            // unchanged. Its status replaces the first call's status.
                            if (transparency == 0.0f) {
                                if (paramType == 7) {
                                    entity.setBeautyType(ProcessKind.OPACITY - 1);
                                    entity.setShadingStrength(this.shadingStrength);
                                }
                                else if (paramType == 8) {
                                    entity.setBeautyType(ProcessKind.SHADING - 1);
                                    entity.setTransparency(this.transparencySeven);
                                }
                                status = activeSdk.nativeBeautifyTransparency(entity);
                            }
                        }
                        if (status != 0) {
                            this.setErrorResult(ErrorCode.FAILED_TO_SET_THRESHOLD);
                            return this.lastResult;
                        }
                        return this.lastResult;
                    }
                    this.setErrorResult(ErrorCode.UNSUPPORTED_THRESHOLDS);
                    return this.lastResult;
                }
            }
        }
    }

    /**
     * True only when all three model resource ids resolve to nonzero values.
     */
    private boolean checkModelsPresent() {
        final ModelConfig instance = ModelConfig.getInstance(this.context);
        return instance.getModelId("detect_model") != 0 && instance.getModelId("dense_model") != 0 && instance.getModelId("mgbeautify_1_2_4_model") != 0;
    }

    /**
     * Records the geometry and the selector first, so getActiveSdk below already targets the
     * chosen instance. Any model not passed in is read from raw resources through the context
     * stored by authorize. After the handle is created, logging and brightness are turned off, the
     * default config is applied, and denoise is set to level 0 (strength 90); that last status is
     * not checked.
     */
    public final Result initialize(final int width, final int height, final int rotation, final int sdkSelector, byte[] detectModel, byte[] denseModel, byte[] beautifyModel) {
        // Preset to the success code, so reaching the end returns success unless a failure
        // overwrote it.
        this.setErrorResult(ErrorCode.INITIALIZATION_RESOURCES_SECCEEDED);
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.sdkSelector = sdkSelector;
        this.initialized = false;
        // When all three models are supplied, resource availability is not checked at all.
        if ((detectModel == null || denseModel == null || beautifyModel == null) && !this.checkModelsPresent()) {
            this.setErrorResult(ErrorCode.INITIALIZATION_RESOURCES_FAIL);
            return this.lastResult;
        }
        final MakeupJniSdk activeSdk = this.getActiveSdk();
        final ModelConfig instance = ModelConfig.getInstance(this.context);
        if (detectModel == null) {
            detectModel = ResourceReader.readRawResource(this.context, instance.getModelId("detect_model"));
        }
        if (denseModel == null) {
            denseModel = ResourceReader.readRawResource(this.context, instance.getModelId("dense_model"));
        }
        if (beautifyModel == null) {
            beautifyModel = ResourceReader.readRawResource(this.context, instance.getModelId("mgbeautify_1_2_4_model"));
        }
        final boolean handleCreated = activeSdk.nativeCreateHandle(this.context, detectModel, denseModel, beautifyModel, this.width, this.height, this.rotation);
        if (!handleCreated) {
            this.setErrorResult(ErrorCode.INITIALIZATION_RESOURCES_FAIL);
            return this.lastResult;
        }
        if (!handleCreated) {
            this.setErrorResult(ErrorCode.INITIALIZATION_RESOURCES_FAIL);
            return this.lastResult;
        }
        activeSdk.nativeSetBeautifyLog(false);
        activeSdk.nativeOpenBeautifyBrightness(false);
        applyDefaultConfig();
        this.setDenoiseLevel(0.0f);
        return this.lastResult;
    }

    /**
     * Selects the config for the first charge-exempt id and then updates type 11 with 0.2.
     */
    private static void applyDefaultConfig()
    {
        FacePPManager.selectConfigWithID("qQAFyQDF-IQJF-LyQI-JFLC-JHThPDtlmH4k");
        FacePPManager.updateMakeUpconfigWithType(11, 0.2f, 0);
    }

    /**
     * When both TYPE_SIX and TYPE_THREE transparencies are above zero, the tertiary flag wins and
     * the secondary-only flag is cleared.
     */
    public final void updateFlags() {
        this.hasPrimaryOpacity = (this.intensityZero > 0.0f);
        this.hasPrimaryStrength = (this.intensityZero > 0.0f);
        this.hasSecondaryLayer = (this.transparencyThree > 0.0f || this.transparencyTen > 0.0f);
        if (this.transparencyTen > 0.0f) {
            this.hasTertiaryOnly = true;
            this.hasSecondaryOnly = false;
        }
        else if (this.transparencyThree > 0.0f) {
            this.hasSecondaryOnly = true;
            this.hasTertiaryOnly = false;
        }
        else {
            this.hasSecondaryOnly = false;
            this.hasTertiaryOnly = false;
        }
        this.hasBlushLayer = (this.transparencyFive > 0.0f);
        this.hasBlushStrength = (this.transparencyFive > 0.0f);
    }

    /**
     * The mask is the same on every call: the mouth, both eyes and both eyebrows combined by
     * bitwise OR.
     */
    public final int computeFaceDetailMask() {
        return this.faceDetailMask = FaceDetailFlag.MGF_FACE_DETAIL_MOUTH.value
                | FaceDetailFlag.MGF_FACE_DETAIL_LEFT_EYE.value
                | FaceDetailFlag.MGF_FACE_DETAIL_RIGHT_EYE.value
                | FaceDetailFlag.MGF_FACE_DETAIL_LEFT_EYEBROW.value
                | FaceDetailFlag.MGF_FACE_DETAIL_RIGHT_EYEBROW.value;
    }

    /**
     * Copies every EffectConfig field into a new entity. Transparency is also used as the
     * coefficient, and weight is scaled through scaleForSize. Callers override fields afterwards
     * for each level or parameter type.
     */
    public static BeautifyEntity buildEntity(final float transparency, final float shadingStrength, final EffectConfig effectConfig) {
        final BeautifyEntity beautifyEntity = new BeautifyEntity();
        beautifyEntity.setTransparency(transparency);
        beautifyEntity.setCoefficient(transparency);
        beautifyEntity.setShadingStrength(shadingStrength);
        beautifyEntity.setColor(effectConfig.matrix);
        beautifyEntity.setDeformed(effectConfig.saturation);
        beautifyEntity.setDefuseStrength(effectConfig.offset);
        beautifyEntity.setModel(effectConfig.index);
        beautifyEntity.setShininess(effectConfig.size);
        beautifyEntity.setSmoothRadius(effectConfig.contrast);
        beautifyEntity.setSpecularStrength(effectConfig.alpha);
        beautifyEntity.setSpecularThreshold(effectConfig.radius);
        beautifyEntity.setShining_size(effectConfig.ratio);
        beautifyEntity.setColor_shining(effectConfig.values);
        beautifyEntity.setVersion(effectConfig.blendMode);
        beautifyEntity.setBrightness(effectConfig.gamma);
        beautifyEntity.setRadius(MakeupAssets.scaleForSize(effectConfig.weight));
        beautifyEntity.setTemplateId(effectConfig.texturePath);
        beautifyEntity.setFoundationSmooth(effectConfig.tint);
        beautifyEntity.setFoundationBrightness(effectConfig.sharpness);
        beautifyEntity.setFoundationMoist(effectConfig.smoothness);
        beautifyEntity.setFoundationType(effectConfig.layer);
        beautifyEntity.setFoundationSmoothType(effectConfig.order);
        return beautifyEntity;
    }

    /**
     * A null index list returns the whole array. Otherwise values are picked by index; for
     * example, indices [2, 0] give [values[2], values[0]]. When the config has no values and
     * indices are given, the result is null.
     */
    public static int[] getColorArray(final String itemId, final List<Integer> colorIndices) {
        final int[] values = ((EffectConfig)EffectCache.getCached(itemId)).values;
        if (colorIndices == null) {
            return values;
        }
        if (values == null) {
            return null;
        }
        final int size = colorIndices.size();
        final int[] result = new int[size];
        for (int i = 0; i < size; ++i) {
            result[i] = values[(int)colorIndices.get(i)];
        }
        return result;
    }

    /**
     * Same selection for the colour matrix rows. The result shares row arrays with the config, so
     * modifying a row also modifies the cached config.
     */
    public static int[][] getColorMatrix(final String itemId, final List<Integer> colorIndices) {
        final int[][] matrix = ((EffectConfig)EffectCache.getCached(itemId)).matrix;
        if (colorIndices == null) {
            return matrix;
        }
        final int size = colorIndices.size();
        final int[][] result = new int[size][];
        for (int i = 0; i < size; ++i) {
            result[i] = matrix[colorIndices.get(i)];
        }
        return result;
    }

    // Skips the two-character prefix and reads the rest as two-digit indices.
    public static List<Integer> parseColorIndices(final String colorString) {
        // For example, "CL0102" becomes "0102" and then [1, 2]. An odd remainder throws on the
        // last substring, and a non-digit pair throws NumberFormatException, so callers validate
        // the string first.
        final ArrayList<Integer> list = new ArrayList<Integer>();
        final String substring = colorString.substring(2);
        final int length = substring.length();
        int i = 0;
        while (i < length) {
            list.add((int)Integer.valueOf(Integer.valueOf(substring.substring(i, i + 2)).intValue()));
            i += 2;
        }
        return list;
    }

    /**
     * Index 0 fills one slot with nose pair 0, and indices 1 and 2 fill two slots with consecutive
     * nose pairs. Indices 3..5 return shared asset arrays directly. Any other index returns four
     * null slots.
     */
    public static Bitmap[][] getBitmapsForType(final int index) {
        final Bitmap[][] bitmaps = new Bitmap[4][];
        if (index == 0) {
            bitmaps[0] = MakeupAssets.nosePairs[0];
        }
        else if (index == 1 || index == 2) {
            // Index 1 gives pairs 1 and 2; index 2 gives pairs 3 and 4.
            final int start = index * 2 - 1;
            bitmaps[0] = MakeupAssets.nosePairs[start];
            bitmaps[1] = MakeupAssets.nosePairs[start + 1];
        }
        else if (index == 3) {
            return MakeupAssets.eyeShadowPairs;
        }
        if (index == 4) {
            return MakeupAssets.lipPairs;
        }
        if (index == 5) {
            return MakeupAssets.blushPairs;
        }
        return bitmaps;
    }

    /**
     * Only TYPE_ONE and TYPE_THREE items are checked; all others pass. A valid string contains
     * "CL", has even length of at least 4, and holds exactly colorCount two-digit indices, each
     * below the palette row count. colorCount must also equal the count the item index expects.
     * For example, "CL0003" has length 6, so it carries 2 indices, [0, 3], which need at least 4
     * palette rows.
     */
    public static boolean isValidColorSequence(final String itemId, final int colorCount, final String colorString, final int index) {
        final EffectConfig effectConfig = (EffectConfig)EffectCache.getCached(itemId);
        final int level = effectConfig.level;
        if (level != MakeupType.TYPE_THREE && level != MakeupType.TYPE_ONE) {
            return true;
        }
        if (colorCount <= 0 || colorString == null || colorString.indexOf("CL") == -1) {
            return false;
        }
        final int length = colorString.length();
        // length / 2 counts the prefix as one pair, so "CL0003" yields 3, matching a colorCount of
        // 2.
        if (length / 2 != colorCount + 1 || length < 4 || length % 2 != 0) {
            return false;
        }
        final List<Integer> colorIndices = parseColorIndices(colorString);
        for (int paletteSize = effectConfig.matrix.length, i = 0; i < colorIndices.size(); ++i) {
            if (colorIndices.get(i) >= paletteSize) {
                return false;
            }
        }
        int expectedCount;
        // For TYPE_THREE, index 0 expects one colour, indices 1 and 2 expect two, and every other
        // index expects three. For TYPE_ONE, index 4 expects two and the rest expect one.
        if (level == MakeupType.TYPE_THREE) {
            switch (index) {
                default: {
                    expectedCount = 3;
                    break;
                }
                case 0: {
                    expectedCount = 1;
                    break;
                }
                case 1:
                case 2: {
                    expectedCount = 2;
                    break;
                }
            }
        }
        else {
            if (index == 4) {
                expectedCount = 2;
            }
            else {
                expectedCount = 1;
            }
        }
        return colorCount == expectedCount;
    }

    /**
     * Overwrites both fields of the shared lastResult, so every Result-returning method reports
     * only its latest status.
     */
    public final void setErrorResult(final ErrorCode errorCode) {
        this.lastResult.setCode(errorCode.code);
        this.lastResult.setMessage(errorCode.name);
    }

    /**
     * Piecewise linear: [0, 0.5] maps to [0, strength], and (0.5, 1] maps to (strength, 1]. For
     * example, with strength 0.8, value 0.25 gives 0.4, value 0.5 gives 0.8, and value 1 gives 1.
     */
    public static float blendValue(float value, final float strength) {
        final float scale = strength * 2.0f;
        if (value <= 0.5) {
            value = value * scale;
        }
        else {
            final double half = 0.5 * scale;
            value = (float)((1.0 - half) * (value * 2.0f - 1.0f) + half);
        }
        return value;
    }

    public static String getVersionName() {
        return "MegMakeUp 1.3.0A";
    }

    public static String getBuildInfo() {
        return "b0b5b4872649e74badc83a570a3a34228be31765,25,20200918111524";
    }

    static {
        // Weak keys let cached template bitmaps be dropped once their path strings are no longer
        // referenced elsewhere.
        bitmapCache = new WeakHashMap<>();
    }

    /**
     * Holder idiom: the instance is created the first time getInstance touches this class.
     */
    static final class InstanceHolder
    {
        private static final BeautifyManager INSTANCE;

        static {
            INSTANCE = new BeautifyManager();
        }
    }
}
