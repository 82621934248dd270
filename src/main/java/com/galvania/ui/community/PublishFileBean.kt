/*
 * Serializable pair of an integer type code and a file path.
 */
package com.galvania.ui.community

import java.io.Serializable

data class PublishFileBean(
    val type : Int,
    val path : String
) : Serializable
