/*
 * Lets the user pick a reason to report a comment or reply. targetId and targetType come from the
 * intent and default to 0. The report types are loaded through ReportViewModel and shown in a
 * RecyclerView. Tapping a type opens TimeMachPushReportAty for a result, passing the type code,
 * its name and the target. This screen closes itself when that activity returns result code 10010.
 */
package com.galvania.ui.community

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.ReportType
import com.galvania.model.bean.Status
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.ReportViewModel
import kotlinx.android.synthetic.main.activity_time_mach_report_aty.*

class TimeMachReportAty : NewBaseActivity() {
    private var targetId:Int=0
    private var targetType:Int=0
    private lateinit var viewModel: ReportViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_mach_report_aty)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        targetId = intent.getIntExtra("targetId",0)
        targetType = intent.getIntExtra("targetType",0)
        viewModel = ViewModelProviders.of(this).get(ReportViewModel::class.java)
        viewModel.mContext=this
        viewModel.getReportType()
        // The adapter wraps this list directly, so adding items and calling notifyDataSetChanged
        // is enough to show them.
        val reportTypes= arrayListOf<ReportType>()
        val mAdapter=object :BaseQuickAdapter<ReportType,BaseViewHolder>(R.layout.item_report_tex_layout,reportTypes){
            override fun convert(holder: BaseViewHolder, item: ReportType) {
                holder.setText(R.id.text,item.name)
            }

        }

        recyclerView.let {
            it.adapter=mAdapter
            it.layoutManager=LinearLayoutManager(this@TimeMachReportAty)
        }

        viewModel.reportTypeBean.observe(this, androidx.lifecycle.Observer {
            when(it.status){
                Status.Loading->{
                    showLoading()
                }
                else->{
                    dismissLoading()
                    // Items are appended only for a non-empty list. Null data shows the error
                    // toast instead.
                    if (it.data!=null){
                        if (!it.data!!.list.isNullOrEmpty()){
                            reportTypes.addAll(it.data!!.list!!)
                            mAdapter.notifyDataSetChanged()
                        }
                    }else{
                        ToastUtil.showShort(it.error)
                    }
                }
            }
        })

        // The clicked position indexes the same reportTypes list the adapter shows. The type code
        // is converted to Int before it is sent.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivityForResult(Intent(this,TimeMachPushReportAty::class.java)
                .putExtra("reportType",reportTypes[position].code.toInt())
                .putExtra("targetId",targetId)
                .putExtra("typeName",reportTypes[position].name)
                .putExtra("targetType",targetType),10020)

        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code, so any child activity returning
        // 10010 closes this screen.
        if (resultCode== 10010){
            finish()
        }
    }
}
