/*
 * Opens the classroom screen, gets a view model scoped to this activity, gives it this activity as
 * context, asks it for the live list with the argument "1", and only logs the data and error of
 * each emitted result.
 */
package com.galvania.ui.magnate

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvania.R
import com.galvania.base.BaseActivityX2
import com.galvania.viewmodel.MagnateClassroomViewModel

class MagnateClassroomActivity : BaseActivityX2() {

    private lateinit var viewModel: MagnateClassroomViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_magnate_classroom)

        viewModel = ViewModelProviders.of(this).get(MagnateClassroomViewModel::class.java)
        viewModel.setMContext(this)

        viewModel.getMagnateLiveList("1")

        viewModel.magnateClassBeanList.observe(this, Observer {
            Log.i("xiao", "数据请求：${it.data}")
            Log.i("xiao", "数据请求错误：${it.error}")
        })
    }
}
