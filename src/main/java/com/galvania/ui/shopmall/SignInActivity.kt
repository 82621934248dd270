/*
 * Shows the sign-in screen as a grid of seven labels, one for each day from 1 to 7 with a day
 * suffix, handed to SignInGridViewAdapter and set on grid_sing.
 */
package com.galvania.ui.shopmall

import android.os.Bundle
import com.galvania.R
import com.galvania.adapter.SignInGridViewAdapter
import com.galvania.base.NewBaseActivity
import kotlinx.android.synthetic.main.activity_sign_in.*

class SignInActivity : NewBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        val list = ArrayList<String>()
        for (i in 1..7){
            list.add(i.toString() + "天")
        }
        val adapter = SignInGridViewAdapter(this, list)
        grid_sing.adapter = adapter
    }
}
