/*
 * Runs a WeChat authorization through ShareSDK, with the result arriving as a WXEvevt on the
 * default EventBus. It then opens the mobile-binding screen with the event's uuid and openId and
 * closes itself. The activity stays registered on the bus from onCreate until onDestroy, so only
 * events posted in that span reach onEvent. The ShareSDK listener callbacks are empty, so the bus
 * event is the only path that moves the flow forward.
 */
package com.galvania.ui.me.balance

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.galvania.R
import com.galvania.event.WXEvevt
import com.galvania.ui.comm.BindMobileAtyX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap

class WeixnAccreditActivity : AppCompatActivity() {
    private var isfrist = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weixn_accredit)
        EventBus.getDefault().register(this)
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        mToolbar.setTitle("")
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (findViewById<View>(R.id.toolbar) as Toolbar).setNavigationOnClickListener { finish() }
        intent.getStringExtra("tipMess")
        (findViewById<View>(R.id.accredit) as TextView).setOnClickListener {
            showWBLogin(
                Wechat.NAME
            )
        }
    }

    private fun showWBLogin(s: String) {
        val weibo = ShareSDK.getPlatform(s)

        // Clearing the stored account first makes showUser go through authorization again instead
        // of reusing an earlier login.
        weibo.removeAccount(true)
        weibo.isClientValid
        weibo.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {}

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {}
            override fun onCancel(platform: Platform, i: Int) {}
        })
        weibo.SSOSetting(false)
        // Starts the authorization; passing null asks for the authorizing user's own profile.
        weibo.showUser(null)
    }

    @Subscribe
    fun onEvent(event: WXEvevt) {
        Log.i("devtag", "授权有调用这里代码吗?")
        // The flag lets only the first event start BindMobileAtyX with type 2 and name "wechat".
        // Any further event delivered before the activity is destroyed and unregistered is
        // ignored.
        if (isfrist) {
            startActivity(
                Intent(this, BindMobileAtyX::class.java)
                    .putExtra("type", 2)
                    .putExtra("uuid", event.uuid)
                    .putExtra("openId", event.openid)
                    .putExtra("name", "wechat")
            )
            isfrist = false
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
