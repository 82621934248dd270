/*
 * Fills a demo screen: it inflates activity_test_demo2, then has MyImageLoader load the same
 * default_face drawable into nine image views, grouped as two type_one, three type_two and four
 * type_three views.
 */
package com.galvania

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.galvania.tools.MyImageLoader

class TestDemo2Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first; before it, each findViewById below would return null and
        // the loader would get no target view.
        setContentView(R.layout.activity_test_demo2)

        MyImageLoader.get().displayImage(this, R.drawable.default_face, findViewById(R.id.type_one_a))
        MyImageLoader.get().displayImage(this, R.drawable.default_face, findViewById(R.id.type_one_b))

        MyImageLoader.get().displayImage(this, R.drawable.default_face, findViewById(R.id.type_two_a))
        MyImageLoader.get().displayImage(this, R.drawable.default_face, findViewById(R.id.type_two_b))
        MyImageLoader.get().displayImage(this, R.drawable.default_face, findViewById(R.id.type_two_c))

        MyImageLoader.get().displayImage(this, R.drawable.default_face, findViewById(R.id.type_three_a))
        MyImageLoader.get().displayImage(this, R.drawable.default_face, findViewById(R.id.type_three_b))
        MyImageLoader.get().displayImage(this, R.drawable.default_face, findViewById(R.id.type_three_c))
        MyImageLoader.get().displayImage(this, R.drawable.default_face, findViewById(R.id.type_three_d))
    }
}
