/*
 * Bundles an access key pair, security token, time string and success flag into one immutable
 * value.
 */
package com.galvania.bean

data class STStoken(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val time: String,
    val success: Boolean
)
