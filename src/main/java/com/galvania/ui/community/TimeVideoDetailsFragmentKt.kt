package com.galvania.ui.community

/**
 * File-private copies with the same values as the keys in TimeMachineFragment.kt.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
