package com.galvania.ui.shopcar

/**
 * File-private, so the same names in sibling files do not clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
