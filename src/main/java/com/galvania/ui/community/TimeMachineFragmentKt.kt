package com.galvania.ui.community

/**
 * Bundle keys for the fragment's arguments, shared across the module.
 */
internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
