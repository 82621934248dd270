/*
 * Event carrying a mutable integer payType to LiveEvent bus subscribers.
 */
package com.galvania.model.eventbean

import com.jeremyliao.liveeventbus.core.LiveEvent

class PayEvent(var payType: Int) : LiveEvent{
}
