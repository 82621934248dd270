/*
 * Shows the signed-in user's profile and sends each edit to the server as its own request. Each
 * onResume reloads the profile through getUserInfo, which fills the header views and attaches the
 * click handlers for brief, avatar, name and birthday. Sex changes go from the radio listener to
 * settingSex, and a date picked in pvTime goes to settingBirth. An avatar change runs from a
 * permission request to a camera check, then a choice dialog, the camera or gallery,
 * onActivityResult and finally uploadUserPic. mCurrentPhotoPath carries the image path between
 * these steps, and syncingSex links getUserInfo to the radio listener.
 */
package com.galvania.ui.community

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
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.galvania.R
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.bean.PersonInfoBean
import com.galvania.model.eventbean.PersonInfoEvent
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.me.set.ChangeNameActivity
import com.galvania.utils.CompressHelper
import com.galvania.utils.DialogUtils
import com.galvania.utils.ImageUtil
import com.galvania.utils.LogUtil
import com.galvania.utils.SPutils
import com.galvania.utils.TimePickerBuildUtils
import com.galvania.utils.ToastUtil
import com.galvania.widget.CommSimpleMestTipDialog
import com.galvania.widget.ItemTextArrowView

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 修改信息
 */
class ModificationInfoAty : RegisterLoginEventActivity() {
    /**
     * Read from the launching intent's "status" extra, with -1 when the extra is absent.
     */
    private var status = 0
    private var havePsw = false
    /**
     * Built once by timePicker during initClickView and shown only from the birthday click
     * handler; its buttons dereference it with !!, so it must be built before any of them can
     * fire.
     */
    var pvTime: TimePickerView? = null
    /**
     * Calendar months are zero-based, so the month value 1 set in initClickView means February for
     * both bounds.
     */
    var startDate = Calendar.getInstance()
    var endDate = Calendar.getInstance()
    var selectedDate = Calendar.getInstance()
    /**
     * Holds the last file created for a camera capture; mCurrentPhotoPath is the value the upload
     * and scan steps read.
     */
    private var temp: File? = null
    /**
     * Written by createImageFile for camera shots and by getPathPickPicture for gallery picks,
     * then read by uploadUserPic and galleryAddPic; it is kept in the saved instance state so a
     * recreated activity can still find the photo.
     */
    private var mCurrentPhotoPath: String? = null
    /**
     * Request codes passed to startActivityForResult and requestPermissions; onActivityResult and
     * onRequestPermissionsResult tell the flows apart by them, so the values must stay distinct.
     */
    val REQUEST_TAKE_PHOTO = 1
    val REQUEST_PICK_IMAGE = 4
    val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL = 2
    val REQUEST_CROP_PICTURE1 = 3
    /**
     * Set by getUserInfo around its programmatic check of a radio button so that the listener does
     * not post the server's own value back.
     */
    private var syncingSex = false
    override fun loginCallback() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else so that a camera result delivered to a recreated activity
        // can still upload the file created before the camera was launched.
        mCurrentPhotoPath = savedInstanceState?.getString("currentPhotoPath") ?: mCurrentPhotoPath
        setContentView(R.layout.activity_modification_info_aty)
        initClickView()
        status = intent.getIntExtra("status",-1)
        havePsw= intent.getBooleanExtra("havepsw",false)

        clickDelay(
            findViewById<ImageView>(R.id.set_back)
        ) { finish()  }
    }

    private fun initClickView() {
        val token = SPutils.get(this, "accessToken", "").toString()
        // With zero-based months these bounds are 1 February 1900 and 1 February 2050.
        startDate.set(1900, 1, 1)
        endDate.set(2050, 1, 1)
        timePicker()
        (findViewById<View>(R.id.head_view).findViewById<View>(R.id.radio_group) as RadioGroup).setOnCheckedChangeListener { group, checkedId ->
            if (syncingSex) {
                // A checked change is ignored while getUserInfo ticks the button to match the
                // server's value, as it must not be posted back through settingSex. Every other
                // change, including one made by code, sends a request.
                syncingSex = false
                return@setOnCheckedChangeListener
            }
            // radio1 maps to sex 1 and radio2 to sex 0; settingSex and getUserInfo use the same
            // mapping.
            when (checkedId) {
                R.id.radio1 -> settingSex(1)
                R.id.radio2 -> settingSex(0)
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made in ChangeNameActivity or EditorUserBrief
        // once the user returns here.
        getUserInfo()
    }

    /**
     * Everything below runs only when the request succeeds with a non-null body. On a failure, or
     * when the body is null, no view is filled and no click handler is attached during that
     * resume.
     */
    private fun getUserInfo() {
        NetService.create(this).get().addUrl("https://api.service.example/app/user/personalData").addHeaderToken()
            .execute(object : NetCallbackBase<PersonInfoBean?>() {
                override fun onResult(
                    isSuccess: Boolean,
                    errorMsg: String?,
                    response: PersonInfoBean?
                ) {
                    super.onResult(isSuccess, errorMsg, response)
                    if (isSuccess) {
                        if (response == null) return
                        val radioButton = findViewById<View>(R.id.head_view)
                            .findViewById<RadioButton>(R.id.radio1)
                        val radioButton1 = findViewById<View>(R.id.head_view)
                            .findViewById<RadioButton>(R.id.radio2)
                        // Setting isChecked fires the listener only when the state actually
                        // changes. If the button is already checked, no event comes, and the flag
                        // is cleared two steps later anyway.
                        syncingSex = true
                        if (1 == response.sex) {
                            radioButton.isChecked = true
                        } else if (0 == response.sex) {
                            radioButton1.isChecked = true
                        }
                        // Clears the flag in case no change event was fired. When the listener did
                        // fire, it has already reset the flag itself.
                        syncingSex = false

                        val message =
                            findViewById<View>(R.id.head_view).findViewById<TextView>(com.minminaya.R.id.content)
                        // The brief text comes from shared preferences rather than from the
                        // response, with a fixed default text when nothing is stored.
                        message.text = SPutils.get(
                            this@ModificationInfoAty, "introduction", "暂无简介~"
                        ).toString()
                        // These handlers are attached again on every successful load, that is, on
                        // every resume.
                        clickDelay(
                            message
                        ) {
                            val bundle = Bundle()
                            startActivity(
                                Intent(this@ModificationInfoAty, EditorUserBrief::class.java).putExtras(bundle)
                            )

                        }

                        clickDelay(
                            findViewById<View>(R.id.head_view)
                                .findViewById<View>(R.id.person_icon)
                        ) {
                            // The avatar flow asks for the camera and both storage permissions at
                            // once. If any of them is denied, a toast is shown and no picker
                            // appears.
                            PermissionX.init(this@ModificationInfoAty)
                                .permissions(
                                    "android.permission.CAMERA",
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE"
                                )
                                .onExplainRequestReason { scope, deniedList ->
                                    CommSimpleMestTipDialog(this@ModificationInfoAty)
                                        .setTitle("即将重新申请的权限是程序必须依赖的权限")
                                        .setConfirmBtnTex("我已明白")
                                        .setDescribe("修改头像必须依赖相机权限和读写权限")
                                    // The dialog built just above is configured but never shown;
                                    // only the library's own reason dialog reaches the user.
                                    scope.showRequestReasonDialog(
                                        deniedList,
                                        "修改头像必须依赖相机权限和读写权限",
                                        "我已明白",
                                        "取消"
                                    )
                                }
                                .request { allGranted, grantedList, deniedList ->
                                    if (allGranted) {
                                        // Even with every permission granted, the picker opens
                                        // only if cameraIsCanUse can open the camera. Otherwise a
                                        // toast is shown and the gallery path cannot be reached
                                        // either.
                                        if (cameraIsCanUse()) {
                                            showSelectDialog()
                                        } else {
                                            ToastUtil.showShort(this@ModificationInfoAty, "相机未启用")
                                        }
                                    } else {
                                        Toast.makeText(
                                            this@ModificationInfoAty,
                                            "修改头像必须依赖相机权限和读写权限",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }

                        }

                        clickDelay(
                            findViewById<View>(R.id.head_view).findViewById<View>(R.id.person_name)
                        ) {
                            startActivity(
                                Intent(
                                    this@ModificationInfoAty,
                                    ChangeNameActivity::class.java
                                ).putExtra(
                                    "name", findViewById<View>(
                                    R.id.head_view
                                ).findViewById<ItemTextArrowView>(R.id.person_name).text
                                )
                            )
                        }
                        clickDelay(
                            findViewById<View>(R.id.head_view)
                                .findViewById<View>(R.id.person_birth)
                        ) {
                            // The picker opens only while the birthday field is empty. A set
                            // birthday cannot be changed from this screen, and a toast is shown
                            // instead.
                            if ("" == findViewById<View>(
                                    R.id.head_view
                                ).findViewById<ItemTextArrowView>(R.id.person_birth).text
                            ) {
                                val imm =
                                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(
                                    findViewById<View>(R.id.head_view)
                                        .findViewById<View>(R.id.person_birth).windowToken, 0
                                )
                                pvTime?.show()
                            } else {
                                ToastUtil.showShort(this@ModificationInfoAty, "会员生日已设置，不可修改")
                            }
                        }
                        findViewById<View>(R.id.head_view)
                            .findViewById<ItemTextArrowView>(R.id.person_phone).setText(response.phone)
                        // A server birthday equal to the fixed placeholder string is not written,
                        // so the field stays empty and the picker remains available.
                        if ("未设置" != response.birthday) {
                            findViewById<View>(R.id.head_view)
                                .findViewById<ItemTextArrowView>(R.id.person_birth)
                                .setText(response.birthday)
                        }
                        findViewById<View>(R.id.head_view)
                            .findViewById<ItemTextArrowView>(R.id.person_name)
                            .setText(response.nickname)
                        // The default head image is passed to the loader for use when the avatar
                        // cannot be shown.
                        MyImageLoader
                            .get().displayImage(
                                this@ModificationInfoAty,
                                response.avatar,
                                findViewById<View>(R.id.head_view)
                                    .findViewById<ImageView>(R.id.person_icon),
                                R.mipmap.icons_default_head
                            )
                    }
                }
            }, PersonInfoBean::class.java)
    }

    /**
     * Selecting a date formats it as yyyy-MM-dd and hands it to settingBirth; the picker itself
     * never writes to the birthday field.
     */
    private fun timePicker() {
        //时间选择器
        pvTime = TimePickerBuildUtils(this)
            .timePicker(
                OnTimeSelectListener { date, v -> //选中事件回调
                    settingBirth(SimpleDateFormat("yyyy-MM-dd").format(date))
                },
                View.OnClickListener {
                    // returnData makes the picker report the current selection to the
                    // OnTimeSelectListener above, which starts settingBirth; dismiss then closes
                    // the picker.
                    pvTime!!.returnData()
                    pvTime!!.dismiss()
                },
                View.OnClickListener {
                    pvTime!!.dismiss()
                }
            )
            .build()
    }

    /**
     * Posts the birthday string. Only on success does the field take the new value, and after that
     * the click handler refuses any further edits.
     */
    private fun settingBirth(birth: String) {
        NetService
            .create(this).post()
            .addUrl("https://api.service.example/app/user/updateUserBirthday")
            .addHeaderToken().addParam("birthday", birth)
            .execute(object : NetCallbackBase<String?>() {
                override fun onResult(
                    isSuccess: Boolean,
                    errorMsg: String,
                    response: String?
                ) {
                    super.onResult(isSuccess, errorMsg, response)
                    if (isSuccess) {
                        val tv = findViewById<View>(R.id.head_view)
                            .findViewById<ItemTextArrowView>(R.id.person_birth)
                        tv.text = birth
                        // The toast shows the server's message text from errorMsg, not a fixed
                        // string.
                        ToastUtil.showShort(this@ModificationInfoAty, errorMsg)
                    }
                }
            }, String::class.java)
    }

    /**
     * Opens the default camera, writes its parameters back unchanged and releases it. Any
     * exception while opening or setting the parameters makes the result false.
     */
    fun cameraIsCanUse(): Boolean {
        var isCanUse = true
        var mCamera: Camera? = null
        try {
            mCamera = Camera.open()
            val mParameters = mCamera.parameters
            mCamera.parameters = mParameters
        } catch (e: Exception) {
            isCanUse = false
        }
        // A failed release is logged and does not change the result that was already decided.
        if (mCamera != null) {
            try {
                mCamera.release()
            } catch (e: Exception) {
                e.printStackTrace()
                return isCanUse
            }
        }
        return isCanUse
    }

    /**
     * Which value 0 means the camera, and 1 means the gallery; both continue in onActivityResult
     * under their own request codes.
     */
    fun showSelectDialog() {
        val items = arrayOf("拍照", "从相册选择")
        DialogUtils.showListDialog(this,
            "请选择",
            items,
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    0 -> dispatchTakePictureIntent()
                    1 -> chooseFromGallery()
                }
            })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate; a null path is stored as null.
        outState.putString("currentPhotoPath", mCurrentPhotoPath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_CANCELED counts, so RESULT_OK and custom codes both
        // continue.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                getPathPickPicture(data)
                // getPathPickPicture sets mCurrentPhotoPath as a side effect, so it must run
                // first. When it cannot resolve a path, no upload happens.
                if (mCurrentPhotoPath != null) uploadUserPic(mCurrentPhotoPath)
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // The camera wrote to the file made by createImageFile, whose path is in
                // mCurrentPhotoPath. The scan broadcast follows the upload request, and it needs a
                // non-null path because galleryAddPic uses !!.
                uploadUserPic(mCurrentPhotoPath)
                galleryAddPic()
            } else if (requestCode == REQUEST_CROP_PICTURE1) {

            }
        }
    }

    /**
     * Select picture from gallery.
     */
    private fun chooseFromGallery() {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(
            pickIntent,
            REQUEST_PICK_IMAGE
        )
    }

    /**
     * The file sent is a compressed copy of the image at mCurrentPhotoPath, with path passed
     * alongside it. On success the local file is shown as a circular avatar and a PersonInfoEvent
     * is posted on LiveEventBus for other screens that observe it.
     */
    private fun uploadUserPic(path: String?) {
        NetService.create(this)
            .post()
            .addUrl("https://api.service.example/app/user/updateAvater")
            .addHeaderToken()
            .addFile(
                "file", path, CompressHelper.getDefault(this)
                    .compressToFile(File(mCurrentPhotoPath))
            ).addDefaultProgressing()
            .execute(
                object : NetCallbackBase<String?>() {
                    override fun onResult(
                        isSuccess: Boolean, errorMsg: String,
                        response: String?
                    ) {
                        super.onResult(isSuccess, errorMsg, response)
                        if (isSuccess) {
                            // The avatar is drawn from the local file rather than from a URL
                            // returned by the server.
                            ImageUtil.displayCircleImg(
                                this@ModificationInfoAty,
                                findViewById<View>(R.id.head_view).findViewById<ImageView>(R.id.person_icon), mCurrentPhotoPath
                            )
                            LiveEventBus.get(PersonInfoEvent::class.java).post(PersonInfoEvent())
                        }
                    }
                }, String::class.java
            )
    }

    /**
     * Resolves the picked image to a file path through the MediaStore DATA column and stores it in
     * mCurrentPhotoPath. It returns the possibly rewritten Uri, or null when the intent or its
     * data is null, and in that case the path is left unchanged.
     */
    private fun getPathPickPicture(data: Intent?): Uri? {
        var selectedImage: Uri? = null
        if (data != null) {
            selectedImage = data.data
            if (selectedImage != null) {
                val selectedImageString = selectedImage.toString()
                // Uris carrying this marker are turned into a file path first and then mapped back
                // to a media content Uri, so that the DATA query below has a Uri it can resolve.
                if (selectedImageString.contains("com.miui.gallery.open")) {
                    selectedImage =
                        getImageContentUri(this, File(getRealFilePath(this, selectedImage)))
                }
                val filePathColumn =
                    arrayOf(MediaStore.Images.Media.DATA)
                val cursor = contentResolver.query(
                    selectedImage!!,
                    filePathColumn, null, null, null
                )
                val hasRow = cursor?.moveToFirst() == true
                val col = filePathColumn[0]
                val columnIndex = cursor?.getColumnIndex(col) ?: -1
                // When the query returns no cursor, no row or no data column, mCurrentPhotoPath
                // becomes null.
                mCurrentPhotoPath = if (hasRow && columnIndex >= 0) cursor?.getString(columnIndex) else null
                cursor?.close()
            }
        }
        return selectedImage
    }

    /**
     * Paths come straight from file Uris and from Uris with no scheme, while content Uris are
     * resolved through the DATA column. Any other scheme, a missing row or a missing column
     * returns null.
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
     * Looks up the media row whose DATA equals the file's absolute path and builds its content Uri
     * from the row id, so id 42 becomes the images base Uri followed by /42.
     */
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath), null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.close()
            val baseUri = Uri.parse("content://media/external/images/media")
            return Uri.withAppendedPath(baseUri, "" + id)
        } else {
            cursor?.close()
            // When no row matches, a new media row is inserted for a file that exists, and null is
            // returned for a file that does not.
            if (imageFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                return context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            } else {
                return null
            }
        }
    }

    /**
     * Asks the media scanner to index the captured photo so it appears in the gallery.
     */
    private fun galleryAddPic() {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val file = File(mCurrentPhotoPath!!)
        val contentUri = Uri.fromFile(file)
        mediaScanIntent.data = contentUri
        this.sendBroadcast(mediaScanIntent)
    }

    /**
     * The capture starts only if some activity can handle the intent and a file could be created.
     * On Android N and later the file is shared through the FileProvider authority, and on older
     * versions a plain file Uri is used.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
                temp = photoFile
            } catch (ex: IOException) {
                // Error occurred while creating the File
                LogUtil.e("Create File", "Directory not created")
            }

            // Continue only if the File was successfully created
            if (photoFile == null) return
            var photoURI: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoURI = FileProvider.getUriForFile(
                    this,
                    "com.galvania.fileprovider", photoFile!!
                )
            } else {
                photoURI = Uri.fromFile(photoFile)

            }
            // EXTRA_OUTPUT makes the camera write the full image into this file instead of
            // returning a thumbnail in the result intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
        }
    }

    /**
     * The file name is JPEG_ followed by a yyyyMMdd_HHmmss timestamp; createTempFile adds unique
     * characters before .jpg, so two shots in the same second do not collide.
     */
    private fun createImageFile(): File? {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp

        // The app-specific pictures directory needs no storage permission; the !! throws when
        // external storage is unavailable.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            LogUtil.d("CameraDemo", "failed to create directory")
            return null
        }

        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir      /* directory */
        )

        // Setting the path here, before the camera starts, is what lets onActivityResult and the
        // saved instance state find the photo later.
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * True only when the external storage state is MEDIA_MOUNTED, meaning writable; a read-only
     * mount returns false.
     */
    fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    }


    /**
     * Permissions checked by requestPermission; only those not yet granted are asked for.
     */
    var permissions =
        arrayOf<String>(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    var mPermissionList: MutableList<String> =
        ArrayList()

    /**
     * Collects the missing permissions into mPermissionList and asks for them in one call. When
     * all are granted, nothing is requested.
     */
    private fun requestPermission() {
        //校验是否已具有所需权限
        mPermissionList.clear()
        for (i in permissions.indices) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permissions[i]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                mPermissionList.add(permissions[i])
            }
        }

        // 权限都已经有了
        if (mPermissionList.isEmpty()) {
        } else {
            //请求权限方法
            val requestPermissions = mPermissionList.toTypedArray()//将List转为数组
            ActivityCompat.requestPermissions(
                this,
                requestPermissions,
                MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL
            )
        }
    }


    // 申请权限结果返回处理
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {

        //授权信息
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL) run {
            // For each denied permission, a toast appears only if the system would show a
            // rationale. A denial with "don't ask again" passes silently.
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    val showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(
                        this, permissions[i]!!
                    )
                    if (showRequestPermission) {
                        ToastUtil.showShort(this, "权限未申请")

                        //如果没有授予该权限，就去提示用户请求
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Posts sex 1 or 0. On success it checks the matching button, which fires the listener only if
     * the button was not already checked, and then shows the server's message.
     */
    private fun settingSex(type: Int) {
        NetService
            .create(this).post()
            .addUrl("https://api.service.example/app/user/updateUserSex")
            .addHeaderToken().addParam("sex", type)
            .execute(object : NetCallbackBase<String?>() {
                override fun onResult(isSuccess: Boolean, errorMsg: String?, response: String?) {
                    super.onResult(isSuccess, errorMsg, response)
                    if (isSuccess) {
                        if (type == 0) {
                            (findViewById<View>(R.id.head_view).findViewById<View>(R.id.radio2) as RadioButton).isChecked = true
                        } else {
                            (findViewById<View>(R.id.head_view).findViewById<View>(R.id.radio1) as RadioButton).isChecked = true
                        }
                        ToastUtil.showShort(this@ModificationInfoAty, errorMsg)
                    }
                }
            }, String::class.java)
    }
}
