/*
 * Base fragment that reads two optional string arguments and inflates a fixed layout. It offers
 * the same reusable undimmed loading dialog and typed activity launch as the activity base.
 * Building the dialog for the first time needs the fragment to be attached to a context.
 */
package com.galvania.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galvania.R
import com.galvania.widget.LoadingDialog

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

open class NewBaseFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both params stay null when the fragment was created without arguments.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_base, container, false)
    }

    private var mLoading: LoadingDialog?=null
    fun showLoading(tipContent: String="正在加载…") {
        if (mLoading!=null){
            if (mLoading!!.isShowing){
                return
            }else{
                mLoading!!.show()
            }
        }else{
            // context!! throws if the first showLoading call happens while the fragment is
            // detached.
            mLoading= LoadingDialog(context!!)
            mLoading!!.window!!.setDimAmount(0f)
            mLoading!!.show()
        }
    }

    /**
     * Logs each check it passes, and dismisses the dialog only if it exists and is showing.
     */
    fun dismissLoading() {
        Log.i("xiao,","进入了啊")
        if (mLoading != null) {
            Log.i("xiao,","进入了啊1111")

            if (mLoading!!.isShowing) {
                Log.i("xiao,","进入了啊2222")

                mLoading?.dismiss()
            }
        }
    }
    /**
     * Does nothing when the fragment has no context, so a launch from a detached fragment is
     * dropped without error.
     */
    inline fun <reified T : Activity> startActivity(b: Bundle = Bundle()) {
        val mContext = context
        if (mContext != null) {
            mContext.startActivity(Intent(context, T::class.java).putExtras(b))
        }
    }
}
