/*
 * Sends login, verification code and user info requests and publishes each outcome as Lcee states
 * in LiveData. Most methods first set a loading state, then run the request inside launch and
 * await it. The converted result is set as content, and the second lambda's argument is set as an
 * error. All four login methods write to loginBeans, so an observer cannot tell which call
 * produced a value, and a later call replaces an earlier call's state.
 */
package com.galvania.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.LoginBean
import com.galvania.bean.UserInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class LoginViewModel : BaseViewModel() {
    //定义一个MutableLiveData对象
    val loginBeans=MutableLiveData<Lcee<LoginBean>>()
    /**
     * Only content or error ever reaches this field, because getUserinfo sets no loading state.
     */
    val userInfo=MutableLiveData<Lcee<UserInfoBean>>()
    val smsCode=MutableLiveData<Lcee<String>>()

    //QQ第三方登录
    fun externalLoginQQ(uuid:String,type:String){
        // Loading is set before the request starts, so observers can show progress. setValue must
        // run on the main thread.
        loginBeans.setValue(Lcee.loading())
        launch({
            // Calling await right after async makes the request run in sequence, with no parallel
            // work. Observers receive whatever dataConvert returns.
            val loginBean=async { NetworkService(mContext).getApiService().externalLoginQQ(uuid,type).dataConvert() }.await()
            loginBeans.setValue(Lcee.content(loginBean))
        },{
            // The argument of the second lambda becomes the error state, so a failed request ends
            // the loading state.
            loginBeans.setValue(Lcee.error(it))
        })
    }

    //微信第三方登录
    fun externalLoginWeixin(uuid:String,openId:String,nikeName:String,headimgurl:String){
        Log.i("xiao","页面来源微信调用接口")
        loginBeans.setValue(Lcee.loading())
        launch({
            val loginBean=async { NetworkService(mContext).getApiService().externalLoginWeixin(uuid,openId,nikeName,headimgurl).dataConvert() }.await()
            loginBeans.setValue(Lcee.content(loginBean))
        },{
            loginBeans.setValue(Lcee.error(it))
        })
    }
    //获取验证码
    fun getSmsCode(type:String,phone:String){
        smsCode.setValue(Lcee.loading())
        launch({
            val s=async { NetworkService(mContext).getApiService().getSmsCode(type,phone).dataConvert() }.await()
            smsCode.setValue(Lcee.content(s))
        },{
            smsCode.setValue(Lcee.error(it))
        })
    }

    //获取用户信息
    fun getUserinfo(){
        Log.i("xiao","是否调用进入此处")
        // Unlike the other methods, this one emits no loading state before the request.
        launch({
            val userInfoBean=async { NetworkService(mContext).getApiService().getUserinfo().dataConvert() }.await()
            userInfo.setValue(Lcee.content(userInfoBean))
        },{
            userInfo.setValue(Lcee.error(it))
        })
    }

    //手机号验证码登录
    fun oauthLogin(phone:String,captcha:String){
        Log.i("xiao","进入此处222")
        loginBeans.setValue(Lcee.loading())
        launch({
            val loginBean=async { NetworkService(mContext).getApiService().oauthLogin(phone,captcha).dataConvert() }.await()
            loginBeans.setValue(Lcee.content(loginBean))
        },{
            loginBeans.setValue(Lcee.error(it))
        })
    }

    //登录接口
    fun accounPasswLogin(username:String,password:String){
        Log.i("xiao","请问这里出问题没？")
        loginBeans.setValue(Lcee.loading())
        launch({
            Log.i("xiao","请问这里是否调用？")
            val loginBean=async { NetworkService(mContext).getApiService().accounPasswLogin(username,password).dataConvert() }.await()
            loginBeans.setValue(Lcee.content(loginBean))
        },{
            loginBeans.setValue(Lcee.error(it))
        })
    }
}
