/*
 * Minimal activity built on BaseActivityX2 that sets its own layout after the base registers the
 * network receiver, and passes clicks to the base handler.
 */
package com.galvania.base

import android.os.Bundle
import android.view.View
import com.galvania.R

class TestBaseActivity: BaseActivityX2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_base)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }


}
