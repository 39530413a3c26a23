/*
 * Describes the two ways to sign in, each carrying what its login request needs. The sealed base
 * fixes the auth type per subclass, so a receiver can branch exhaustively on OAuth versus
 * password. Both are data classes with internal constructors, and each builds its own toString
 * field by field.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * Each subclass passes its fixed AuthType up here, so callers never choose it.
 */
sealed class LoginParams(val authType: AuthType) {
    @ConsistentCopyVisibility
    data class OAuthLoginParams
    /**
     * With ConsistentCopyVisibility, copy() stays internal like this constructor; profileIconSize
     * defaults to DEFAULT but may be null, which append prints as the text null.
     */
    internal constructor(val authCode: String, val state: String, val profileIconSize: ProfileIconSize? = ProfileIconSize.DEFAULT) :
        LoginParams(AuthType.oAuth2) {
        override fun toString(): String =
            buildString {
                append(StringDecryptor.Tex("")).append(authCode)
                append(StringDecryptor.Tex("")).append(state)
                append(StringDecryptor.Tex("")).append(profileIconSize)
                append(')')
            }
    }

    @ConsistentCopyVisibility
    data class PasswordLoginParams
    internal constructor(
        val id: String,
        val password: String,
        val countryCode: String? = null,
        val countryIsoCode: String? = null,
        val isSmartLockLogin: Boolean = false,
        val recaptchaResponseTime: Int = 0,
        val recaptchaResponseToken: String? = null,
        val recaptchaError: String? = null,
        val profileIconSize: ProfileIconSize? = ProfileIconSize.DEFAULT,
    ) : LoginParams(AuthType.password) {
        // As in the OAuth variant, each field follows its label prefix in declaration order, and a
        // closing parenthesis ends the text.
        override fun toString(): String =
            buildString {
                append(StringDecryptor.Tex("")).append(id)
                append(StringDecryptor.Tex("")).append(password)
                append(StringDecryptor.Tex("")).append(countryCode)
                append(StringDecryptor.Tex("")).append(countryIsoCode)
                append(StringDecryptor.Tex("")).append(isSmartLockLogin)
                append(StringDecryptor.Tex("")).append(recaptchaResponseTime)
                append(StringDecryptor.Tex("")).append(recaptchaResponseToken)
                append(StringDecryptor.Tex("")).append(recaptchaError)
                append(StringDecryptor.Tex("")).append(profileIconSize)
                append(')')
            }
    }
}
