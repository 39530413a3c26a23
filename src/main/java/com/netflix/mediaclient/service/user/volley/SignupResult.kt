/*
 * Models the outcome of a signup confirmation as Success or Failure and builds it from a GraphQL
 * response or a Status. fromResponse checks the response data and then the nested signupFlowState.
 * It returns Failure with the shared missing-confirm status when either is absent, and Success
 * otherwise. fromStatus logs and wraps an existing Status. Both result classes compare by value
 * over their two fields, and their toString output uses strings decoded once in each companion's
 * initializer.
 */
package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmHolder
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

internal sealed interface SignupResult {
    object ResultFactory {
        fun fromResponse(data: SignupAccountConfirmHolder?): SignupResult {
            if(null == data) {
                Log.error(SignupAccountConfirmer.log.logTag, StringDecoder.decode(""))
                return Failure(AppHolder.missingConfirmResponse, null)
            }
            val confirm = data.signupAccountConfirm
            // A null signupAccountConfirm and a null signupFlowState both leave state null here,
            // so both lead to the same Failure below.
            val state = confirm?.signupFlowState

            if (state == null) {
                Log.error(SignupAccountConfirmer.log.logTag, StringDecoder.decode(""))
                return Failure(AppHolder.missingConfirmResponse, null)
            }
            val logContext = SignupAccountConfirmer.log
            val prefix = StringDecoder.decode("")
            val message: String = prefix + state
            Log.info(logContext.logTag, message)

            // The assertion holds because a non-null state means signupAccountConfirm was non-null
            // above; accountFields stays null when the response carries no account.
            return Success(state, data.signupAccountConfirm!!.account?.accountFields)
        }

        fun fromStatus(res: Status): SignupResult {
            Log.error(SignupAccountConfirmer.log.logTag, StringDecoder.decode("") + res)
            // Every Failure built by this factory, here and above, passes a null flow state.
            return Failure(res, null)
        }
    }

    /**
     * Holds the flow state and any account fields from a confirmation; both are nullable in the
     * type, though fromResponse always supplies a non-null state.
     */
    class Success(
        val state: SignupFlowState?, val accountFields: AccountFields?) : SignupResult {
        companion object {
            private lateinit var toStringPrefix: String
            private lateinit var toStringSeparator: String

            init {
                SignupResult.Success.initStrings(false)
            }

            // Decodes the string constants used by toString.
            @JvmStatic
            fun initStrings(reinit: Boolean) {
                if (reinit) {
                    initStrings(false)
                }
                toStringPrefix = StringDecoder.decode("")
                toStringSeparator = StringDecoder.decode("")
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (state != other.state) return false
            if (accountFields != other.accountFields) return false

            return true
        }

        /**
         * Combines the two field hashes with the multiplier 31, counting null as 0; with both
         * fields null the hash is 31 * 0 + 0 = 0, so equal instances hash alike.
         */
        override fun hashCode(): Int {
            var result = state?.hashCode() ?: 0
            result = 31 * result + (accountFields?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The text is prefix, state, separator, account fields and a closing parenthesis, and
            // a null field prints as null.
            val prefix: String = toStringPrefix + state + toStringSeparator
            val withFields: String = prefix + (accountFields)
            val result: String = withFields + ")"
            return result
        }
    }

    /**
     * Pairs the failing Status with a flow state; two failures are equal only when both status and
     * state are equal.
     */
    class Failure(
        val status: Status,
        val state: SignupFlowState?) : SignupResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (status != other.status) return false
            if (state != other.state) return false

            return true
        }

        override fun hashCode(): Int {
            var result = status.hashCode()
            result = 31 * result + (state?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            val prefix: String = toStringPrefix + status + toStringSeparator
            val result: String = prefix + state + ")"
            return result
        }

        companion object {
            private lateinit var toStringPrefix: String
            private lateinit var toStringSeparator: String
            init {
                SignupResult.Failure.initStrings(false)
            }
            // Decodes the string constants used by toString.
            @JvmStatic
            fun initStrings(reinit: Boolean) {
                // With reinit set, both strings are assigned by the nested call and then assigned
                // again below.
                if (reinit) {
                    SignupResult.Failure.initStrings(false)
                }
                toStringSeparator = StringDecoder.decode("")
                toStringPrefix = StringDecoder.decode("")
            }
        }
    }
}
