/*
 * Fragment base that subscribes to LoginEvent on the LiveEventBus with the fragment as lifecycle
 * owner. It passes each event to loginCallback, unlike the activity variant, which does not pass
 * the event on.
 */
package com.galvania.base

import android.os.Bundle
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galvania.model.eventbean.LoginEvent

abstract class RegisterLoginEventFragment: NewBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveEventBus.get(LoginEvent::class.java).observe(this, Observer<LoginEvent>{
            loginCallback(it)
        })
    }


    abstract fun loginCallback(loginEvent: LoginEvent)
}
