/*
 * Supplies the OSS SDK with the temporary credentials given at construction. A new token is built
 * from those same four strings each time the SDK asks.
 */
package com.galvania.tools

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken

class AliYunCredentialProvider(private val ak: String,private val sk: String,private val token: String,private val expiration: String
):OSSFederationCredentialProvider() {

    override fun getFederationToken(): OSSFederationToken? {
        try {
            return OSSFederationToken(ak, sk, token, this.expiration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
