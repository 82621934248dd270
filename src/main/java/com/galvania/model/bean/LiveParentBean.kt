/*
 * Holds two mutable lists of bargain items and live carousel items, both starting empty.
 */
package com.galvania.model.bean

import java.util.ArrayList

class LiveParentBean {
    var listBargin: ArrayList<BargainBean> = ArrayList()
    var liveBean : ArrayList<LiveBeanHome> = ArrayList()
}
