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
import com.netflix.nfgsdk.internal.graphql.data.LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.LoginMutationData
import com.netflix.nfgsdk.internal.graphql.data.LoginPayload
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentialsInput
import com.netflix.nfgsdk.internal.graphql.data.LoginFailure
import com.netflix.nfgsdk.internal.graphql.data.LoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRequired
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.RecaptchaInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository(
    val repository: GraphQLRepository,
    loginParams: LoginParams.PasswordLoginParams
) {
    val request: LoginMutation = loginParams.run {
        val credentials = LoginCredentialsInput(
            id,
            password,
            Optional.presentIfNotNull(countryCode)
        )
        val recaptcha = RecaptchaInput(
            Optional.presentIfNotNull(recaptchaResponseToken),
            Optional.presentIfNotNull(recaptchaError),
            Optional.presentIfNotNull(recaptchaResponseTime)
        )
        LoginMutation(
            credentials,
            recaptcha,
            ProfileIconSize.fromRawValue(
                profileIconSize?.value
                    ?: StringDecoder.decode("")
            )
        )
    }

    suspend fun fetch(): LoginOutcome = withContext(Dispatchers.IO) {
        try {
            val response = repository.mutate(request, skipAuth = true)
            if (response.hasErrors()) {
                response.reportErrors()
            }
            val n = (response.data as LoginMutationData?)?.login
            n.mapResponse()
        } catch (e: ApolloException) {
            val errorCode = StatusCode.REQUEST_FAILED
            val msg = errorMessagePrefix + e.localizedMessage
            Log.error(
                logTag,
                msg
            )
            val ee = DetailedStatusException(
                if (e is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    errorCode
                }
            )
            LoginOutcome(
                status = ee,
                accounts = null
            )
        }
    }

    private fun ApolloResponse<*>.reportErrors() {
        if (hasErrors()) {
            val n = (data as LoginMutationData?)?.login
            var errorStatus: Status = AppHolder.UNEXPECTED_RESPONSE
            when (n?.typename) {
                LoginSuccess.type.name -> {
                    errorStatus = AppHolder.OK
                }

                LoginFailure.type.name -> {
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

    private fun LoginPayload?.mapResponse(): LoginOutcome {
        this ?: return run {
            Log.error(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            val status = AppHolder.UNEXPECTED_RESPONSE
            LoginOutcome(
                status = status,
                accounts = null
            )
        }
        return when (typename) {
            LoginSuccess.type.name -> {
                onLoginSuccess?.let { success ->
                    //every profile must have its guid set
                    val accountFragment = success.fragments.accountFragment
                    if (accountFragment.profiles.isNotEmpty()) {
                        accountFragment.profiles.forEach { prof ->

                            prof.profile.guid ?: run {
                                val msg = StringDecoder.decode("") + this
                                Log.error(
                                    StringDecoder.decode(""),
                                    msg
                                )
                                val errorStatus = AppHolder.PROFILE_MISSING_DATA
                                return LoginOutcome(
                                    status = errorStatus,
                                    accounts = null
                                )
                            }
                        }
                    }
                    val accounts = success.fragments.accountFragment.let {
                        AccountProfiles(
                            ownerGuid = it.ownerGuid,
                            profiles = it.profiles,
                            isNonMember = it.isNonMember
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
                    LoginOutcome(
                        status = AppHolder.OK,
                        accounts = accounts
                    )
                } ?: run {
                    LoginOutcome(
                        status = AppHolder.UNEXPECTED_RESPONSE,
                        accounts = null
                    )
                }
            }

            LoginFailure.type.name -> {
                //failed
                onLoginFailure?.let {
                    val cause = it.cause
                    val message = it.message
                    val status = LoginStatusResolver.resolve(cause, message)
                    Log.error(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + it.cause.code + StringDecoder.decode("") + typename + StringDecoder.decode("") + status.statusCode.name
                    )
                    LoginOutcome(
                        status = status,
                        accounts = null
                    )
                } ?: run {
                    LoginOutcome(
                        status = AppHolder.UNEXPECTED_RESPONSE,
                        accounts = null
                    )
                }
            }

            NGPSignupRequired.type.name -> {
                //ngp signup required
                val ngpSignup = onNGPSignupRequired
                val status = AppHolder.SIGNUP_REQUIRED
                Log.error(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + ngpSignup + StringDecoder.decode("") + typename + StringDecoder.decode("") + status.statusCode.name
                )
                LoginOutcome(
                    status = AppHolder.OK,
                    accounts = null,
                    signupFlowState = ngpSignup?.signupFlow?.signupFlowState
                )
            }

            else -> {
                Log.error(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + typename
                )
                LoginOutcome(
                    status = AppHolder.UNEXPECTED_RESPONSE,
                    accounts = null,
                    signupFlowState = null
                )
            }
        }
    }

    companion object {
        private val logTag = StringDecoder.decode("")
        private val errorMessagePrefix = StringDecoder.decode("")
    }
}
