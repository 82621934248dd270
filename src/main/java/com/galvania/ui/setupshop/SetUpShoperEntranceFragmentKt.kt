/*
 * Declares two Bundle key names that are visible only inside this file.
 */
@file:JvmName("SetUpShoperEntranceFragmentKt")

package com.galvania.ui.setupshop

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
