package com.galvania.ui.shopcar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.galvania.R
import com.galvania.databinding.ActivityShopCarBinding

/**
 * 购物车页面：its layout holds the cart fragment ShopCartFragmentXAty, with its own title bar.
 */
class ShopCarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityShopCarBinding>(this, R.layout.activity_shop_car)
    }
}
