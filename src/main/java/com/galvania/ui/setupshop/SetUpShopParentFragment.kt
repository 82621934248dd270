/*
 * A base fragment that holds the public isShowEquities flag, which hosts set and subclasses read.
 */
package com.galvania.ui.setupshop

import android.os.Bundle
import androidx.fragment.app.Fragment

 open class SetUpShopParentFragment : Fragment() {
    var isShowEquities = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
