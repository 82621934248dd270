/*
 * Declares two private argument key strings, visible only inside this file.
 */
package com.galvania.ui.shopmall

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
