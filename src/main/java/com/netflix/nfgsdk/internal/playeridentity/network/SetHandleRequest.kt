package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus

/**
 * Makes [handle] the current profile's handle: Success with the new full handle, or the refusal
 * (ValidationError, NotAllowed by moderation, AlreadyTaken) with the server's alert, or
 * NetworkError / ServerError / UnknownError when no answer came.
 */
class SetHandleRequest(private val userAgent: UserAgent, private val handle: String) {

    /** The outcome, the alert of a refusal, and the full handle the profile now has. */
    class Result(private val status: HandleRequestStatus, private val alertFields: AlertFields?, private val fullHandle: String?) {
        fun status(): HandleRequestStatus = status
        fun alertFields(): AlertFields? = alertFields
        fun fullHandle(): String? = fullHandle
    }

    suspend fun execute(): Result = try {
        val outcome = userAgent.graphQLRepository.mutate(UpiSetHandleMutation(handle)).data?.upiSetHandle
        when {
            outcome?.onUPISetHandleSuccess != null ->
                Result(HandleRequestStatus.Success, null, outcome.onUPISetHandleSuccess.handle?.fullHandle)
            outcome?.onUPIHandleValidationError != null ->
                Result(HandleRequestStatus.ValidationError, outcome.onUPIHandleValidationError.alert?.alertFields, null)
            outcome?.onUPIHandleModerationError != null ->
                Result(HandleRequestStatus.NotAllowed, outcome.onUPIHandleModerationError.alert?.alertFields, null)
            outcome?.onUPIHandleUnavailableError != null ->
                Result(HandleRequestStatus.AlreadyTaken, outcome.onUPIHandleUnavailableError.alert?.alertFields, null)
            else -> Result(HandleRequestStatus.UnknownError, null, null)
        }
    } catch (e: ApolloNetworkException) {
        Result(HandleRequestStatus.NetworkError, null, null)
    } catch (e: ApolloException) {
        Result(HandleRequestStatus.ServerError, null, null)
    }
}
