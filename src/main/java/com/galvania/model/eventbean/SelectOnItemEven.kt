/*
 * Event carrying a selection flag and a position, which default to false and 0.
 */
package com.galvania.model.eventbean

import com.jeremyliao.liveeventbus.core.LiveEvent

class SelectOnItemEven(var isSelect:Boolean=false,val postion:Int=0): LiveEvent{
}
