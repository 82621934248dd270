/*
 * Marker event type for the LiveEvent bus, carrying no data of its own.
 */
package com.galvania.model.eventbean

import com.jeremyliao.liveeventbus.core.LiveEvent

class AddCartChangEvent: LiveEvent{
}
