/*
 * Uploads files and fetches temporary storage credentials, publishing results as Lcee content or
 * error values in LiveData. A single file goes up as a multipart request through the API service.
 * getSTSToken publishes a token that is then passed to uploadMultiFile, which uploads every file
 * through AliYunUploadTools. uploadMultiFile merges per-file progress and completion into its two
 * callbacks. The upload tool and its token are kept between calls.
 */
package com.galvania.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.STStoken
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.PublishFile
import com.galvania.tools.AliYunUploadTools
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import java.io.File
import kotlinx.coroutines.async
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadFileViewModel : BaseViewModel() {

    val fileBean = MutableLiveData<Lcee<String>>()
    val uploadMutiFileBean = MutableLiveData<Lcee<List<PublishFile>>>()
    val sTsTokenBean = MutableLiveData<Lcee<STStoken>>()

    var ossTools: AliYunUploadTools? = null

    private var ossToken: STStoken? = null


    /**
     * The part is sent under the form field name "file"; the second lambda given to launch turns
     * any failure into an error value on fileBean.
     */
    fun uploadFile(file: File) {
        val requestFile: RequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        launch({
            val fileUrl = async {
                NetworkService(getMContext()).apiService.uploadFile(part).dataConvert()
            }.await()
            fileBean.value = Lcee.content(fileUrl)
        }, {
            fileBean.value = Lcee.error(it)
        })
    }


    /**
     * With an empty list no upload starts, so neither callback ever fires; files sharing a path
     * share one progress entry.
     */
    fun uploadMultiFile(
        files: List<PublishFile>,
        stStoken: STStoken,
        processCallback: (Int) -> Unit,
        successCallback: (List<PublishFile>?, String) -> Unit
    ) {

        //最小完成的进度
        var currentMinProcess: Int = 0

        //上传是否都成功了
        var isSucceed = true

        //完成的个数
        var finishedCount = 0

        //保存每个文件的进度
        val fileProcess = HashMap<String, Int>()

        for (file in files) {
            // Seeding each path with 0 keeps the reported minimum at 0 until every file has
            // reported, e.g. one file at 40 and one untouched gives 0.
            fileProcess[file.file.absolutePath] = 0
        }

        // The tool is rebuilt whenever a different stStoken is passed, so later calls use
        // that token's credentials.
        if (ossTools == null || ossToken !== stStoken) {
            // The check uses identity (!==), so a new token object rebuilds the tool even if its
            // fields are equal.
            ossToken = stStoken
            ossTools = AliYunUploadTools(
                getMContext()!!,
                stStoken.accessKeyId,
                stStoken.accessKeySecret,
                stStoken.securityToken,
                stStoken.time
            )
        }

        for (file in files) {

            ossTools!!.uploadFile(file.file.absolutePath, {
                //进度
                val values = synchronized(this@UploadFileViewModel) {
                    fileProcess[file.file.absolutePath] = it
                    fileProcess.values.toIntArray()
                }

                values.sort()

                Log.i("xiao", "测量进度：" + it)
                Log.i("xiao", "最小进度：" + values[0])


                // Progress is emitted only when the slowest file moves, e.g. files at 30 and 50
                // report 30, and later updates to the second file alone emit nothing.
                if (values[0] != currentMinProcess) {
                    processCallback.invoke(values[0])
                    currentMinProcess = values[0]
                }
            }, {
                // A non-empty result is taken as the uploaded file's URL and stored on the file
                // before counting.
                if (it.length > 0) {
                    file.url = it
                    synchronized(this@UploadFileViewModel) {
                        ++finishedCount
                        Log.i("xiao", "上传完的个数" + finishedCount)
                        Log.i("xiao", "总要上传的文件数" + files.size + "是否有不成功" + isSucceed)
                        // Whichever upload finishes last decides the outcome: the whole list only
                        // if no earlier upload failed, otherwise null with the message.
                        if (finishedCount == files.size) {
                            Log.i("xiao", "这里进入了吗？")
                            if (isSucceed) {
                                Log.i("xiao", "这里进入了吗1111？")
                                successCallback.invoke(files, "")

                                Log.i("xiao", "回调" + files.size)

                            } else {
                                successCallback.invoke(null, "文件上传失败,请稍后重试")
                            }
                        }
                    }
                    Log.i("xiao", "文件路劲：" + it)
                } else {
                    // a failed upload also counts as finished so the failure callback can fire
                    synchronized(this@UploadFileViewModel) {
                        isSucceed = false
                        ++finishedCount
                        if (finishedCount == files.size) {
                            successCallback.invoke(null, "文件上传失败,请稍后重试")
                        }
                    }
                }


            })
        }

    }


    /**
     * The fetched token lands in sTsTokenBean, and a failure becomes an error value there.
     */
    fun getSTSToken() {
        launch({
            val stoken = async {
                NetworkService(getMContext()).apiService.getSTSToken().dataConvert()
            }.await()
            sTsTokenBean.value = Lcee.content(stoken)
        }, {
            sTsTokenBean.value = Lcee.error(it)
        })
    }


}
