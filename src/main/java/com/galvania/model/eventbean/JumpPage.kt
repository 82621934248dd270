/*
 * Holds a page name string; unlike the sibling events it does not implement LiveEvent.
 */
package com.galvania.model.eventbean

class JumpPage(val pageName: String) {

}
