package com.galvania.ui.community

/**
 * Argument key for the recommend tag id.
 */
private const val RECOMMENDTAGID = "recommendTagId"
