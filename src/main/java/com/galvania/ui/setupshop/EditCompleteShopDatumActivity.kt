/*
 * Lets the user edit a shop's name, introduction and avatar, loading the current values through
 * the view model and submitting the changes back through it. onCreate wires the form, observes the
 * load and save results, requests the shop info and asks for missing permissions. A tap on the
 * avatar checks the camera, then offers camera capture (request code 1) or a gallery pick (request
 * code 4). Both routes leave a local file path in mCurrentPhotoPath, which survives recreation
 * through onSaveInstanceState. The result handler sets isChangeFile, and that flag decides whether
 * submit sends a compressed new file or the avatar path the server returned.
 */
package com.galvania.ui.setupshop

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.CommunityShopInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.tools.MyImageLoader
import com.galvania.utils.CompressHelper
import com.galvania.utils.DialogUtils
import com.galvania.utils.ImageUtil
import com.galvania.utils.LogUtil
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.EditCompleteShopDatumViewModel

import kotlinx.android.synthetic.main.activity_edit_complete_shop_datum.*

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class EditCompleteShopDatumActivity : NewBaseActivity() {
    private var viewModel: EditCompleteShopDatumViewModel?=null
    private var mShopName: String = ""
    private var mShopSynopsis: String = ""
    /**
     * Third condition of the submit-enable check in both text watchers, and the first check in the
     * submit listener.
     */
    private var isSelectFile: Boolean = true //默认为true，只是为了编辑不是新开店
    /**
     * Local path of the newest avatar candidate. createImageFile sets it before the camera
     * launches, and getPathPickPicture sets it after a gallery pick. It is saved under
     * "currentPhotoPath" so a camera result that arrives after the activity is recreated still
     * finds the file.
     */
    private var mCurrentPhotoPath: String = ""
    private var temp: File? = null
    /**
     * Only onActivityResult sets this to true. When it is true, submit compresses
     * mCurrentPhotoPath instead of resending imagePath.
     */
    private var isChangeFile = false //判断是不是重新上传了文件
    private var mPermissionList = ArrayList<String>()
    /**
     * Avatar path loaded from the server, or empty if the server returned none. Submit resends it
     * when no new image was chosen.
     */
    private var imagePath = ""


    /**
     * requestPermission checks these one by one and asks only for the ones not yet granted.
     */
    var permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before any listener can read it. On a first start there is no bundle, so the
        // field keeps its empty default.
        mCurrentPhotoPath = savedInstanceState?.getString("currentPhotoPath") ?: mCurrentPhotoPath
        setContentView(R.layout.activity_edit_complete_shop_datum)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Scoped to this activity, so the view model and its LiveData outlive configuration
        // changes. mContext is assigned right after, before any view-model call.
        viewModel =
            ViewModelProviders.of(this).get(EditCompleteShopDatumViewModel::class.java)
        viewModel!!.mContext = this
        shop_name_edtv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                mShopName = s!!.toString()
                // Each watcher reads the field the other one writes, so editing either box
                // re-evaluates submit. For example, name "A" with an empty introduction keeps
                // submit disabled and grey.
                if (mShopName.length > 0 && mShopSynopsis.length > 0 && isSelectFile) {
                    submit.isEnabled = true
                    submit.setTextColor(resources.getColor(R.color.color_white))
                } else {
                    submit.isEnabled = false
                    submit.setTextColor(resources.getColor(R.color.app_main_na_ncolor))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        synopsis_edtv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mShopSynopsis = s.toString()
                if (mShopName.length > 0 && mShopSynopsis.length > 0 && isSelectFile) {
                    submit.isEnabled = true
                    submit.setTextColor(resources.getColor(R.color.color_white))
                } else {
                    submit.isEnabled = false
                    submit.setTextColor(resources.getColor(R.color.app_main_na_ncolor))
                }
                // Typing is not blocked at 200 characters. At 201 the counter only turns red, and
                // the submit listener then rejects the text.
                if (mShopSynopsis.length > 200) {
                    count.setTextColor(resources.getColor(R.color.color_red_e73036))
                } else {
                    count.setTextColor(resources.getColor(R.color.black0_6))
                }
                count.setText("" + mShopSynopsis.length)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Loading shows the progress UI, and any other status hides it. setText fires the text
        // watchers, so mShopName, mShopSynopsis and the submit state follow the loaded values. The
        // placeholder texts used for empty fields also count as real input.
        viewModel!!.communityShopInfoBeans.observe(this, object : Observer<Lcee<CommunityShopInfoBean?>> {
            override fun onChanged(data: Lcee<CommunityShopInfoBean?>) {
                if (data!!.status === Status.Loading) {
                    showLoading()
                } else {
                    dismissLoading()
                    if (data.data != null) {
                        shop_name_edtv.setText(if (TextUtils.isEmpty(data.data!!.name)) "未实名" else data.data!!.name)
                        synopsis_edtv.setText(if (TextUtils.isEmpty(data.data!!.introduction)) "暂无简介~" else data.data!!.introduction)
                        MyImageLoader.get()
                            .displayImage(
                                this@EditCompleteShopDatumActivity,
                                data.data!!.avatarImg,
                                headimg
                            )
                        // Kept so that a save without a new image still sends the current avatar.
                        imagePath = data.data!!.avatarImg ?: ""

                    } else {
                        // A non-loading state with null data is treated as a failure: the error
                        // text is shown and the code goes to RequestErrorUtils, with 0 when no
                        // code is present.
                        ToastUtil.showShort(this@EditCompleteShopDatumActivity, data.error)
                        RequestErrorUtils.disposeError(
                            this@EditCompleteShopDatumActivity,
                            data.code ?: 0
                        )
                    }
                }
            }
        })
        // Save result: any non-null data counts as success, so the activity shows a toast and
        // closes.
        viewModel!!.editbean.observe(this, object : Observer<Lcee<Any>> {
            override fun onChanged(data: Lcee<Any>) {
                if (data!!.status === Status.Loading) {
                    showLoading()
                } else {
                    dismissLoading()
                    if (data.data != null) {
                        ToastUtil.showShort(this@EditCompleteShopDatumActivity, "修改成功~")
                        finish()
                    } else {
                        ToastUtil.showShort(this@EditCompleteShopDatumActivity, data.error)
                        RequestErrorUtils.disposeError(
                            this@EditCompleteShopDatumActivity,
                            data.code ?: 0
                        )
                    }
                }
            }
        })
        // Runs after both observers are registered, so the loading and result states it posts
        // reach the info observer.
        viewModel!!.getCommunityShopInfo()
        headimg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the hardware camera on every tap. If that fails, neither the camera nor
                // the gallery is offered, even though a gallery pick does not need the camera.
                if (cameraIsCanUse()) {
                    showSelectDialog()
                } else {
                    ToastUtil.showShort(this@EditCompleteShopDatumActivity, "相机未启用")
                }
            }

        })
        submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Checks run in this order, and the first failure shows a toast and stops. For
                // example, a name with a 250-character introduction reaches the 200 limit check
                // and stops there.
                if (!isSelectFile) {
                    ToastUtil.showShort(
                        this@EditCompleteShopDatumActivity, "您还没选择店铺头像文件~"
                    )
                    return
                }
                if (mShopName.length == 0) {
                    ToastUtil.showShort(
                        this@EditCompleteShopDatumActivity, "请填写店铺名称~"
                    )
                    return
                }
                if (mShopSynopsis.length == 0) {
                    ToastUtil.showShort(
                        this@EditCompleteShopDatumActivity, "请填写店铺简介~"
                    )
                    return
                }
                if (mShopSynopsis.length > 200) {
                    ToastUtil.showShort(
                        this@EditCompleteShopDatumActivity, "店铺简介超过200字，请修改~"
                    )
                    return
                }
                // A new image is compressed first and passed as a File. Otherwise the server path
                // goes to the same view-model method as a String.
                if (isChangeFile) {
                    Log.i("xiao", "文件图片路径：" + mCurrentPhotoPath)
                   val file=CompressHelper.getDefault(this@EditCompleteShopDatumActivity)
                        .compressToFile(File(mCurrentPhotoPath))
                    viewModel!!.submitEditCOmmunityShopDatuam(
                        mShopName,
                        mShopSynopsis,
                        file
                    )
                } else {
                    // With no new image and no server avatar, no request is sent.
                    if (imagePath.length > 0) {
                        viewModel!!.submitEditCOmmunityShopDatuam(
                            mShopName,
                            mShopSynopsis,
                            imagePath
                        )
                    } else {
                        ToastUtil.showShort(
                            this@EditCompleteShopDatumActivity,"请选择上传头像~"
                        )
                    }
                }

            }


        })
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Runs last in onCreate. The result does not gate any flow here and only leads to toasts.
        requestPermission()

    }

    //判断相机是不是能用
    fun cameraIsCanUse(): Boolean {
        // Opens the default camera, then reads its parameters and writes them back, so a camera
        // that is busy or refused fails here. Camera.open returns null when the device has no
        // back-facing camera. The !! then throws, the catch turns it into false, and any other
        // exception also gives false.
        var isCanUse = true
        var mCamera: Camera? = null
        try {
            mCamera = Camera.open()
            var mParameters = mCamera!!.parameters
            mCamera!!.parameters = mParameters
        } catch (e: Exception) {
            isCanUse = false
        }

        // The camera is released so the capture app can open it later. A failed release is logged,
        // and the value computed above is still returned.
        if (mCamera != null) {
            try {
                mCamera!!.release()
            } catch (e: Exception) {
                e.printStackTrace()
                return isCanUse
            }

        }
        return isCanUse

    }

    //展示选择图片好相册的dialog
    private fun showSelectDialog() {
        val items = arrayOf<String>(
            "拍照",
            "从相册选择"
        )
        // Index 0 starts camera capture and index 1 starts the gallery pick. Any other index does
        // nothing.
        DialogUtils.showListDialog(this, "请选择", items,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    if (which == 0) {
                        dispatchTakePictureIntent()

                    } else if (which == 1) {
                        chooseFromGallery()
                    }
                }
            })

    }


    //相册取图片
    private fun chooseFromGallery() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // Request code 4 is matched by the gallery branch in onActivityResult.
        startActivityForResult(intent, 4)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate.
        outState.putString("currentPhotoPath", mCurrentPhotoPath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result other than RESULT_CANCELED is handled, so a cancelled capture leaves the
        // preview and flags unchanged.
        if (resultCode != Activity.RESULT_CANCELED) {
            when (requestCode) {
                // The camera wrote into the file passed as EXTRA_OUTPUT, whose path is already in
                // mCurrentPhotoPath. galleryAddPic then broadcasts that path to the media scanner.
                1 -> {
                    ImageUtil.displayCircleImg(this, headimg, mCurrentPhotoPath)
                    isSelectFile = true
                    isChangeFile = true
                    galleryAddPic()
                }
                4 -> {
                    // Resolves the picked image to a file path in mCurrentPhotoPath; this must run
                    // before the preview reads that path. A pick without a path changes nothing.
                    val previousPath = mCurrentPhotoPath
                    // A null result intent returns before any state changes.
                    getPathPickPicture(data ?: return)
                    if (mCurrentPhotoPath.isEmpty()) {
                        mCurrentPhotoPath = previousPath
                        return
                    }
                    ImageUtil.displayCircleImg(this, headimg, mCurrentPhotoPath)
                    isSelectFile = true
                    isChangeFile = true
                }
            }
        }
    }

    private fun uploadUserPic(path: String) {
        NetService
            .create(this)
            .post()
            .addUrl("https://api.example/app/user/updateAvater")
            .addHeaderToken()
            .addFile(
                "file",
                path,
                CompressHelper
                    .getDefault(this).compressToFile(File(mCurrentPhotoPath))
            )
            .addDefaultProgressing()
            .execute(object : NetCallbackBase<String>() {
                override fun onResult(
                    isSuccess: Boolean,
                    errorMsg: String?,
                    response: String?
                ) {
                    super.onResult(isSuccess, errorMsg, response)
                    if (isSuccess && response != null) {
                        ImageUtil.displayCircleImg(
                            this@EditCompleteShopDatumActivity,
                            headimg,
                            mCurrentPhotoPath
                        )
                    }
                }

            }, String::class.java)
    }


    /**
     * Resolves a picked image to a file path by querying the DATA column of its uri. Uris
     * containing the gallery marker below are first turned into a file path with getRealFilePath,
     * then back into a media-store uri with getImageContentUri. Returns the uri that was queried,
     * and writes the path to mCurrentPhotoPath as a side effect.
     */
    private fun getPathPickPicture(data: Intent): Uri? {
        val selectedImage: Uri? = data.data
        var selectedImages = selectedImage
        if (selectedImage.toString().contains("com.miui.gallery.open")) {
            //小米相册返回的uri需要转换
            selectedImages = getImageContentUri(this, File(getRealFilePath(this, selectedImage)))
        }
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        // A null uri gives a null cursor, and everything below then falls through to the empty
        // path.
        val cursor = selectedImages?.let { contentResolver.query(it, filePathColumn, null, null, null) }
        val hasRow = cursor?.moveToFirst() == true
        val columnIndex = cursor?.getColumnIndex(filePathColumn[0]) ?: -1
        // When there is no uri, cursor, row or data column, mCurrentPhotoPath becomes empty.
        mCurrentPhotoPath = (if (hasRow && columnIndex >= 0) cursor?.getString(columnIndex) else null) ?: ""
        cursor?.close()
        return selectedImages
    }

    /**
     * 由uri获取文件路径
     */
    fun getRealFilePath(context: Context, uri: Uri?): String? {
        if (null == uri) {
            return null
        }
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null)
            data = uri.path
        else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor = context.contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.ImageColumns.DATA),
                null,
                null,
                null
            )
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

    /**
     * 通过文件路径转为uri
     */
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ", arrayOf(filePath), null
        )
        return if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.close()
            val baseUri = Uri.parse("content://media/external/images/media")
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            cursor?.close()
            if (imageFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            } else {
                null
            }
        }
    }


    private fun galleryAddPic() {
        // Asks the media scanner to index the captured file so it shows up in the media store.
        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).also { mediaScanIntent ->
            val f = File(mCurrentPhotoPath)
            mediaScanIntent.data = Uri.fromFile(f)
            sendBroadcast(mediaScanIntent)
        }
    }

    private fun dispatchTakePictureIntent() {
        // If no app can handle image capture, nothing happens and the user gets no message.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        takePictureIntent.resolveActivity(packageManager)?.also {
            // Create the File where the photo should go
            val photoFile: File? = try {
                // createImageFile stores the new path in mCurrentPhotoPath before the camera
                // starts. An IOException leaves photoFile null, and the camera is not launched.
                createImageFile().also { temp = it }
            } catch (ex: IOException) {
                // Error occurred while creating the File
                LogUtil.e("Create File", "Directory not created")
                null
            }

            // Continue only if the File was successfully created
            photoFile?.also {
                //7.0
                var photoURI: Uri?
                if (Build.VERSION.SDK_INT >= 24) {
                    photoURI = FileProvider.getUriForFile(
                        this,
                        "com.galvania.fileprovider",
                        it
                    )
                } else {
                    photoURI = Uri.fromFile(it)
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // Request code 1 is matched by the camera branch in onActivityResult.
                startActivityForResult(takePictureIntent, 1)
            }
        }
    }


    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The app-specific external pictures directory. The !! assumes it is available. If the
        // directory cannot be created, the method returns null and the camera is not launched.
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists()) {
            val mkdirs = storageDir.mkdirs()
            if (!mkdirs) {
                LogUtil.d("CameraDemo", "failed to create directory")
                return null
            }
        }
        return File.createTempFile(
            "JPEG_${timeStamp}", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Side effect that the camera result branch depends on for the preview, the media scan
            // and the later upload.
            mCurrentPhotoPath = absolutePath
        }
    }

    fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }


    private fun requestPermission() {
        // Cleared so that repeated calls do not collect duplicate entries.
        mPermissionList.clear();
        //判断哪些权限未授予
        for (i in permissions.indices) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) !== PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i])
            }
        }
        //判断是否为空
        if (mPermissionList.isNotEmpty()) {//请求权限方法
            val requestPermissions = Array(mPermissionList.size) {
                mPermissionList[it]
            }//将List转为数组
            // Request code 2 is matched in onRequestPermissionsResult. When everything is already
            // granted, no dialog appears.
            ActivityCompat.requestPermissions(this, requestPermissions, 2)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // For each denied permission, a toast appears only when the platform says a rationale
        // should be shown. A denial marked "don't ask again" returns false there and stays silent.
        if (requestCode == 2) {
            var permissionName : String;
            for(i in grantResults.indices){
                if(grantResults[i] !== PackageManager.PERMISSION_GRANTED){
                    permissionName=permissions[i]
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permissionName
                        )
                    ) {
                        ToastUtil.showShort(this,"权限未申请")
                    }
                }
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
