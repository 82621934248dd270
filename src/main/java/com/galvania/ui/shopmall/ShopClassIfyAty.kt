/*
 * Hosts a single ShopFragmentX in the content_view container of its layout.
 */
package com.galvania.ui.shopmall

import android.os.Bundle
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.ui.shop.ShopFragmentX

/**
 * 分类: 商城工具栏的分类按钮打开, 页面是 ShopFragmentX 的类目与品牌
 */
class ShopClassIfyAty : NewBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_class_ify)
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores it and adding again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.content_view, ShopFragmentX()).commit()
        }
    }
}
