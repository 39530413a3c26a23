package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus

/**
 * Asks whether [handle] can be had as the current profile's handle: Success when it is free,
 * Unavailable (with the server's alert) when it isn't, NetworkError / ServerError / UnknownError
 * when no answer came.
 */
class CheckHandleAvailabilityRequest(private val userAgent: UserAgent, private val handle: String) {

    /** The outcome and, for a refusal, the alert the screen shows. */
    class Result(private val status: HandleRequestStatus, private val alertFields: AlertFields?) {
        fun status(): HandleRequestStatus = status
        fun alertFields(): AlertFields? = alertFields
    }

    suspend fun execute(): Result = try {
        val availability = userAgent.graphQLRepository.query(UpiHandleAvailabilityQuery(handle)).data?.upiHandleAvailability
        when {
            availability?.onUPIHandleAvailable != null -> Result(HandleRequestStatus.Success, null)
            availability?.onUPIHandleUnavailableError != null ->
                Result(HandleRequestStatus.Unavailable, availability.onUPIHandleUnavailableError.alert?.alertFields)
            else -> Result(HandleRequestStatus.UnknownError, null)
        }
    } catch (e: ApolloNetworkException) {
        Result(HandleRequestStatus.NetworkError, null)
    } catch (e: ApolloException) {
        Result(HandleRequestStatus.ServerError, null)
    }
}
