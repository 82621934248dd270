package com.galvania.ui.home

/**
 * Keys for this fragment's argument Bundle, private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
