/*
 * Event that hands an ArrayList of GiftBean items to bus subscribers.
 */
package com.galvania.model.eventbean

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.galvania.mv.GiftBean
import java.util.ArrayList

class GiftSelectEvent(val list: ArrayList<GiftBean>) :LiveEvent {

}
