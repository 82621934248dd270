/*
 * Tells the user how a ShareSDK share ended. Each of the complete, error and cancel callbacks
 * shows a short toast through the context from Utils. The platform, action code, result map and
 * throwable are all ignored.
 */
package com.galvania.ui.community

import anet.channel.util.Utils
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.galvania.utils.ToastUtil
import java.util.HashMap

class ShareHomeListener:PlatformActionListener {
    /**
     * 分享成功回调方法
     */
    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
        ToastUtil.showShort(Utils.context,"分享成功")
    }

    /**
     * 分享失败回调方法
     */
    override fun onError( platform: Platform, i: Int, throwable: Throwable) {
        ToastUtil.showShort(Utils.context,"分享失败")
    }

    /**
     * 分享取消回调方法
     */
    override fun onCancel(platform: Platform, i: Int) {
        ToastUtil.showShort(Utils.context,"分享取消")
    }

}
