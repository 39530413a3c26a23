/*
 * Builds a password-login GraphQL mutation once, at construction, from the login parameters, and
 * runs it on the IO dispatcher when fetch is called. fetch sends the mutation through the
 * repository and reports any GraphQL errors as an identity error event. It then maps the login
 * payload to a LoginResult2 by its __typename: success, failure, signup required or anything else.
 * Apollo exceptions become a request-failed or network-error status with no profiles. Because
 * request is fixed after construction, each fetch resends the same credentials and recaptcha data.
 */
package com.netflix.mediaclient.service.user.volley

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.AccountProfiles
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginData
import com.netflix.nfgsdk.internal.graphql.data.Login
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureType
import com.netflix.nfgsdk.internal.graphql.data.type.LoginSuccessType
import com.netflix.nfgsdk.internal.graphql.data.type.LoginError
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository(
    val repository: GraphQLRepository,
    loginParams: LoginParams.PasswordLoginParams
) {
    /**
     * The mutation is built eagerly in the constructor. A null country code or a null recaptcha
     * token or error becomes an absent optional rather than an explicit null.
     */
    val request: NgpLoginMutation = loginParams.run {
        val credentials = LoginCredentials(
            id,
            password,
            Optional.presentIfNotNull(countryCode)
        )
        val recaptcha = AcquisitionRecaptchaResult(
            Optional.presentIfNotNull(recaptchaResponseToken),
            Optional.presentIfNotNull(recaptchaError),
            Optional.presentIfNotNull(recaptchaResponseTime.toDouble())
        )
        NgpLoginMutation(
            credentials,
            recaptcha,
            ProfileIconSize.fromRawValue(
                profileIconSize?.rawValue
                    ?: StringDecoder.decode("")
            )
        )
    }

    /**
     * Only ApolloException is caught below, so any other exception from the mutation reaches the
     * caller of fetch.
     */
    suspend fun fetch(): LoginResult2 = withContext(Dispatchers.IO) {
        try {
            val response = repository.mutate(request)
            // Reporting does not stop the mapping: a response that has both errors and login data
            // still maps that data below.
            if (response.hasErrors()) {
                response.reportErrors()
            }
            // The cast is to a nullable type, so a missing data object gives a null login, which
            // mapResponse turns into UNEXPECTED_RESPONSE.
            val n = (response.data as NgpLoginData?)?.login
            n.mapResponse()
        } catch (e: ApolloException) {
            val errorCode = StatusCode.REQUEST_FAILED
            // If the exception has no localized message, string concatenation appends the text
            // null.
            val msg = errorMessagePrefix + e.localizedMessage
            Log.error(
                logTag,
                msg
            )
            // ApolloNetworkException is a subtype of ApolloException and maps to NETWORK_ERROR;
            // any other Apollo failure maps to REQUEST_FAILED.
            val ee = DetailedStatusException(
                if (e is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    errorCode
                }
            )
            LoginResult2(
                status = ee,
                accountProfiles = null
            )
        }
    }

    /**
     * Sends the errors as one identity ErrorOccurred event, with the error list's toString as its
     * text. The logged status starts as UNEXPECTED_RESPONSE and is refined by the payload's
     * __typename. A success type logs OK alongside the errors, and a failure type logs the status
     * resolved from its cause and message.
     */
    private fun ApolloResponse<*>.reportErrors() {
        if (hasErrors()) {
            val n = (data as NgpLoginData?)?.login
            var errorStatus: Status = AppHolder.UNEXPECTED_RESPONSE
            when (n?.__typename) {
                LoginSuccessType.type.name -> {
                    errorStatus = AppHolder.OK
                }

                // If the failure fragment is absent, the status stays UNEXPECTED_RESPONSE.
                LoginFailureType.type.name -> {
                    n?.onLoginFailure?.let {
                        val cause = it.cause
                        val message = it.message
                        errorStatus = LoginStatusResolver.resolve(cause, message)
                    }
                }
            }
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    null,
                    ErrorType.identity,
                    ErrorDetails(
                        errorStatus.statusCode.name,
                        errorStatus.statusCode.value.toString(),
                        null,
                        errors.toString(),
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId
                )
            )
        }
    }

    /**
     * A null receiver means the response carried no login, and it yields UNEXPECTED_RESPONSE after
     * logging.
     */
    private fun Login?.mapResponse(): LoginResult2 {
        this ?: return run {
            Log.error(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            val status = AppHolder.UNEXPECTED_RESPONSE
            LoginResult2(
                status = status,
                accountProfiles = null
            )
        }
        return when (__typename) {
            LoginSuccessType.type.name -> {
                onLoginSuccess?.let { success ->
                    //every profile must have its guid set
                    val accountFragment = success.account.accountFields
                    // An empty profile list skips the guid check and still maps to OK, with an
                    // empty AccountProfiles.
                    if (accountFragment.profiles.isNotEmpty()) {
                        accountFragment.profiles.forEach { prof ->

                            prof.profileFields.profileGuid ?: run {
                                // Here this is the Login receiver of mapResponse, so the whole
                                // payload is appended to the log message.
                                val msg = StringDecoder.decode("") + this
                                Log.error(
                                    StringDecoder.decode(""),
                                    msg
                                )
                                val errorStatus = AppHolder.PROFILE_MISSING_DATA
                                // This return exits mapResponse, not only the lambda, because
                                // forEach is inline. The first profile without a guid ends the
                                // mapping with PROFILE_MISSING_DATA and no profiles.
                                return LoginResult2(
                                    status = errorStatus,
                                    accountProfiles = null
                                )
                            }
                        }
                    }
                    // The owner guid, the profile list and the non-member flag are passed to
                    // AccountProfiles, which the OK result carries.
                    val accounts = success.account.accountFields.let {
                        AccountProfiles(
                            it.ownerGuid,
                            it.profiles,
                            it.isNonMember
                        ).also { account ->
                            Log.debug(
                                StringDecoder.decode(""),
                                StringDecoder.decode("") + account
                            )
                            Log.debug(
                                StringDecoder.decode(""),
                                StringDecoder.decode("") + account
                            )
                        }
                    }
                    //succeeded
                    LoginResult2(
                        status = AppHolder.OK,
                        accountProfiles = accounts
                    )
                } ?: run {
                    // A success typename without the success fragment maps to UNEXPECTED_RESPONSE.
                    LoginResult2(
                        status = AppHolder.UNEXPECTED_RESPONSE,
                        accountProfiles = null
                    )
                }
            }

            LoginFailureType.type.name -> {
                //failed
                onLoginFailure?.let {
                    val cause = it.cause
                    val message = it.message
                    // LoginStatusResolver turns the failure's cause and message into a status, the
                    // same way reportErrors does, so the reported event and the result agree.
                    val status = LoginStatusResolver.resolve(cause, message)
                    Log.error(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + it.cause.rawValue + StringDecoder.decode("") + __typename + StringDecoder.decode("") + status.statusCode.name
                    )
                    LoginResult2(
                        status = status,
                        accountProfiles = null
                    )
                } ?: run {
                    // A failure typename without the failure fragment maps to UNEXPECTED_RESPONSE.
                    LoginResult2(
                        status = AppHolder.UNEXPECTED_RESPONSE,
                        accountProfiles = null
                    )
                }
            }

            LoginError.type.name -> {
                //ngp signup required
                val ngpSignup = onNGPSignupRequired
                val status = AppHolder.SIGNUP_REQUIRED
                Log.error(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + ngpSignup + StringDecoder.decode("") + __typename + StringDecoder.decode("") + status.statusCode.name
                )
                // The returned status is OK, and the signup flow state goes back to the caller, or
                // null if absent. SIGNUP_REQUIRED appears only in the log line above.
                LoginResult2(
                    status = AppHolder.OK,
                    accountProfiles = null,
                    flowState = ngpSignup?.flowState?.state
                )
            }

            else -> {
                // Any typename not matched above is logged and mapped to UNEXPECTED_RESPONSE with
                // no flow state.
                Log.error(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + __typename
                )
                LoginResult2(
                    status = AppHolder.UNEXPECTED_RESPONSE,
                    accountProfiles = null,
                    flowState = null
                )
            }
        }
    }

    /**
     * The log tag and message prefix are used by the exception path of fetch.
     */
    companion object {
        private val logTag = StringDecoder.decode("")
        private val errorMessagePrefix = StringDecoder.decode("")
    }
}
