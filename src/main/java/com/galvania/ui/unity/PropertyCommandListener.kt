package com.galvania.ui.unity

import com.galvania.bean.PropertyBean
import com.galvania.widget.GoodsPropertyPop

class PropertyCommandListener(private val host :PropertyPopupHost): GoodsPropertyPop.OnAddShopCarClickCommand {
    override fun clickCommand(skusBean: PropertyBean.SkusBean?, count: Int, titleText: String?) {
        // isgoBuy is set before skuDetail runs.
        host.aty.isgoBuy = true
        // skusBean and titleText must be non-null here, or !! throws.
        host.aty.skuDetail(skusBean!!, count, titleText!!)

    }
}
