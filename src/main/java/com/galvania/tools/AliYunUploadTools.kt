/*
 * Uploads a local file to object storage using temporary credentials and reports progress and the
 * resulting URL through lambdas. Construction reads an optional origin system property, which
 * decides the endpoint, the client configuration and the public URL base. The client is built once
 * and reused by each upload. uploadFile derives an object key under live_streaming/ from the
 * current time and the file name, then starts an asynchronous put. It maps byte counts to a whole
 * percent and finally passes either the object URL or an empty string.
 */
package com.galvania.tools

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.galvania.net.okhttp.OkHttpConnect
import okhttp3.HttpUrl

class AliYunUploadTools(context: Context, ak: String, sk: String,token: String,expiration: String) {
    val mContext: Context = context
    // With the galvania.origin setting the store is that server: the SDK puts to an IP endpoint's
    // /key and takes the Host header from the configuration.
    val origin: HttpUrl? = System.getProperty(OkHttpConnect.ORIGIN_PROPERTY)?.let { HttpUrl.parse(it) }
    val endpoint: String = if (origin == null) "https://oss-cn-shenzhen.aliyuncs.com" else origin.scheme() + "://" + origin.host() + ":" + origin.port()
    /**
     * A ClientConfiguration is built only when an origin exists. Otherwise null is passed for the
     * configuration.
     */
    val oss: OSSClient = OSSClient(mContext, endpoint, AliYunCredentialProvider(ak,sk,token,expiration),
        origin?.let { ClientConfiguration().apply { ipWithHeader = it.host() + ":" + it.port() } })
    /**
     * Every upload goes to this single fixed bucket.
     */
    val bucket: String = "zfc-files"
    val fileName = "sss"

    /**
     * Returns the same client created at construction, not a fresh one.
     */
    fun getOssClient(): OSSClient {
        return oss
    }

    //path为上传文件路径
    fun uploadFile(
        path: String,
        callback: (progress: Int) -> Unit,
        successCallback: (url: String) -> Unit
    ) {
        Log.i("xiao", "要上传的路径" + path)
        // If the path has no slash, the index is -1 and substring(0) keeps the whole path. For
        // /sdcard/videos/a.mp4 at time 123, the key is live_streaming/123a.mp4.
        val index = path.lastIndexOf("/")//videos/test.temp
        val nowDate=System.currentTimeMillis()
        val fileName = "live_streaming/" + nowDate + path.substring(index + 1)
        Log.i("xiao", "要上传的文件名" + fileName)
        // 构造上传请求
        var request =
            PutObjectRequest(bucket, "live_streaming/"+nowDate + path.substring(index + 1), path)
        // 异步上传时可以设置进度回调
        request.progressCallback =
            OSSProgressCallback<PutObjectRequest> { putObjectRequest, currentSize, totalSize -> // 更新进度条
                var percent = Math.ceil(currentSize * 1.0 / totalSize * 100.0f).toInt()
                // The clamp keeps the reported value at 100 or below.
                percent = if (percent > 100) 100 else percent
                callback(percent)
            }
        // The put is asynchronous, so uploadFile returns before the upload ends. Progress and the
        // final callback arrive later.
        oss.asyncPutObject(request, object :
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                Log.i("xiao", "上传成功：" + result)
                successCallback((if (origin == null) "https://video.example" else endpoint) + "/" + fileName)
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                Log.i(
                    "xiao",
                    "上传失败" + clientException?.printStackTrace() + "服务异常：" + serviceException?.printStackTrace()
                )
                // Failure is reported through successCallback as an empty string, so callers must
                // treat "" as a failed upload.
                successCallback("")
            }
        })
    }
}
