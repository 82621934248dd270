/*
 * Shows ServicesFragment in the R.id.fragment container, under a toolbar whose navigation button
 * closes the activity.
 */
package com.galvania.ui.service

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.galvania.R

class ServicesHomeActivity : AppCompatActivity() {

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_services_home)
        // The title is blanked before the toolbar becomes the action bar, so no title text shows.
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // This commit goes ahead even after state has been saved.
        supportFragmentManager?.beginTransaction()?.replace(R.id.fragment, ServicesFragment())
            ?.commitAllowingStateLoss()
    }

}
