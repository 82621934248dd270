/*
 * Holds the shared debounce state that both click helpers read and write.
 */
package com.galvania.tools

object ViewClickDelay {
    var hash:Int = 0
    var lastClickTime:Long = 0
    var SPACE_TIME:Long = 1000
}
