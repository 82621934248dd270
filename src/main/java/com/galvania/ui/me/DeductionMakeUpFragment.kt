/*
 * Shows one list of deduction goods, picked by the freeFreight value the host puts in this
 * fragment's arguments. onCreate starts the request, registers the observer and builds the
 * adapter; onCreateView attaches that same adapter, sends item taps to the detail screen and turns
 * off pull-to-refresh. Each result refills the shared list in place and redraws it.
 */
package com.galvania.ui.me

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.adapter.DeductionMakeAdp
import com.galvania.base.NewBaseFragment
import com.galvania.model.bean.DeducionGoodsBean
import com.galvania.ui.home.NewDeductionShopDetailAty
import com.galvania.viewmodel.DeductionShopListViewModel

class DeductionMakeUpFragment : NewBaseFragment() {

    private var rootView: View?= null

    private lateinit var viewModel: DeductionShopListViewModel

    /**
     * The adapter is built over this same list object, so changes made here show up after
     * notifyDataSetChanged.
     */
    private val integralsBeans =  mutableListOf<DeducionGoodsBean>()
    private var adp: DeductionMakeAdp ?= null
    private var page = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(DeductionShopListViewModel::class.java)
        viewModel.setMContext(context)

        // requireArguments() throws if no arguments were set; getInt gives 0 when the key is
        // missing.
        val freeFreight = requireArguments().getInt("freeFreight") //1 => 随心兑换
        viewModel.getCardShopList(freeFreight)
        viewModel.shopListBean.observe(this, Observer {
            Log.i("xiao", "请求成功")
           // The observer runs only once the fragment is started, which is after adp is set below,
           // so adp is not null here.
           if (it.data != null){
               // Each emission replaces the list contents, so a repeated emission does not
               // show its items twice.
               integralsBeans.clear()
               integralsBeans.addAll(it.data)
               adp!!.notifyDataSetChanged()

           }
        })

        adp = DeductionMakeAdp(integralsBeans)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       val view =  inflater.inflate(R.layout.fragment_deduction_make_up,container,false)

        rootView = view
        val rv = view.findViewById<RecyclerView>(R.id.rv_deductionMakeup)

        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adp

        // Position i indexes integralsBeans, which matches the rows because the adapter uses that
        // list; the detail screen gets the product id and type 3.
        adp!!.setOnRecyclerViewItemClickListener { baseQuickAdapter, i ->
            startActivity(
                Intent(context, NewDeductionShopDetailAty::class.java)
                    .putExtra("productId",integralsBeans[i].id)
                    .putExtra("type",3)
            )
        }

       rootView!!.findViewById<SmartRefreshLayout>(R.id.srl_deductionMakeUp).setEnableRefresh(false)

        return rootView
    }
}
