/*
 * Holds the outcome of a game token request: a Status and trace id, plus a renewed access token,
 * an ngpToken with its expiry in epoch seconds, or a limit or denial error. TokenResponse and its
 * two nested error classes compare and hash by every property, so responses built from the same
 * values are interchangeable as map keys. Each class builds its text from labels cached in
 * lateinit fields of its companion object. The companion's init block fills those fields when the
 * class is first loaded, so they are set before any toString call.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.games.player.profiles.ToStringHelper
import com.netflix.mediaclient.android.app.Status

/**
 * Result of a token operation, with the token data or the error details.
 */
class TokenResponse(
    val status: Status,
    val traceId: String?,
    val renewedAccessToken: String? = null,
    val ngpToken: String? = null,
    val limitError: LimitError? = null,
    val deniedError: DeniedError? = null,
    val ngpTokenExpiryEpochSeconds: Double? = null
) : GameResult() {

    /**
     * Builds the text by interleaving property values with the cached labels in the fixed order
     * shown, then closes with ')'; null properties are appended by StringBuilder as the text null.
     */
    override fun toString() =
        StringBuilder(toStringHead).apply {
            append(status)
            append(statusLabel)
            append(traceId)
            append(traceIdLabel)
            append(renewedAccessToken)
            append(ngpTokenLabel)
            append(ngpToken)
            append(limitErrorLabel)
            append(limitError)
            append(deniedErrorLabel)
            append(deniedError)
            append(expiryLabel)
            append(ngpTokenExpiryEpochSeconds)
            append(')')
        }.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenResponse) return false
        if (status != other.status) return false
        if (traceId != other.traceId) return false
        if (renewedAccessToken != other.renewedAccessToken) return false
        if (ngpToken != other.ngpToken) return false
        if (limitError != other.limitError) return false
        if (deniedError != other.deniedError) return false
        // Casting to Any? makes the comparison use Double.equals instead of IEEE comparison, so
        // NaN equals NaN and 0.0 differs from -0.0; this matches Double.hashCode and keeps equals
        // and hashCode consistent.
        if ((ngpTokenExpiryEpochSeconds as Any?) != (other.ngpTokenExpiryEpochSeconds as Any?)) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the seven properties that equals compares, using multiplier 31, and Kotlin's
        // hashCode on a null reference gives 0; for example, a response with status s and every
        // other value null hashes to s.hashCode() * 31^6, wrapping on Int overflow.
        var result = status.hashCode()
        result = 31 * result + traceId.hashCode()
        result = 31 * result + renewedAccessToken.hashCode()
        result = 31 * result + ngpToken.hashCode()
        result = 31 * result + limitError.hashCode()
        result = 31 * result + deniedError.hashCode()
        result = 31 * result + ngpTokenExpiryEpochSeconds.hashCode()
        return result
    }

    /**
     * Details of a hit limit: a nullable reason and a nullable localized message, and both take
     * part in equality and hashing, with null hashing to 0.
     */
    class LimitError(val reason: String?, val localizedMessage: String?) {

        /**
         * Places reason between the cached prefix and suffix, then passes the builder,
         * localizedMessage and the closing ')' to ToStringHelper.format, whose result is returned.
         */
        override fun toString() =
            ToStringHelper.format(StringBuilder(toStringPrefix).append(reason).append(toStringSuffix), localizedMessage, ')')

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LimitError) return false
            if (reason != other.reason) return false
            if (localizedMessage != other.localizedMessage) return false
            return true
        }

        override fun hashCode(): Int {
            var result = reason.hashCode()
            result = 31 * result + localizedMessage.hashCode()
            return result
        }

        companion object {

            // Localized and cached strings
            private lateinit var toStringPrefix: String
            private lateinit var toStringSuffix: String

            init {
                initStrings(false)
            }

            /**
             * Assigns the cached toString pieces from LocalizedStrings.decode; the init block
             * above calls it once at class load, so toString never reads an unset lateinit field.
             */
            @JvmStatic
            fun initStrings(isChanged: Boolean) {
                if (isChanged) initStrings(false)
                toStringPrefix = LocalizedStrings.decode("")
                toStringSuffix = LocalizedStrings.decode("")
            }

        }
    }


    /**
     * Details of a denial: action is non-null and hashes directly, while a null localizedMessage
     * hashes to 0.
     */
    class DeniedError(val action: String, val localizedMessage: String?) {

        override fun toString() =
            ToStringHelper.format(StringBuilder(toStringPrefix).append(action).append(toStringSuffix), localizedMessage, ')')

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeniedError) return false
            if (action != other.action) return false
            if (localizedMessage != other.localizedMessage) return false
            return true
        }

        override fun hashCode(): Int {
            var result = action.hashCode()
            result = 31 * result + localizedMessage.hashCode()
            return result
        }

        companion object {

            // Localized and cached strings
            private lateinit var toStringPrefix: String
            private lateinit var toStringSuffix: String
            private lateinit var actionParamName: String

            init {
                initStrings(false)
            }

            @JvmStatic
            fun initStrings(isChanged: Boolean) {
                if (isChanged) initStrings(false)
                toStringSuffix = LocalizedStrings.decode("")
                actionParamName = LocalizedStrings.decode("")
                toStringPrefix = LocalizedStrings.decode("")
            }

        }
    }

    /**
     * Labels read by TokenResponse.toString; all are lateinit and are assigned by initStrings
     * while the companion initializes.
     */
    companion object {
        // Localized and cached strings
        private lateinit var toStringHead: String
        private lateinit var limitErrorLabel: String
        private lateinit var expiryLabel: String
        private lateinit var statusLabel: String
        private lateinit var ngpTokenLabel: String
        private lateinit var traceIdLabel: String
        private lateinit var deniedErrorLabel: String
        private lateinit var statusParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(isChanged: Boolean) {
            if (isChanged) initStrings(false)
            traceIdLabel = LocalizedStrings.decode("")
            statusParamName = LocalizedStrings.decode("")
            deniedErrorLabel = LocalizedStrings.decode("")
            toStringHead = LocalizedStrings.decode("")
            ngpTokenLabel = LocalizedStrings.decode("")
            limitErrorLabel = LocalizedStrings.decode("")
            statusLabel = LocalizedStrings.decode("")
            expiryLabel = LocalizedStrings.decode("")
        }
    }
}
