package com.galvania.ui.comm

/**
 * Private to this file, so other files cannot use these keys.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
