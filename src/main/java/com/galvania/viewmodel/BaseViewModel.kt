/*
 * Holds the Repository that subclasses use for requests, built first on the default Retrofit and
 * rebuilt with the stored access token each time mContext is assigned. Assigning the context also
 * checks the expiry times stored through SPutils. If the refresh token has run out, the user is
 * sent to LoginActivity. If the access token is close to expiry, one refresh call runs, guarded by
 * the shared Constant.isRefrshToken flag. That call either saves new tokens and expiry times or
 * clears them and opens the login screen, so subclasses should set mContext before making
 * token-bearing calls.
 */
package com.galvania.viewmodel

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import com.galvania.api.BaseObserver
import com.galvania.api.RetrofitFactory
import com.galvania.api.RxSchedulers
import com.galvania.bean.LoginBean
import com.galvania.repository.Repository
import com.galvania.repository.RepositoryImp
import com.galvania.tools.Constant
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil

open class BaseViewModel: ViewModel() {
    protected var repository: Repository

    init {
        val retrofit = RetrofitFactory.getDefaultRetrofit()
        repository = RepositoryImp(retrofit)
    }

    // Setting the context switches to a token-bearing repository and checks token expiry
    var mContext: Context? = null
        set(value) {
            field = value
            // The repository is swapped before any expiry check, so it carries the stored access
            // token even when the login screen is about to open.
            var retrofit = RetrofitFactory.getTokenRetrofit(SPutils.get(value, "accessToken", "").toString())
            repository = RepositoryImp(retrofit)
            // -1 marks a cleared expiry and turns this check off. Example: a stored time of 1000
            // with the clock at 990 gives 1000 < 1040, so login opens and return skips the
            // access-token refresh below.
            if (-1L!=SPutils.getRefreshTokenTime(mContext)){
                if(SPutils.getRefreshTokenTime(mContext) < System.currentTimeMillis()+50){
                    Log.i("xiao","是否出现19")
                    mContext?.startActivity(Intent(mContext, LoginActivity::class.java))
                    return
                }
            }
            // Counts as expiring when under 50 000 ms are left: a stored time of 100 000 with the
            // clock at 60 000 gives 100 000 < 110 000, so a refresh starts.
            if (SPutils.getTokenTime(mContext)<System.currentTimeMillis()+50000 && -1L!=SPutils.getTokenTime(mContext)){//防止出错
                if (!Constant.isRefrshToken){//判断是否正在刷新token，防止多次调用
                    Constant.isRefrshToken=true
                    // The refresh request is sent through the default Retrofit, not the
                    // token-bearing one.
                    retrofit = RetrofitFactory.getDefaultRetrofit()
                    RepositoryImp(retrofit).refreshToken(SPutils.get(mContext, "refreshToken", "").toString())
                        .compose(RxSchedulers.ioMain())
                        .subscribe(object : BaseObserver<LoginBean>() {
                            override fun onSuccess(t: LoginBean) {
                                SPutils.save(mContext, "accessToken", t.accessToken)
                                SPutils.save(mContext, "refreshToken", t.refreshToken)
                                // Expiry lengths are multiplied by 1000 and added to the current
                                // time, giving absolute times; for example, 3600 becomes now plus
                                // 3 600 000 ms.
                                SPutils.saveTokenTime(mContext,t.accessExpiresIn*1000+ System.currentTimeMillis())
                                SPutils.saveRefreshTokenTime(mContext,t.refreshExpiresIn*1000+ System.currentTimeMillis())
                                Constant.isRefrshToken=false
                            }
                            override fun onFailed(code: Int, message: String?) {
                                // The flag is reset first so a later assignment can try again; the
                                // -1 times saved below disable both checks until new times are
                                // stored.
                                Constant.isRefrshToken=false
                                ToastUtil.showShort(mContext,"登陆异常，请重新登陆")
                                SPutils.save(mContext, "refreshToken", "")
                                SPutils.saveTokenTime(mContext,-1L)
                                SPutils.saveRefreshTokenTime(mContext,-1L)
                                SPutils.save(mContext, "accessToken", "")
                                Log.i("xiao","是否出现15")
                                mContext?.startActivity(Intent(mContext, LoginActivity::class.java))
                            }
                        })
                }
            }
        }

    // Kotlin callers that write setMContext(..), getMContext() or getRepository() reach the
    // properties above.
    @JvmName("assignMContext")
    fun setMContext(context: Context?) {
        mContext = context
    }

    @JvmName("mContextOf")
    fun getMContext(): Context? = mContext

    /**
     * The JVM name is changed so this method does not clash with the getter generated for the
     * protected property.
     */
    @JvmName("repositoryOf")
    protected fun getRepository(): Repository = repository
}
