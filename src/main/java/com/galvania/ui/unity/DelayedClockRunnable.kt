/*
 * Each run reposts itself on the activity handler for one second later and advances
 * AppLifecycleVariable.nowDate by 1000.
 */
package com.galvania.ui.unity

import com.galvania.tools.AppLifecycleVariable

class DelayedClockRunnable(private val observer: ShopDetailObserver) : Runnable {
    override fun run() {
        observer.aty.handler.postDelayed(this, 1000)
        AppLifecycleVariable.nowDate = AppLifecycleVariable.nowDate + 1000
    }
}
