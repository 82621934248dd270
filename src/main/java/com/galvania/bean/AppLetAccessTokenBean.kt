/*
 * Carries one nullable access token, so callers must handle null.
 */
package com.galvania.bean

data class AppLetAccessTokenBean(
    val accessToken: String?
)
