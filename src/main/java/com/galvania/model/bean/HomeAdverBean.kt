/*
 * Wraps a single nullable Position, so readers must handle a missing position.
 */
package com.galvania.model.bean

data class HomeAdverBean(
    val position: Position?
)
