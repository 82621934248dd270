/*
 * Holds privacy and user-terms URL strings with an integer version number.
 */
package com.galvania.bean

data class PrivacyBean(
    val privacyUrl: String,
    val userTermsUrl: String,
    val version: Int
)
