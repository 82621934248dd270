/*
 * Holds one shared string constant whose value matches its own name.
 */
package com.galvania.model.eventbean

object EventBean {
    const val ConfirmOrderCoupon = "ConfirmOrderCoupon"
}
