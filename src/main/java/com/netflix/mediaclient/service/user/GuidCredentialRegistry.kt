package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.msl.userauth.UserAuthenticationData

/**
 * An MSL request sent for the user [guid] names, whose user id token MSL already holds: it sends
 * that token and no authentication data.
 */
class GuidCredentialRegistry(private val guid: String?) : MSLUserCredentialRegistry {
    override fun getToken(): String? = guid

    override fun getAuthenticationData(): UserAuthenticationData? = null
}
