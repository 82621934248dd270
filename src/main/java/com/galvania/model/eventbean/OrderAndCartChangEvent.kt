/*
 * Marker event for the LiveEvent bus, with no fields or behaviour.
 */
package com.galvania.model.eventbean

import com.jeremyliao.liveeventbus.core.LiveEvent

class OrderAndCartChangEvent: LiveEvent{
}
