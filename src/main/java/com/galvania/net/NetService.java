/*
 * Builds and sends one HTTP request per instance through chained builder calls, then turns the
 * reply into a callback result. Builder methods fill the inherited HttpData and local flags.
 * Execute with a callback first checks the stored token expiry times and may refresh the access
 * token once for every waiting instance through the static queue. doExecute then adds headers,
 * optional device fields, an MD5 signature, AES field encryption and a signature, shows a dialog
 * and passes itself to request as the listener. onHttpResult parses the reply's code, msg and
 * data, converts data to the requested Class or TypeToken and posts the outcome to the callback on
 * the main thread.
 */
package com.galvania.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.galvania.bean.LoginBean;
import com.galvania.net.http.HttpData;
import com.galvania.net.http.HttpError;
import com.galvania.net.http.HttpMethod;
import com.galvania.net.http.OnHttpResultListener;
import com.galvania.net.okhttp.OkHttpConnect;
import com.galvania.net.okhttp.utils.NativeCrypto;
import com.galvania.net.okhttp.utils.JSONUtils;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.utils.AppUtils;
import com.galvania.utils.BaseResponse;
import com.galvania.utils.EncryptDecryptUtils;
import com.galvania.utils.SPutils;
import com.galvania.utils.SignUtils;
import com.galvania.utils.ToastUtil;
import com.galvania.utils.UIHelper;
import com.galvania.utils.VUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

@Deprecated
public class NetService extends OkHttpConnect implements OnHttpResultListener {

    /**
     * Used for stored token lookups, starting the login screen, toasts and the progress dialog; it
     * must be an Activity for the dialog to show.
     */
    private final Context context;
    /**
     * Requests that arrived while a refresh was in flight. Guarded by synchronizing on this list,
     * replayed and cleared after a successful refresh, failed and cleared after a failed one.
     */
    private static final List<NetService> tasks = new ArrayList<>();
    /**
     * Shared by all instances: true from the start of a token refresh until its callback clears it
     * under the tasks lock, so only one refresh request is in flight.
     */
    private static boolean refreshing;
    /**
     * A null or empty value means no progress dialog is shown.
     */
    private String progressContent;
    /**
     * Dialog是否可以被Back键取消
     * default value is true
     */
    private boolean cancelable = true;
    private ProgressDialog mProgressDialog;
    /**
     * Raw type, so onResult receives whatever result object the parse step produced for
     * responseInfoType.
     */
    private NetCallbackBase callback;
    private Object params;
    /**
     * Holds either a Class or a TypeToken; onHttpResult tells them apart by checking whether the
     * held object's class is Class.
     */
    private Object responseInfoType = Object.class;
    private boolean isAesEncode = false;
    private boolean isSign = false;
    private boolean isAddDeviceInfo = false;
    private String aesKey;
    private List<String> filterAesEncodeParams;
    /**
     * Empty disables the MD5 signature step in doExecute.
     */
    private String md5SignKey = "";
    /**
     * Set by addHeaderToken; only the callback-based execute methods act on it.
     */
    private boolean haveToken = false;

    private int httpTag = 0;

    /**
     * Private so instances come only from create, each with its own HttpData.
     */
    private NetService(Context context) {
        this.context = context;
        setHttpData(new HttpData());
    }

    public static NetService create(Context context) {
        return new NetService(context);
    }

    public NetService post() {
        getHttpData().setHttpMethod(HttpMethod.POST);
        return this;
    }

    /**
     * body为json方式的post请求
     */
    public NetService postJson() {
        getHttpData().setHttpMethod(HttpMethod.POST_JSON);
        return this;
    }

    public NetService get() {
        getHttpData().setHttpMethod(HttpMethod.GET);
        return this;
    }

    public NetService addUrl(String url) {
        getHttpData().setUrl(url);
        return this;
    }

    public NetService addHeader(String header, String value) {
        getHttpData().addRequestHeaders(header, value);
        return this;
    }

    public NetService addHeaderToken(){
        haveToken = true;
        return this;
    }

    /**
     * A non-null object replaces any params built so far, including a map from addParam(key,
     * value); null is ignored.
     */
    public NetService addParam(Object param) {
        if (param != null) { //优先使用json对象
            this.params = param;
        }
        return this;
    }

    public NetService addParam(String key, Object value) {
        // Params must be a Map here; an object set earlier by addParam(Object) that is not a Map
        // makes the cast below throw ClassCastException.
        if (this.params == null) {
            this.params = new HashMap<String, Object>();
        }
        // Null keys or values are dropped silently, and a repeated key overwrites the earlier
        // value.
        if (key != null && value != null) {
            ((Map<String, Object>) params).put(key, value);
        }
        return this;
    }

    public NetService addFile(String name, String filename, File file) {
        getHttpData().addFile(name, filename, file);
        return this;
    }

    /**
     * aesKey AES的key
     */
    public NetService aesEncode(String aesKey) {
        this.isAesEncode = true;
        this.aesKey = aesKey;
        return this;
    }

    /**
     * aesKey AES的key
     *
     * @param filterAesEncodeParams 不需要加密的字段名
     */
    public NetService aesEncode(String aesKey, List<String> filterAesEncodeParams) {
        this.isAesEncode = true;
        this.aesKey = aesKey;
        this.filterAesEncodeParams = filterAesEncodeParams;
        return this;
    }

    public NetService sign() {
        this.isSign = true;
        return this;
    }

    /**
     * Stores the key only; the signature is computed in doExecute over the final params.
     */
    public NetService signWithMD5(String md5SignKey) {
        this.md5SignKey = md5SignKey;
        return this;
    }

    public NetService addDeviceInfo() {
        this.isAddDeviceInfo = true;
        return this;
    }

    public NetService addTag(Object tag) {
        getHttpData().setTag(tag);
        return this;
    }


    public NetService addHttpTimeout(int timeout) {
        getHttpData().setHttpTimeout(timeout);
        return this;
    }

    public NetService addDestFileDir(String destFileDir) {
        getHttpData().setDestFileDir(destFileDir);
        return this;
    }

    public NetService addDestFileName(String destFileName) {
        getHttpData().setDestFileName(destFileName);
        return this;
    }

    public NetService returnOriginalData() {
        getHttpData().setReturnOriginalData(true);
        return this;
    }

    /**
     * Any non-empty text enables the dialog in showProgress; the later addProgressing call wins.
     */
    public NetService addDefaultProgressing() {
        this.progressContent = "正在加载,请稍等...";
        return this;
    }

    public NetService addProgressing(String progressContent) {
        this.progressContent = progressContent;
        return this;
    }

    public NetService addProgressing(boolean add) {
        this.progressContent = add ? "正在加载,请稍等..." : null;
        return this;
    }

    /**
     * 显示带有进度条的提示框
     *
     * @param progressContent 提示框内容
     * @param cancelable      是否可以被Back键取消
     */
    public NetService addProgressing(String progressContent, boolean cancelable) {
        this.progressContent = progressContent;
        this.cancelable = cancelable;
        return this;
    }

    public void cancelHttp(Object tagId) {
        this.cancel(tagId);
    }

    /**
     * Synchronous path: it skips the token expiry checks and the Access-Token header that
     * addHeaderToken would add, and returns null when there is no network.
     */
    public Response execute() {
        getHttpData().setSync(true);
        return doExecute();
    }

    public void execute(final NetCallbackBase callback, Class responseInfoType) {
        this.callback = callback;
        this.responseInfoType = responseInfoType;
        // Token handling happens before the request is built, so a refresh can delay or queue this
        // request.
        initTokenExecute();

    }

    public void execute(final NetCallbackBase callback, TypeToken responseInfoType) {
        this.callback = callback;
        this.responseInfoType = responseInfoType;
        initTokenExecute();
    }

    private void initTokenExecute() {
        if (haveToken) {//需要token
            // A refresh token expiring within 50 ms means no refresh is possible, so the user is
            // sent to login and the request is dropped without a callback; -1 marks cleared times.
            if (-1 != SPutils.getRefreshTokenTime(context) && SPutils.getRefreshTokenTime(context) < System.currentTimeMillis() + 50) {//refreshToken时间失效
                //跳转登陆页面
                Log.i("xiao", "是否出现1");
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            // An access token with less than 50 seconds left, for example one expiring at now +
            // 30000 ms, triggers a refresh; an unset time of -1 skips the refresh.
            if (SPutils.getTokenTime(context) < System.currentTimeMillis() + 50000 && -1 != SPutils.getTokenTime(context)) { //token时间失效
                if (refreshing) {
                    synchronized (tasks) {
                        // Checked again under the lock: if the refresh finished between the two
                        // checks, the new token is already stored, so the request runs at once
                        // instead of waiting in a queue that is no longer replayed.
                        if (refreshing) {
                            tasks.add(this);
                        } else {
                            doAfterTokenRefreshed();
                        }
                    }
                } else {
                    refreshing = true;
                    // The refresh request has no addHeaderToken call, so its own execute goes
                    // straight to doExecute and cannot start another refresh.
                    final NetService refreshService = NetService.create(context).post().addUrl("https://api.shop.example/public/oauth/access-token").addParam("refreshToken", String.valueOf(SPutils.get(context, "refreshToken", "")));
                    refreshService.execute(new NetCallbackBase<LoginBean>() {
                        @Override
                        public void onResult(boolean isSuccess, String errorMsg, LoginBean loginBean) {
                            // The base implementation shows the failure message as a toast, then
                            // forwards the result as an Lcee.
                            super.onResult(isSuccess, errorMsg, loginBean);
                            if (isSuccess) { //获取refreshToken成功
                                SPutils.save(context, "accessToken", loginBean.getAccessToken());
                                SPutils.save(context, "refreshToken", loginBean.getRefreshToken());
                                // Expiry values arrive in seconds and are stored as absolute
                                // milliseconds; an access expiry of 7200 stored at time T becomes
                                // T + 7200000.
                                SPutils.saveTokenTime(context, loginBean.getAccessExpiresIn() * 1000L + System.currentTimeMillis());
                                SPutils.saveRefreshTokenTime(context, loginBean.getRefreshExpiresIn() * 1000L + System.currentTimeMillis());
                                //重新发起请求
                                doAfterTokenRefreshed(loginBean.getAccessToken());
                                synchronized (tasks) {
                                    for (NetService task : tasks) {
                                        task.doAfterTokenRefreshed(loginBean.getAccessToken());
                                    }
                                    tasks.clear();
                                    // Cleared inside the same lock that guards the queue, so a
                                    // request that sees refreshing as false afterwards reads the
                                    // new token from storage.
                                    refreshing = false;
                                }
                            } else {//获取refreshToken失败
                                HttpError refreshError = refreshService.getHttpData().getHttpError();
                                // 无网络或连接失败/超时时保留已保存的token
                                if (AppUtils.hasNetwork(context) && refreshError != HttpError.CONNECT_FAILED && refreshError != HttpError.CONNECT_TIME_OUT) {
                                    ToastUtil.showShort(context, "登陆异常，请重新登陆");
                                    //清除refreshToken和accessToken
                                    SPutils.save(context, "refreshToken", "");
                                    SPutils.saveTokenTime(context, -1);
                                    SPutils.saveRefreshTokenTime(context, -1);
                                    SPutils.save(context, "accessToken", "");
                                    Log.i("xiao", "是否出现2");
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                }
                                List<NetService> failedTasks;
                                synchronized (tasks) {
                                    // The queue is copied and cleared under the lock, and the
                                    // callbacks run outside it so they cannot block other threads
                                    // waiting on tasks.
                                    failedTasks = new ArrayList<>(tasks);
                                    tasks.clear();
                                    refreshing = false;
                                }
                                for (NetService task : failedTasks) {
                                    if (task.callback != null) {
                                        // Queued requests receive the refresh failure message with
                                        // a null result.
                                        task.callback.onResult(false, errorMsg, null);
                                    }
                                }
                            }
                        }
                    }, LoginBean.class);
                }
            } else {
                doAfterTokenRefreshed();
            }
        } else {
            doExecute();
        }
    }

    private void doAfterTokenRefreshed(String token) {
        getHttpData().addRequestHeaders("Access-Token", token);
        doExecute();
    }

    private void doAfterTokenRefreshed() {
        // Reads the current stored access token; used when the token is still fresh or a refresh
        // has just completed.
        getHttpData().addRequestHeaders("Access-Token", String.valueOf(SPutils.get(context, "accessToken", "")));
        doExecute();
    }

    private Response doExecute() {
        // Without a network the failure is reported on the main thread through both a toast and
        // the callback, and no request is sent.
        if (context != null && !AppUtils.hasNetwork(context)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                UIHelper.showShortToast(context, "未连接网络，请检查WIFI或数据是否开启");
                if (callback != null) {
                    callback.onResult(false, "未连接网络，请检查WIFI或数据是否开启", null);
                }
            });
            return null;
        }

        getHttpData().addRequestHeaders("Content-type", "application/x-www-form-urlencoded");
        getHttpData().addRequestHeaders("Accept", "application/json");
        // Device fields need params to be a Map; when none was set, a new map is created.
        if (isAddDeviceInfo) {
            if (this.params == null) {
                this.params = new HashMap<String, Object>();
            }
            ((Map<String, Object>) params).put("deviceType", "1");
            ((Map<String, Object>) params).put("deviceModel", Build.MODEL);
            ((Map<String, Object>) params).put("appVersion", "4.0.5");
            ((Map<String, Object>) params).put("sysVersion", Build.VERSION.RELEASE);
            ((Map<String, Object>) params).put("time", System.currentTimeMillis());
        }
        // Keys are sorted and values turned into strings so both sides hash the same text: params
        // {b=2, a=x} hash as the key followed by the JSON of {a=x, b=2}. Params must already be a
        // non-null Map.
        if (!TextUtils.isEmpty(md5SignKey)) {
            List keys = new ArrayList<>(((Map<String, Object>) params).keySet());
            Collections.sort(keys);
            LinkedHashMap<String, String> sortedParam = new LinkedHashMap<>();
            for (int i = 0; i < keys.size(); i++) {
                String key = (String) keys.get(i);
                sortedParam.put(key, String.valueOf(((Map<String, Object>) params).get(key)));
            }
            String sign = VUtils.md5(md5SignKey + JSONUtils.toJson(sortedParam));
            ((Map<String, Object>) this.params).put("sign", sign);
        }
        // Runs after the MD5 step, so the sign entry it added is left unencrypted by the key check
        // below.
        if (isAesEncode && !TextUtils.isEmpty(aesKey)) {
            Map<String, Object> paramMap = (Map<String, Object>) this.params;
            Map<String, Object> encryptMap = new HashMap<>();
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                // A null or empty filter list means every field except sign and token is
                // encrypted.
                if ("sign".equals(entry.getKey()) || "token".equals(entry.getKey()) || (filterAesEncodeParams != null && filterAesEncodeParams.size() > 0 && filterAesEncodeParams.contains(entry.getKey()))) {
                    encryptMap.put(entry.getKey(), entry.getValue()); // 加密时排除掉sign，token参数
                } else {
                    encryptMap.put(entry.getKey(), EncryptDecryptUtils.aesEncryptByKey(entry.getValue(), aesKey));

                }
            }
            // The new map replaces params, so the later signing step works on the encrypted
            // values.
            this.params = encryptMap;
        }
        //Note:签名的源字符串一定是业务请求参数加密后的（如果业务要加密的话）的字符串
        if (isSign) {
            // Overwrites any sign entry from the MD5 step.
            String sign = SignUtils.getSign((Map<String, Object>) this.params, NativeCrypto.getP());
            ((Map<String, Object>) this.params).put("sign", sign);
        }
        getHttpData().setRequestObj(this.params);
        // The same params are kept both as an object and as JSON text in HttpData.
        getHttpData().setRequestString(JSONUtils.toJson(this.params));
        showProgress();
        // Passes this instance as the listener, so the reply comes back through onHttpResult.
        return request(this);
    }

    @Override
    public void onHttpResult(boolean success, HttpData httpData) {
        dismissProgress();
        if (callback != null) {
            // Downloads skip JSON parsing; the callback receives the exception message and the
            // response string.
            if (httpData.isDownloadFile()) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(success, httpData.getExceptionMessage(), httpData.getResponseString()));
                return;
            }
            BaseResponse baseResponse = new BaseResponse();
            if (success) {
                // Raw mode reports success with code 200 and the unparsed body as the result.
                if (httpData.isReturnOriginalData()) {
                    baseResponse.errorCode = 200;
                    baseResponse.result = httpData.getResponseString();
                } else {

                    try {
                        JSONObject object = new JSONObject(httpData.getResponseString());
                        if (object.has("RequstResult")) {
                            // A RequstResult.State value sets the code, with -1 when State is
                            // absent; a top-level code field below overrides it.
                            baseResponse.errorCode = object.getJSONObject("RequstResult").optInt("State", -1);
                        }
                        String data = httpData.getResponseString();
                        baseResponse.result = data;
                        if (object.has("code")) {
                            // For a reply such as {"code":"200","msg":"ok","data":"{...}"},
                            // errorCode becomes 200 and only the data text is converted below; a
                            // non-numeric code throws and lands in the catch.
                            baseResponse.errorCode = Integer.parseInt(object.optString("code"));
                            baseResponse.errorMsg = object.optString("msg");
                            data = object.optString("data");
                        }
                        // A literal "null" text for data yields a null result instead of a
                        // conversion attempt.
                        if ("null".equals(data)) {
                            baseResponse.result = null;
                            data = null;
                        }
                        if (baseResponse.errorCode == 200) {
                            // A Class target gets the data text as is when it is String.class and
                            // is parsed into that class otherwise; a TypeToken target is always
                            // parsed.
                            if (responseInfoType.getClass().equals(Class.class)) {
                                if (httpData.isReturnOriginalData()) {
                                    baseResponse.result = httpData.getResponseString();
                                } else {

                                    if (responseInfoType.equals(String.class)) {
                                        baseResponse.result = data;
                                    } else {
                                        baseResponse.result = JSONUtils.fromJson(data, (Class) responseInfoType);
                                    }
                                }
                            } else {
                                baseResponse.result = JSONUtils.fromJson(data, (TypeToken) responseInfoType);
                            }
                        } else {
                            // Codes 14 and 15 end here with no callback; only 15 opens login and
                            // shows the server message.
                            if (baseResponse.errorCode == 14 || baseResponse.errorCode == 15) {
                                if (baseResponse.errorCode != 14) {
                                    Log.i("xiao", "是否出现3");
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                    ToastUtil.showShort(context, baseResponse.errorMsg);
                                }
                                return;
                            } else if (!responseInfoType.equals(String.class) && !httpData.isReturnOriginalData()) {
                                baseResponse.result = null;
                            } else {
                                baseResponse.result = httpData.getResponseString();
                            }
                        }
                    } catch (Throwable e) {
                        // Any parse or conversion failure, including a non-JSON body, becomes code
                        // -1 with a generic network message.
                        baseResponse.errorCode = -1;
                        baseResponse.errorMsg = "网络异常";
                    }
                }
            } else {
                if (TextUtils.isEmpty(httpData.getExceptionMessage())) {
                }
                // Transport failures use code 9999 and a message chosen from the HttpError kind.
                baseResponse.errorCode = 9999;
                baseResponse.errorMsg = getErrorMsg(getHttpData().getHttpError());
            }
            // Cancelled requests end silently, with no callback.
            if (getHttpData().getHttpError() == HttpError.CANCEL) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                // Codes 14 and 15 have already returned at the parse step, so among these only 401
                // reaches onAuthenticationFail, which opens login by default.
                if (baseResponse.errorCode == 14 || baseResponse.errorCode == 15 || baseResponse.errorCode == 401) {
                    callback.onAuthenticationFail(context, baseResponse.errorMsg);
                } else {
                    // Success is reported only for code 200; every other code goes to onResult as
                    // a failure with the server or local message.
                    callback.onResult(baseResponse.errorCode == 200, baseResponse.errorMsg, baseResponse.result);
                }


            });
        }
    }

    private void showProgress() {
        // Only a live Activity can host the dialog, so other contexts or a finishing Activity skip
        // it.
        if (android.text.TextUtils.isEmpty(progressContent) || context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
        } else {
            // A dialog from an earlier run of this instance is cancelled and reused.
            mProgressDialog.cancel();
        }
        mProgressDialog.setMessage(progressContent);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    private void dismissProgress() {
        // Dismissal waits 500 ms and is skipped when the Activity is finishing.
        new Handler().postDelayed(() -> {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
                    return;
                }
                mProgressDialog.dismiss();
            }
        }, 500);
    }

    /**
     * Kinds without a case here, such as CANCEL, give a null message.
     */
    private String getErrorMsg(HttpError httpError) {
        switch (httpError) {
            case CONNECT_FAILED:
                return "无法连接服务器";
            case CONNECT_TIME_OUT:
                return "连接服务器超时";
            case HTTP_RESPONSE_ERROR:
                return "服务器内部错误：" + getHttpData().getResponseCode();
            case ERROR:
                return "网络异常";
            case OUT_OF_MEMORY:
                return "内存不足";
        }
        return null;
    }

}
