package com.galvania.ui.me

/**
 * Bundle keys. Writer and reader must use the same strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
