/*
 * Hosts LiveFragment as a child fragment inside this fragment's own inflated layout, and reads two
 * optional string arguments when the fragment is created. The child is added only on a fresh
 * start, so a restored instance does not stack a second copy.
 */
package com.galvania.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galvania.R
import com.galvania.ui.live.LiveFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The 颜究院 tab of MainActivity: it holds the live-course page, LiveFragment.
 */
class ClassroomNewFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_classroom_new, container, false)
        // A restored fragment manager brings the live page back by itself.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.classroom_new_content, LiveFragment.newInstance()).commit()
        }
        return view
    }
}
