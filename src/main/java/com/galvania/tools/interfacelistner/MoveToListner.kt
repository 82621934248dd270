/*
 * Callback contract telling an implementer to move to a given integer position.
 */
package com.galvania.tools.interfacelistner

interface MoveToListner {
    fun moveToPostion(post:Int)
}
