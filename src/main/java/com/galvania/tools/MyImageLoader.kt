/*
 * Wraps Glide loading behind a lazily created shared instance obtained through get(). Each
 * displayImage overload loads any model Glide accepts into an ImageView with an error placeholder,
 * and the three-argument form falls back to R.mipmap.img_default_samll.
 */
package com.galvania.tools

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvania.R

class MyImageLoader {

    fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        displayImage(context, path, imageView, R.mipmap.img_default_samll)
    }

    fun displayImage(context: Context?, path: Any?, imageView: ImageView?, errorRes:Int) {
        var options = RequestOptions().error(errorRes)
        // Using applicationContext ties the request to the application rather than an Activity. A
        // null context or imageView throws NullPointerException through !!.
        Glide.with(context!!.applicationContext).load(path).apply(options).into(imageView!!)
    }

    fun displayImage(context: Context?,path:Any?,imageView: ImageView?,errordrawable:Drawable){
        var options = RequestOptions().error(errordrawable)
        Glide.with(context!!.applicationContext).load(path).apply(options).into(imageView!!)
    }

    fun createImageView(context: Context?): ImageView {
        return ImageView(context)
    }

    companion object {
        private var instance: MyImageLoader? = null
            private set(value) {
                field = value
            }
            get() {
                // The getter creates the instance on its first read. It is reached only through
                // get(), which is @Synchronized on the companion, so two threads cannot both
                // create an instance.
                if (field == null) field = MyImageLoader()
                return field
            }

        @Synchronized
        fun get(): MyImageLoader {
            return instance!!
        }

    }

}
