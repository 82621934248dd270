/*
 * Activity base that observes LoginEvent on the LiveEventBus, bound to this activity's lifecycle,
 * and calls loginCallback for each event it receives.
 */
package com.galvania.base

import android.os.Bundle
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galvania.model.eventbean.LoginEvent

/**
 *
 *   注册登录事件，收到事件后回调 loginCallback
 *
 * **/
abstract class RegisterLoginEventActivity: NewBaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveEventBus.get(LoginEvent::class.java).observe(this, Observer<LoginEvent>{
            loginCallback()
        })
    }


    abstract fun loginCallback()
}
