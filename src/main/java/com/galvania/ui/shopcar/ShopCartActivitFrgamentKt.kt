/*
 * Declares two private argument key constants used within this file.
 */
package com.galvania.ui.shopcar

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
