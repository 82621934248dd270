/*
 * Hosts three login fragments in one container and starts third-party sign-in through ShareSDK.
 * onCreate adds the WeChat, verification-code and account-password fragments under fixed tags and
 * shows only the WeChat one on a fresh start. Each time the activity is created it also wipes the
 * stored tokens, user fields and push alias. Fragments call jumpPage to switch the visible
 * fragment or to start a QQ or WeChat authorization. The resulting identity arrives through
 * onComplete or an EventBus WXEvevt, is kept in uuid/openid/nikeName/headimgurl, and 500 ms later
 * is handed to the fragment named by pageSouce.
 */
package com.galvania.ui.comm

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.umeng.message.PushAgent
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.event.WXEvevt
import com.galvania.tools.AppLifecycleVariable
import com.galvania.ui.MainActivity
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.LoginViewModel

import kotlinx.android.synthetic.main.activity_loginx.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginActivity : NewBaseActivity(), PlatformActionListener {

    /**
     * Created in onCreate on the main thread; it is used only to delay the hand-off of a
     * third-party result by 500 ms.
     */
    private lateinit var handler:Handler
    /**
     * Third-party identity read by thirdPartyQQ and thirdPartyWexin. onComplete sets only uuid;
     * onEvent sets all four.
     */
    var uuid:String? = null
    var openid:String? = null
    var nikeName:String? = null
    var headimgurl:String? = null

    /**
     * Platform fetched by the last externalLogin call, with this activity registered as its action
     * listener.
     */
    private var plat: Platform? = null

    /**
     * 1 for QQ and 2 for WeChat, set by jumpPage; this matches the numbering onEvent checks on
     * event.type.
     */
    private var type = 1
    private var typeName:String? = null
    /**
     * Tag of the fragment that began the current third-party login, which thirdPartyQQ and
     * thirdPartyWexin dispatch on. Only "wechat", "verification" and "accountpass" reach a
     * fragment. Any other value, including the default "" from jumpPage, drops the result.
     */
    private var pageSouce="verification"

    private lateinit var viewModel: LoginViewModel

    private lateinit var accountFgment: AccountPassLoginFragment
    private lateinit var verificationFgment: VerificationCodeLoginFragment
    private lateinit var weChatFgment: WeiChatLoginFragment
    /**
     * Reassigned on every jumpPage call, because a FragmentTransaction can be committed only once.
     */
    private lateinit var tran:FragmentTransaction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loginx)
        toolbar.title=""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                startActivity(Intent(this@LoginActivity,MainActivity::class.java).putExtra("pageName","main"))
                finish()
            }
        })

        val intent=intent
        Log.i("xiao","登录页重建"+ intent.component)

        viewModel =
            ViewModelProviders.of(this).get(LoginViewModel::class.java)


        EventBus.getDefault().register(this)

        // Each fragment is looked up by tag first, so after recreation the restored instance is
        // reused instead of a duplicate being added. newInstance runs only when the tag is absent.
        accountFgment = supportFragmentManager.findFragmentByTag("account") as? AccountPassLoginFragment ?: AccountPassLoginFragment.newInstance()
        verificationFgment = supportFragmentManager.findFragmentByTag("verification") as? VerificationCodeLoginFragment ?: VerificationCodeLoginFragment.newInstance()
        weChatFgment=supportFragmentManager.findFragmentByTag("wechat") as? WeiChatLoginFragment ?: WeiChatLoginFragment.newInstance()
         handler=Handler()


        val manager=supportFragmentManager
         tran=manager.beginTransaction()
        // Only fragments not yet added go into this transaction. Verification and account start
        // hidden so that WeChat is the one visible.
        if (!weChatFgment.isAdded) tran.add(R.id.fragment,weChatFgment,"wechat")
        if (!verificationFgment.isAdded) tran.add(R.id.fragment,verificationFgment,"verification").hide(verificationFgment)
        if (!accountFgment.isAdded) tran.add(R.id.fragment,accountFgment,"account").hide(accountFgment)
        // On recreation the fragment manager restores each fragment's hidden state, so the WeChat
        // fragment is shown explicitly only on a fresh start.
        if (savedInstanceState == null) tran.show(weChatFgment)
        tran.commit()

        // Clears every stored credential and profile key on each creation, and resets the token
        // time to -1. The userId key is not cleared, because the alias removal below reads it.
        SPutils.save(this,"refreshToken","")
        SPutils.save(this,"refreshExpiresIn","")
        SPutils.saveTokenTime(this,-1)
        SPutils.save(this,"accessToken","")
        SPutils.save(this,"username","")
        SPutils.save(this,"phone","")
        //清空当前角色
        SPutils.save(this,"communityRoleId",0)
        // Resets the in-memory member role to 0, matching the cleared communityRoleId.
        AppLifecycleVariable.setMember(0)
        //清空友盟别名
        val mPushAgent=PushAgent.getInstance(this)
        // Removes the push alias bound to the stored userId; the callback only logs the outcome.
        mPushAgent.deleteAlias(SPutils.get(this,"userId","").toString(),"android") {success, message ->
            Log.i("dasdsad1", "$success$message")
        }


    }
    /**
     * For "verification" and "account" this switches the visible fragment. For "wechat" and "qq"
     * it records type, typeName and pageSouce, then starts authorization. For example,
     * jumpPage("qq", "verification") later routes uuid to verificationFgment.externalLoginQQ. Any
     * other action does nothing, and only the two switching branches commit the transaction begun
     * here.
     */
    fun jumpPage(action:String, pagesouce:String=""){
        tran=supportFragmentManager.beginTransaction()
        when(action){
            "wechat"->{
               typeName=action
                type=2
                pageSouce=pagesouce
                externalLogin(action)
             }
            "qq"->{
                typeName=action
                type=1
             pageSouce=pagesouce
                externalLogin(action)
            }
            "verification"->{

                // Hides both other fragments before showing the target, so exactly one of the
                // three is visible.
                tran.hide(weChatFgment).hide(accountFgment).show(verificationFgment).commit()

            }
            "account"->{
                tran.hide(weChatFgment).hide(verificationFgment).show(accountFgment).commit()

            }
        }
    }


    /**
     * 外部登录
     */
    fun externalLogin(action: String){
        // Any action other than "wechat" selects QQ.
        var plateform:String
        if("wechat"==action){
            plateform= Wechat.NAME
        }
        else{
            plateform=QQ.NAME
        }
        Log.i("xiao","这个名称是："+plateform)
        plat = ShareSDK.getPlatform(plateform)
        if(plat!=null){

            // Drops any cached authorization before showUser, so the user is asked again. The
            // outcome comes back to onComplete, onCancel or onError on this activity.
            plat!!.removeAccount(true)
            plat!!.SSOSetting(false)
            plat!!.setPlatformActionListener(this)
            plat!!.showUser(null)
        }

    }


    /**
     * 微信第三方登录接收
     */
    @Subscribe
    fun onEvent(event: WXEvevt) {
        // Receives the identity posted on EventBus; registration happens in onCreate and removal
        // in onDestroy. Type 1 routes to thirdPartyQQ and type 2 to thirdPartyWexin, each after
        // 500 ms. Other types only store the fields.
        uuid=event.uuid
        openid = event.openid
         nikeName = event.nikeNmae
         headimgurl = event.headimgurl
        Log.i("xiao","uuid的值："+uuid)
        Log.i("xiao","openid的值："+openid)

        if(event.type==1){
            handler.postDelayed(object :Runnable{
                override fun run() {
                    Log.i("xiao","还是会调用这里的方法吗？")
                    thirdPartyQQ()
                }
            },500)
        }else if(event.type==2){
            Log.i("xiao","微信还是会调用这里的方法吗？")
            handler.postDelayed(object :Runnable{
                override fun run() {
                    Log.i("xiao","微信还是会调用这里的方法吗？")
                    thirdPartyWexin()
                }
            },500)
        }

    }


    /**
     * ShareSDK success callback. Only the platform's stored userId is kept, and the hand-off
     * always goes through thirdPartyQQ, whichever platform completed.
     */
    override fun onComplete(p0: Platform?, p1: Int, p2: java.util.HashMap<String, Any>?) {
        Log.i("xiao","会调用这里的方法吗？")
        uuid= p0?.db?.userId
        // The runnable runs on the handler's thread, the main thread it was created on, about 500
        // ms later.
        handler.postDelayed(object :Runnable{
            override fun run() {
                thirdPartyQQ()
            }
        },500)

    }

    /**
     * Cancelling authorization does nothing; the screen stays as it was.
     */
    override fun onCancel(p0: Platform?, p1: Int) {

    }

    override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
        ToastUtil.showShort(this, "授权失败")
    }


    fun thirdPartyQQ(){

        // A null or empty uuid ends the login with no message.
        if (!TextUtils.isEmpty(uuid)){
            // The account fragment is reached by "accountpass", not by "account".
            when(pageSouce){

                "wechat"->{
                    weChatFgment.externalLoginQQ(uuid!!)
                }
                "verification"->{

                    verificationFgment.externalLoginQQ(uuid!!)
                }

                "accountpass"->{

                    accountFgment.externalLoginQQ(uuid!!)
                }

            }
        }


    }


    /**
     * 微信外部登录
     */
    fun thirdPartyWexin(){
        Log.i("xiao","这里是否调用微信登录了22333")

        // Routes the same way as thirdPartyQQ, but needs both uuid and openid to be non-empty and
        // forwards all four identity fields.
        if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(openid)){
            Log.i("xiao","页面来源"+pageSouce)
            when(pageSouce){

                "wechat"->{
                    weChatFgment.externalLoginWeixin(uuid!!,openid!!,nikeName!!,headimgurl!!)
                }
                "verification"->{

                    verificationFgment.externalLoginWeixin(uuid!!,openid!!,nikeName!!,headimgurl!!)
                }

                "accountpass"->{

                  accountFgment.externalLoginWeixin(uuid!!,openid!!,nikeName!!,headimgurl!!)
                }

            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode){
            // Back behaves like the toolbar arrow: it opens MainActivity with pageName "main" and
            // finishes this screen. Other keys fall through to the default handling.
            KeyEvent.KEYCODE_BACK  -> {
                startActivity(
                    Intent(
                        this@LoginActivity,
                        MainActivity::class.java
                    ).putExtra("pageName", "main")
                )
                finish()
                return false
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("xiao","已经调用销毁")
        // Pairs with the register call in onCreate, so no WXEvevt is delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
