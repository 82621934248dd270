/*
 * Event type for the LiveEvent bus whose companion holds four string constants naming order
 * actions.
 */
package com.galvania.model.eventbean

import com.jeremyliao.liveeventbus.core.LiveEvent

class OrderEvent(mess:String="") : LiveEvent{
    companion object {

        const val CANCLE_ORDER = "cancle_order"

        const val DELETE_ORDER = "delete_order"

        const val CONFIRM_RECEIPT = "confirm_receipt"

        const val EVALUATE = "evaluate"
    }
}
