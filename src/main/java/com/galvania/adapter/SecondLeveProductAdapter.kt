/*
 * Binds a product section that holds its own sort bar above a nested two-column product grid. A
 * tap on the sales, newest, price or filter tab reports to the caller's callback as (order, field,
 * view) and recolours the tab labels so the chosen one stands out. The price tab switches between
 * descending and ascending on each tap, which is tracked in adapter-wide state, and swaps its
 * arrow icon to match. Tapping a grid product opens the goods detail screen for that product's id.
 */
package com.galvania.adapter

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.ProductListBean
import com.galvania.ui.shopmall.GoodsDetailMallActivity

/**
 * The callback receives the sort order, the sort field and a view. The order is empty except for
 * price, and the view is non-null only for the filter tab.
 */
class SecondLeveProductAdapter(datas: MutableList<ProductListBean>, listen: (String, String, View?)->Unit)
    :BaseQuickAdapter<ProductListBean, BaseViewHolder>(R.layout.item_second_mall_layout, datas) {

    private val mListen = listen
    /**
     * Holds the price sort direction: 0 means the next tap asks for desc and 1 means it asks for
     * asc. It lives on the adapter rather than the row, so it survives rebinds.
     */
    private var priceSortToggle = 0
    override fun convert(helper: BaseViewHolder, item: ProductListBean) {
        val tvprice = helper.getView<TextView>(R.id.tv_search_results_price)
        val tvsale = helper.getView<TextView>(R.id.tv_search_results_sale)
        val tvscreen = helper.getView<TextView>(R.id.tv_search_results_screening)
        val tvnew= helper.getView<TextView>(R.id.tv_search_results_new)

        // Listeners are attached again on every bind, each replacing the one before on the same
        // view and capturing this bind's TextViews.
        helper.getView<RelativeLayout>(R.id.tv_search_results_sales_layout).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                mListen("", "sold",null)
                tvsale.setTextColor(context.resources.getColor(R.color.app_search_height_color))
                tvprice.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                tvnew.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            }
        })
        //最新
        helper.getView<RelativeLayout>(R.id.tv_search_results_news_layout).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                mListen("", "new",null)
                tvnew.setTextColor(context.resources.getColor(R.color.app_search_height_color))
                tvprice.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                tvsale.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            }
        })
        //价格
        helper.getView<RelativeLayout>(R.id.tv_search_results_price_layout).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                var drawableleft = ContextCompat.getDrawable(context,R.drawable.filter_default)
                // The filter_default drawable is used only for its size. All three icons get its
                // minimum width and height as bounds, because setCompoundDrawables draws with the
                // bounds already set on the drawable.
                drawableleft!!.setBounds(0, 0,
                    drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight())
                var drawableleftprice = ContextCompat.getDrawable(context,R.drawable.icon_shuangjiantou_shang)
                drawableleftprice!!.setBounds(0, 0,
                    drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight())
                var drawableleftprice2 = ContextCompat.getDrawable(context,R.drawable.icon_shuangjiantou_xia)
                drawableleftprice2!!.setBounds(0, 0,
                    drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight())
                tvsale.setTextColor(context.resources.getColor(R.color.color_333333))
                tvnew.setTextColor(context.resources.getColor(R.color.color_333333))
                tvprice.setTextColor(context.resources.getColor(R.color.app_search_height_color))
                // Tracing the taps: the first (0→1) sends desc with the up arrow, the second (1→0)
                // sends asc with the down arrow, and the third sends desc again.
                if (priceSortToggle == 0) {
                    priceSortToggle = 1
                    mListen("desc","price",null)
                    tvprice.setCompoundDrawables(null, null,drawableleftprice, null)
                } else if (priceSortToggle == 1) {
                    priceSortToggle = 0
                    mListen("asc","price",null)
                    tvprice.setCompoundDrawables(null, null, drawableleftprice2,null)
                }
            }
        })
        //筛选
        helper.getView<RelativeLayout>(R.id.tv_search_results_screening_layout).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // Filtering highlights only its own label, leaves the other labels' colours as
                // they were, and passes the tapped view on to the callback.
                tvscreen.setTextColor(ContextCompat.getColor(context, R.color.app_search_height_color))
                mListen("", "screening",view)
            }
        })

        // A null list gives an empty grid, and a new ProductListAdapter is made on every bind.
        val productAdapter = ProductListAdapter(item.list ?: arrayListOf())
        helper.getView<RecyclerView>(R.id.goods_recycler).run {
            adapter = productAdapter
            layoutManager = GridLayoutManager(this.context, 2)
        }
        productAdapter.setOnItemClickListener(object : OnItemClickListener {
            // i is the position in the nested grid and indexes item.list. The product id goes to
            // the detail screen as a string extra under "productId".
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                context.apply {
                    startActivity(
                        Intent(context, GoodsDetailMallActivity::class.java)
                            .putExtra("productId", item.list!![i].id.toString()))
                }
            }
        })
    }

}
