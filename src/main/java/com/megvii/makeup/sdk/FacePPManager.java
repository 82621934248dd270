/*
 * Provides a static entry point to the makeup SDK: authorization, fetching product configuration,
 * applying whole themes or single makeup items, and rendering camera preview frames or still
 * bitmaps through native calls. Every method works on one shared BeautifyManager. Most methods
 * that return a Result first reset the manager's error result to a default, overwrite it on
 * failure, and return manager.lastResult, so status lives in that shared object. Preview work goes
 * through primarySdk and still-image work through secondarySdk, with the value 1 selecting the
 * image side. Frame width, height and rotation are cached on the manager, and a change to them
 * resets the native handle before rendering.
 */
package com.megvii.makeup.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.megvii.makeup.sdk.auth.AuthManager;
import com.megvii.makeup.sdk.auth.ConfigFetchCallback;
import com.megvii.makeup.sdk.auth.LensCheckThread;
import com.megvii.makeup.sdk.auth.BeautifyManager;
import com.megvii.makeup.sdk.charge.ChargeManager;
import com.megvii.makeup.sdk.charge.SessionCallback;
import com.megvii.makeup.sdk.d.json.ProductJson;
import com.megvii.makeup.sdk.d.model.BillingState;
import com.megvii.makeup.sdk.d.model.ProductGroup;
import com.megvii.makeup.sdk.d.model.ProductItem;
import com.megvii.makeup.sdk.config.ItemType;
import com.megvii.makeup.sdk.config.UserConfig;
import com.megvii.makeup.sdk.core.type.BeautyType;
import com.megvii.makeup.sdk.core.type.FrameFormat;
import com.megvii.makeup.sdk.core.type.NativeResult;
import com.megvii.makeup.sdk.effect.MakeupType;
import com.megvii.makeup.sdk.effect.builder.EffectCache;
import com.megvii.makeup.sdk.effect.builder.EffectConfig;
import com.megvii.makeup.sdk.effect.data.EffectGroup;
import com.megvii.makeup.sdk.effect.data.EffectParam;
import com.megvii.makeup.sdk.jni.BeautifyEntity;
import com.megvii.makeup.sdk.jni.MakeupJniSdk;
import com.megvii.makeup.sdk.listener.AuthListener;
import com.megvii.makeup.sdk.listener.UserConfigListener;
import com.megvii.makeup.sdk.model.ErrorCode;
import com.megvii.makeup.sdk.model.LightModelExtractor;
import com.megvii.makeup.sdk.model.MakeupAssets;
import com.megvii.makeup.sdk.model.MakeupTemplateLoader;
import com.megvii.makeup.sdk.model.NetworkState;
import com.megvii.makeup.sdk.model.PermissionUtil;
import com.megvii.makeup.sdk.model.RequestQueueHolder;
import com.megvii.makeup.sdk.model.TemplateDownloader;
import com.megvii.makeup.sdk.result.Result;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacePPManager {
    /**
     * The value 1 here is the sdkType that releaseResources and the theme path's sdkSelector check
     * compare against to pick secondarySdk; any other value, including ABILITY_TYPE_PREVIEW, falls
     * through to primarySdk.
     */
    public static final int ABILITY_TYPE_IMAGE = 1;
    public static final int ABILITY_TYPE_PREVIEW = 0;
    /**
     * The MAKEUP_ values are type indices for updateMakeUpconfigWithType, which passes them to
     * setItemParam. selectThemeWithID clears items with indices 0, 1, 3, 5 and 7, which match
     * LIPS, BLUSHER, EYESHADOW and EYEBROW transparency and SHADING_HIGHLIGHT transparency.
     */
    public static final int MAKEUP_BASE = 13;
    public static final int MAKEUP_BLUR = 14;
    public static final int MAKEUP_BLUSHER_SHAPE = 2;
    public static final int MAKEUP_BLUSHER_TRANS = 1;
    public static final int MAKEUP_CONTACTS_SHAPE = 10;
    public static final int MAKEUP_EYEBROW_SHAPE = 6;
    public static final int MAKEUP_EYEBROW_TRANS = 5;
    public static final int MAKEUP_EYESHADOW_SHAPE = 4;
    public static final int MAKEUP_EYESHADOW_TRANS = 3;
    public static final int MAKEUP_FOUNDATION_TRANS = 11;
    public static final int MAKEUP_LIGHT = 15;
    public static final int MAKEUP_LIPS_TRANS = 0;
    public static final int MAKEUP_SHADING_HIGHLIGHT_TRANS = 7;
    public static final int MAKEUP_SHADING_SHADE_TRANS = 8;
    public static final int MAKEUP_SHADING_SHAPE = 9;
    public static final int MAKEUP_SPLIT = 12;

    /**
     * This is the one manager behind every static method. All frame geometry, item strengths,
     * error results and SDK handles are fields on it, so calls from any caller see and change the
     * same state.
     */
    private static BeautifyManager mManager = BeautifyManager.getInstance();

    public static final String getSDKVersion() {
        return BeautifyManager.getVersionName();
    }

    public static final String getSDKBuild() {
        return BeautifyManager.getBuildInfo();
    }

    /**
     * Every init overload forwards to authorize and passes null for each argument it does not
     * take. This one sends a signature and lease data with no product filters.
     */
    public static final void init(Context context, String signature, byte[] leaseData,
                            AuthListener listener) {
        mManager.authorize(context, signature, null, null, null, null, null, leaseData, listener);
    }

    /**
     * Product filters without lease data. The lease argument to authorize is null.
     */
    public static final void init(Context context, String sign, String productName,
                                  String colorNo, String brand, ItemType type, List<String> ids,
                                  AuthListener listener) {
        mManager.authorize(context, sign, productName, colorNo, brand, type, ids, null, listener);
    }

    /**
     * The only overload that forwards both the product filters and lease data.
     */
    public static final void init(Context context, String sign, String productName,
                                  String colorNo, String brand, ItemType type, List<String> ids,
                                  byte[] leaseData, AuthListener listener) {
        mManager.authorize(context, sign, productName, colorNo, brand, type, ids, leaseData,
                listener);
    }

    /**
     * The minimal form: a signature and listener only. Every product filter and the lease data are
     * null.
     */
    public static final void init(Context context, String signature, AuthListener listener) {
        mManager.authorize(context, signature, null, null, null, null, null, null, listener);
    }

    /**
     * Builds a product query and posts it asynchronously, reporting through the listener. The
     * checks run in a fixed order, context and signature, then network, then write-storage
     * permission, and only the first failure is reported before returning.
     */
    public static final void pullConfig(String sign, String name, String colorNo, String brand,
                                        ItemType type, List<String> productIds,
                                        AuthListener listener) {
        BeautifyManager mManager = FacePPManager.mManager;
        // With a null listener the whole method is a no-op: no checks, no request and no callback.
        if (listener != null) {
            if (!BeautifyManager.isContextAndKeyValid(mManager.context, sign)) {
                BeautifyManager.reportAuthFailure(ErrorCode.LOSS_OR_ILLEGALITY_OF_PARAMETERS, listener);
                return;
            }
            if (!NetworkState.isNetworkAvailable(mManager.context)) {
                BeautifyManager.reportAuthFailure(ErrorCode.NO_NETWORK_PERMISSION, listener);
                return;
            }
            if (!PermissionUtil.hasWriteStoragePermission(mManager.context)) {
                BeautifyManager.reportAuthFailure(ErrorCode.NO_WRITE_EXTERNAL_STORAGE_PERMISSION, listener);
                return;
            }
            AuthManager authManager = new AuthManager(mManager.context);
            // A null productIds leaves ids null, so the product_ids key is left out. An empty list
            // still sends an empty JSON array.
            String[] ids = null;
            if (productIds != null) {
                ids = productIds.toArray(new String[productIds.size()]);
            }
            String productType = AuthManager.getTypeName(type);
            MakeupRequests httpClient = MakeupRequests.getInstance();
            Context context = authManager.context;
            ConfigFetchCallback callback =
                    new ConfigFetchCallback(authManager, listener);
            JSONObject object = new JSONObject();
            // Each optional filter is added only when non-null, so the server sees just the keys
            // the caller supplied.
            try {
                object.put("sign", sign);
                if (productType != null) {
                    object.put("product_type", productType);
                }
                if (brand != null) {
                    object.put("product_brand", brand);
                }
                if (name != null) {
                    object.put("product_name", name);
                }
                if (colorNo != null) {
                    object.put("product_colorno", colorNo);
                }
                if (ids != null) {
                    object.put("product_ids", new JSONArray(ids));
                }
            } catch (JSONException e) {
                // A JSONException is only printed. The request is still sent with whatever keys
                // were added before the failure.
                e.printStackTrace();
            }
            // The request goes out with an empty header map.
            HashMap headers = new HashMap<>();
            HeaderJsonRequest request = new HeaderJsonRequest(httpClient,
                    "https://console.vendor.example/api/finance/proxy/facestyle/v5/products",
                    object, new JsonSuccessListener(httpClient, callback),
                    new JsonErrorListener(httpClient, callback), headers);
            // Queuing returns at once. The outcome reaches the listener later through
            // ConfigFetchCallback, which holds the AuthManager and the listener.
            RequestQueueHolder.getInstance(context).addToRequestQueue(request);
        }
    }

    /**
     * Applies a cached theme. It runs a billing check first, then clears the theme's makeup types
     * that hold a strength, then pushes each of the theme's effect params to the native SDK. The
     * result is left in manager.lastResult.
     */
    public static final Result selectThemeWithID(String themeId) {
        BeautifyManager mManager = FacePPManager.mManager;
        mManager.setErrorResult(ErrorCode.DEFAULT_OK);
        // A null or empty id, or a manager with no context, gives LOSS_OR_ILLEGALITY_OF_PARAMETERS
        // without touching the cache.
        if (!TextUtils.isEmpty(themeId) && mManager.context != null) {
            EffectGroup group = (EffectGroup) EffectCache.getCached(themeId);
            // The theme must already be in EffectCache. Otherwise the result is
            // UNSUPPORTED_CONFIGURATION and nothing is applied.
            if (group == null) {
                mManager.setErrorResult(ErrorCode.UNSUPPORTED_CONFIGURATION);
            } else {
                ChargeManager chargeManager = ChargeManager.SingletonHolder.getInstance();
                EffectGroup chargeGroup = (EffectGroup) EffectCache.getCached(themeId);
                // The product group for billing is keyed by the theme id and the charge manager's
                // app key.
                ProductGroup products = new ProductGroup(themeId, chargeManager.appKey);
                BillingState billingState;
                // A charged theme is billed unless all of its products are already charged.
                if (chargeGroup.count != 0) {
                    // The loop stops at the first item whose billing is 1. For example, items
                    // billed [0, 0] end with allCharged 1, while [0, 1] ends with 0 and goes to
                    // the charge path.
                    Iterator<ProductItem> iterator = products.items.iterator();
                    int allCharged;
                    while (true) {
                        if (!iterator.hasNext()) {
                            allCharged = 1;
                            break;
                        }
                        if (iterator.next().billing == 1) {
                            allCharged = 0;
                            break;
                        }
                    }
                    if (allCharged != 0) {
                        // Once every product is charged, count is set to 0 so later selections
                        // take the uncharged branch, and the group is recorded in the database.
                        chargeGroup.count = 0;
                        chargeManager.database.addSong(ProductJson.toGroupJsonObject(products));
                        billingState = BillingState.MODE_ONE;
                    } else if (chargeManager.retryCount < chargeManager.maxRetries) {
                        chargeManager.retryCount++;
                        MakeupRequests.getInstance().request(chargeManager.context,
                                "https://console.vendor.example/api/finance/v5/product_charge",
                                chargeManager.userId, chargeManager.appKey,
                                ProductJson.toGroupJsonArray(products), products,
                                new SessionCallback(chargeManager));
                        billingState = BillingState.MODE_ONE;
                    } else {
                        billingState = BillingState.MODE_TWO;
                    }
                } else {
                    // A theme with count 0 is only recorded and then applied.
                    chargeManager.database.addSong(ProductJson.toGroupJsonObject(products));
                    billingState = BillingState.MODE_ONE;
                }
                // MODE_TWO gives CHARGE_FAILURE and returns before any native call, so the current
                // makeup stays as it was.
                if (billingState == BillingState.MODE_TWO) {
                    mManager.setErrorResult(ErrorCode.CHARGE_FAILURE);
                } else {
                    // An sdkSelector of 1 is ABILITY_TYPE_IMAGE. Any other value uses the preview
                    // SDK.
                    MakeupJniSdk sdk = mManager.sdkSelector == 1 ? mManager.secondarySdk : mManager.primarySdk;
                    // Clear the makeup types of the theme that currently have a strength.
                    int[] types = group.colors;
                    int length = types.length;
                    int previousIndex = -1;
                    float strength = 0.0F;
                    int index = 0;
                    while (index < length) {
                        // Theme types are 1-based levels, so 0 or a value above 7 throws.
                        int makeupType = MakeupType.values()[types[index] - 1];
                        // The cases below follow the MakeupType levels 1 to 7.
                        int switchCase = makeupType;
                        // itemIndex starts at 5, which is the index that level 4 uses since its
                        // case does not assign one.
                        int itemIndex = 5;
                        switch (switchCase) {
                            case 1:
                                strength = mManager.intensityZero;
                                itemIndex = 0;
                                break;
                            case 2:
                                strength = mManager.transparencyOne;
                                itemIndex = 1;
                                break;
                            case 3:
                                strength = mManager.transparencyThree;
                                itemIndex = 3;
                                break;
                            case 4:
                                strength = mManager.transparencyFive;
                                break;
                            case 5:
                                strength = mManager.transparencySeven;
                                itemIndex = 7;
                                break;
                            // For levels 6 and 7, neither the index nor the strength is
                            // reassigned, so the previous iteration's index and strength are used
                            // again. On the first iteration those are -1 and 0, so nothing is
                            // cleared.
                            default:
                                itemIndex = previousIndex;
                                break;
                        }
                        // A type is cleared only when its stored strength is positive. Clearing
                        // calls setItemParam with strength 0, position 0, source key 0 and no
                        // color.
                        if (strength > 0.0F) {
                            mManager.setItemParam(itemIndex, 0.0F, 0, 0, null);
                        }
                        index++;
                        previousIndex = itemIndex;
                    }
                    // failed collects the OR of every native return, so one failing param marks
                    // the whole theme as LOAD_CONFIGURATION_FAILED after all params have been
                    // tried.
                    int failed = 0;
                    for (EffectParam param : group.items) {
                        Bitmap[][] bitmaps = new Bitmap[4][];
                        int beautyType = BeautyType.LIPS;
                        float paramStrength = param.strength;
                        // Shapes are 1-based. position is the 0-based index into the MakeupAssets
                        // arrays, so shape 1 reads element 0.
                        int position = param.shape - 1;
                        int paramType = param.type;
                        String id = param.text;
                        // Each param looks up its own EffectConfig by the param's text id. That
                        // config supplies the base strength, the texture path and the entity
                        // settings.
                        EffectConfig config = (EffectConfig) EffectCache.getCached(id);
                        float value;
                        // Curved params blend the two strengths. Others multiply them, so a config
                        // strength of 0.8 and a param strength of 0.5 give 0.4.
                        if (paramType == MakeupType.CURVED_STRENGTH) {
                            value = BeautifyManager.blendValue(paramStrength, config.strength);
                        } else {
                            value = config.strength * paramStrength;
                        }
                        BeautifyEntity entity = BeautifyManager.buildEntity(value, 0.0F, config);
                        // The param type is a MakeupType level; the cases below follow levels 1 to
                        // 7, and any other type takes the default case.
                        int switchCase = paramType;
                        Bitmap[] secondBitmaps = null;
                        float[] points;
                        int pointCount;
                        switch (switchCase) {
                            case 1:
                                mManager.typeZeroItemId = id;
                                mManager.intensityZero = value;
                                beautyType = BeautyType.LIPS;
                                points = null;
                                pointCount = 0;
                                break;
                            case 2:
                                mManager.typeOneItemId = id;
                                mManager.transparencyOne = value;
                                beautyType = BeautyType.BLUSHER;
                                entity.setTransparency(mManager.transparencyOne);
                                // Position 4 uses both brow bitmaps. Any other position uses one
                                // eye pair, and the second slot stays null.
                                bitmaps[0] = position == 4 ? MakeupAssets.browPairs[0]
                                        : MakeupAssets.eyePairs[position];
                                if (position == 4) {
                                    secondBitmaps = MakeupAssets.browPairs[1];
                                }
                                bitmaps[1] = secondBitmaps;
                                points = MakeupAssets.pointSetsLeft[0].points;
                                pointCount = MakeupAssets.pointSetsLeft[0].pointCount;
                                break;
                            case 3:
                                {
                                    mManager.typeThreeItemId = id;
                                    mManager.transparencyThree = value;
                                    beautyType = BeautyType.EYESHADOW;
                                    entity.setTransparency(mManager.transparencyThree);
                                    bitmaps = BeautifyManager.getBitmapsForType(position);
                                    int colorType = param.colorCount;
                                    String colorList = param.colorList;
                                    if (BeautifyManager.isValidColorSequence(id, colorType, colorList, position)) {
                                        List<Integer> list = BeautifyManager.parseColorIndices(colorList);
                                        int[][] colors = BeautifyManager.getColorMatrix(id, list);
                                        int[] shiningColors = BeautifyManager.getColorArray(id, list);
                                        entity.setColor(colors);
                                        entity.setColor_shining(shiningColors);
                                        points = MakeupAssets.pointSetsLeft[0].points;
                                        pointCount = MakeupAssets.pointSetsLeft[0].pointCount;
                                        break;
                                    }
                                    // An eyeshadow param without usable colors is skipped
                                    // entirely: no native call and no computeFaceDetailMask. Its id
                                    // and strength are still recorded on the manager, though.
                                    continue;
                                }
                            case 4:
                                {
                                    mManager.typeFourItemId = id;
                                    mManager.transparencyFive = value;
                                    beautyType = BeautyType.EYEBROW;
                                    entity.setTransparency(mManager.transparencyFive);
                                    // A zero eyebrow strength also sets deformation to 0, so no
                                    // shape change is left behind.
                                    if (mManager.transparencyFive == 0.0F) {
                                        entity.setDeformed(0.0F);
                                    }
                                    Bitmap[][] eyebrowBitmaps = MakeupAssets.mouthPairs;
                                    // Position 3 takes the second bitmap set and every other
                                    // position the first. Only this case sets model 1.
                                    bitmaps[0] = position == 3 ? eyebrowBitmaps[1] : eyebrowBitmaps[0];
                                    points = MakeupAssets.pointSetsMouth[0].points;
                                    pointCount = MakeupAssets.pointSetsMouth[0].pointCount;
                                    entity.setModel(1);
                                    break;
                                }
                            case 5:
                                mManager.typeFiveItemId = id;
                                mManager.shadingStrength = value;
                                mManager.transparencySeven = value;
                                beautyType = BeautyType.SHADING;
                                entity.setTransparency(mManager.transparencySeven);
                                entity.setShadingStrength(mManager.shadingStrength);
                                // Shading takes both bitmaps and the point set for the same
                                // position, so position must be within bitmapPairList and
                                // pointSetsAll.
                                bitmaps[0] = MakeupAssets.bitmapPairList.get(position).first;
                                bitmaps[1] = MakeupAssets.bitmapPairList.get(position).second;
                                points = MakeupAssets.pointSetsAll[position].points;
                                pointCount = MakeupAssets.pointSetsAll[position].pointCount;
                                break;
                            case 6:
                                {
                                    mManager.typeSixItemId = id;
                                    mManager.transparencyTen = value;
                                    beautyType = BeautyType.CONTACTS;
                                    entity.setTransparency(mManager.transparencyTen);
                                    String templatePath = config.texturePath;
                                    // A contacts template that cannot be downloaded returns
                                    // LOAD_CONFIGURATION_FAILED at once. Params set earlier in
                                    // this loop stay applied, and later ones are not sent.
                                    if (!TemplateDownloader.ensureTemplateDownloaded(mManager.context, templatePath)) {
                                        mManager.setErrorResult(ErrorCode.LOAD_CONFIGURATION_FAILED);
                                        return mManager.lastResult;
                                    }
                                    bitmaps[0] = new MakeupTemplateLoader(mManager.context)
                                            .decodeTemplate(mManager.context, templatePath);
                                    points = null;
                                    pointCount = 0;
                                    break;
                                }
                            case 7:
                                // Foundation only records its id and strength. No bitmaps or
                                // points are sent for it.
                                mManager.typeSevenItemId = id;
                                mManager.transparencyEleven = value;
                                beautyType = BeautyType.FOUNDATION;
                                points = null;
                                pointCount = 0;
                                break;
                            default:
                                points = null;
                                pointCount = 0;
                                break;
                        }
                        // The face detail mask is recomputed before every native call, including
                        // for params that take the default case.
                        mManager.computeFaceDetailMask();
                        // Beauty types are 1-based on the Java side, and the native side receives
                        // them minus 1.
                        entity.setBeautyType(beautyType - 1);
                        entity.getDeformed();
                        // All four bitmap slots are always passed, and any slot a case did not
                        // fill is null.
                        failed |= sdk.nativeBeautifySetParam(entity, bitmaps[0], bitmaps[1], bitmaps[2],
                                bitmaps[3], points, pointCount);
                    }
                    if (failed != 0) {
                        mManager.setErrorResult(ErrorCode.LOAD_CONFIGURATION_FAILED);
                    }
                }
            }
        } else {
            mManager.setErrorResult(ErrorCode.LOSS_OR_ILLEGALITY_OF_PARAMETERS);
        }
        return mManager.lastResult;
    }

    /**
     * Forwards an item selection to setBeautifyItem unchanged.
     */
    public static final Result selectConfigWithID(String itemId, int mode, int position, String colorNo) {
        return mManager.setBeautifyItem(itemId, mode, position, colorNo);
    }

    /**
     * The short form uses mode 0, position 1 and color "CL00".
     */
    public static final Result selectConfigWithID(String itemId) {
        return mManager.setBeautifyItem(itemId, 0, 1, "CL00");
    }

    /**
     * The short form uses source key 1 and color "CL00".
     */
    public static final Result updateMakeUpconfigWithType(int type, float strength, int position) {
        return updateMakeUpconfigWithType(type, strength, position, 1, "CL00");
    }

    public static final Result updateMakeUpconfigWithType(int type, float strength, int position,
                                                          int sourceKey, String colorNo) {
        return mManager.setItemParam(type, strength, position, sourceKey, colorNo);
    }

    /**
     * Sets up native resources for the given size and rotation. sdkType picks the preview or image
     * side, and the three byte arrays are handed to initialize.
     */
    public static final Result createResources(int width, int height, int rotation, int sdkType,
                                               byte[] bytes1, byte[] bytes2, byte[] bytes3) {
        return mManager.initialize(width, height, rotation, sdkType, bytes1, bytes2, bytes3);
    }

    /**
     * Same as the full form, with all three byte arrays null.
     */
    public static final Result createResources(int width, int height, int rotation, int sdkType) {
        return mManager.initialize(width, height, rotation, sdkType, null, null, null);
    }

    /**
     * Renders makeup on one preview frame with primarySdk. After a frame with a face, blur and
     * then light run when their resources and strengths allow it.
     */
    public static final Result processPreview(byte[] data, int width, int height, int rotation,
                                              int cameraIndex) {
        BeautifyManager mManager = FacePPManager.mManager;
        mManager.setErrorResult(ErrorCode.DEFAULT_OK);
        // A null frame gives PICTURE_INFORMATION_CANNOT_BE_EMPTY with no native call.
        if (data == null) {
            mManager.setErrorResult(ErrorCode.PICTURE_INFORMATION_CANNOT_BE_EMPTY);
        } else {
            // A change in size or rotation resets the handle and the face tracker so tracking
            // starts over for the new geometry. These fields are shared with processImage, so
            // switching between the two paths with different sizes also triggers the reset.
            if (mManager.width != width || mManager.height != height || mManager.rotation != rotation) {
                mManager.width = width;
                mManager.height = height;
                mManager.rotation = rotation;
                mManager.primarySdk.nativeResetHandle(mManager.width, mManager.height, mManager.rotation);
                mManager.primarySdk.nativeResetFaceTracker();
            }
            // updateFlags refreshes the has* flags that tell the native render which layers are
            // active.
            mManager.updateFlags();
            int ret = mManager.primarySdk.nativeFaceRenderRealtime(data, FrameFormat.PREVIEW - 1,
                    mManager.width, mManager.height, mManager.hasPrimaryOpacity, mManager.hasPrimaryStrength,
                    mManager.hasBlushLayer, mManager.hasBlushStrength, mManager.hasSecondaryLayer,
                    mManager.hasSecondaryOnly, mManager.hasTertiaryOnly, false, false, cameraIndex) | 0;
            // Native codes are 1-based enum values minus 1. A frame with no face gives
            // NO_FACE_DETECTED and skips blur and light.
            if (ret == NativeResult.NO_FACE - 1) {
                mManager.setErrorResult(ErrorCode.NO_FACE_DETECTED);
            } else {
                // Blur runs only when loadBlurResources has succeeded and the blur strength is
                // positive.
                if (mManager.initialized && mManager.blurStrength > 0.0F) {
                    // The segmentation buffer is reused across frames and reallocated only when
                    // the frame's byte length changes.
                    if (mManager.pendingBytes == null || mManager.pendingBytes.length != data.length) {
                        mManager.pendingBytes = new byte[data.length];
                    }
                    // Segmentation writes into pendingBytes and blur reads from it. Because ret
                    // already holds the render result, a nonzero render return also ends here as
                    // RENDER_BLUR_FAILED.
                    ret = mManager.primarySdk.nativeFaceSegmentRealtime(data, FrameFormat.PREVIEW - 1,
                            mManager.width, mManager.height, rotation, mManager.pendingBytes) | ret
                            | mManager.primarySdk.nativeFaceBlurRealtime(mManager.pendingBytes,
                            mManager.width, mManager.height, cameraIndex, cameraIndex);
                    if (ret != 0) {
                        mManager.setErrorResult(ErrorCode.RENDER_BLUR_FAILED);
                        return mManager.lastResult;
                    }
                }
                // Light runs only after loadLightResources has extracted at least one model and
                // smartLightIndex is positive.
                if (LightModelExtractor.loadedPaths.size() > 0 && mManager.smartLightIndex > 0) {
                    // ret is ORed in, so an earlier nonzero render result also reports as
                    // RENDER_LIGHT_FAILED.
                    ret |= mManager.primarySdk.nativeFaceLightRealtime(mManager.width, mManager.height,
                            cameraIndex, cameraIndex);
                    if (ret != 0) {
                        mManager.setErrorResult(ErrorCode.RENDER_LIGHT_FAILED);
                        return mManager.lastResult;
                    }
                }
                // This is reached with a nonzero ret only when the render failed and neither blur
                // nor light ran.
                if (ret != 0) {
                    mManager.setErrorResult(ErrorCode.FAILURE_IN_COSMETIC_SETTING);
                }
            }
        }
        return mManager.lastResult;
    }

    /**
     * Renders makeup from inputBitmap into outputBitmap with secondarySdk. Blur and light are not
     * applied here. A null inputBitmap throws when its width is read.
     */
    public static final Result processImage(Bitmap inputBitmap, Bitmap outputBitmap, int rotation) {
        BeautifyManager mManager = FacePPManager.mManager;
        mManager.setErrorResult(ErrorCode.DEFAULT_OK);
        int width = inputBitmap.getWidth();
        int height = inputBitmap.getHeight();
        if (mManager.width != width || mManager.height != height || mManager.rotation != rotation) {
            mManager.width = width;
            mManager.height = height;
            mManager.rotation = rotation;
            mManager.secondarySdk.nativeResetHandle(width, height, rotation);
        }
        // The tracker is reset on every call, not only on a geometry change, so no tracking state
        // carries over from one still image to the next.
        mManager.secondarySdk.nativeResetFaceTracker();
        mManager.updateFlags();
        int ret = mManager.secondarySdk.nativeFaceRenderPostprocessing(inputBitmap,
                FrameFormat.BITMAP - 1, outputBitmap, mManager.hasPrimaryOpacity, mManager.hasPrimaryStrength,
                mManager.hasBlushLayer, mManager.hasBlushStrength, mManager.hasSecondaryLayer,
                mManager.hasSecondaryOnly, mManager.hasTertiaryOnly, false, false, false);
        // A missing face and other nonzero returns map to different errors, and a zero return
        // keeps DEFAULT_OK.
        if (ret == NativeResult.NO_FACE - 1) {
            mManager.setErrorResult(ErrorCode.NO_FACE_DETECTED);
        } else if (ret != 0) {
            mManager.setErrorResult(ErrorCode.FAILURE_IN_COSMETIC_SETTING);
        }
        return mManager.lastResult;
    }

    /**
     * Success is preset. sdkType 1 releases secondarySdk and any other value releases primarySdk,
     * so one call frees one handle.
     */
    public static final Result releaseResources(int sdkType) {
        BeautifyManager mManager = FacePPManager.mManager;
        mManager.setErrorResult(ErrorCode.RELEASE_RESOURCES_SECCEEDED);
        if ((sdkType == 1 ? mManager.secondarySdk.nativeReleaseHandle()
                : mManager.primarySdk.nativeReleaseHandle()) != 0) {
            mManager.setErrorResult(ErrorCode.RELEASE_RESOURCES_FAIL);
        }
        return mManager.lastResult;
    }

    /**
     * Checks and loads product material on a new thread and returns at once. The results come back
     * through the listener.
     */
    public static final void preloadMakeUpProductMaterial(List<UserConfig> list,
                                                          UserConfigListener listener) {
        BeautifyManager mManager = FacePPManager.mManager;
        new LensCheckThread(mManager, list, listener).start();
    }

    public static final void cleanMakeUpProductMaterial() {
        // Only direct children of the .template folder under the app's files directory are
        // deleted. A missing folder makes listFiles return null and nothing happens. The result of
        // each delete is not checked.
        String path = mManager.context.getFilesDir().getAbsolutePath() + "/.template/";
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    /**
     * A null input or a failed extraction gives LOAD_LIGHT_RESOURCES_FAILED. Success fills
     * LightModelExtractor.loadedPaths, which processPreview checks before applying light.
     */
    public static final Result loadLightResources(byte[] resources) {
        BeautifyManager mManager = FacePPManager.mManager;
        mManager.setErrorResult(ErrorCode.DEFAULT_OK);
        if (resources == null) {
            mManager.setErrorResult(ErrorCode.LOAD_LIGHT_RESOURCES_FAILED);
        } else if (!LightModelExtractor.extractLightModels(resources)) {
            mManager.setErrorResult(ErrorCode.LOAD_LIGHT_RESOURCES_FAILED);
        }
        return mManager.lastResult;
    }

    public static final Result loadBlurResources(byte[] resources) {
        BeautifyManager mManager = FacePPManager.mManager;
        mManager.setErrorResult(ErrorCode.DEFAULT_OK);
        if (resources == null) {
            mManager.setErrorResult(ErrorCode.LOAD_BLUR_RESOURCES_FAILED);
            return mManager.lastResult;
        }
        // Blur data is loaded only into the preview SDK. initialized gates blur in processPreview
        // and setItemParam.
        if (mManager.primarySdk.nativeLoadBlurResources(resources) != 0) {
            mManager.setErrorResult(ErrorCode.LOAD_BLUR_RESOURCES_FAILED);
            return mManager.lastResult;
        }
        // The flag is set only after the native load returns 0, so a failed load leaves it as it
        // was.
        mManager.initialized = true;
        return mManager.lastResult;
    }

}
