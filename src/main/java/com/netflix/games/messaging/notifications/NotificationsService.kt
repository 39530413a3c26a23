/*
 * Sends push-consent mutations through the GraphQL repository of the platform's NetworkAgent and
 * logs notification events as CL events. Register and revoke share one private send routine. Each
 * passes an Outcome that maps the four kinds of failure (timeout, offline, HTTP or GraphQL error,
 * anything else) into its own error type. Every result is a typed Result; only coroutine
 * cancellation escapes as an exception.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.Result
import com.netflix.games.messaging.internal.NotificationToken
import com.netflix.games.messaging.internal.NotificationsService.NotifyNotificationEventError
import com.netflix.games.messaging.internal.NotificationsService.RegisterNotificationTokenError
import com.netflix.games.messaging.internal.NotificationsService.RevokeNotificationTokenError
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.util.AppPackageInfo
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import com.netflix.cl.Logger as ClLogger
import com.netflix.games.messaging.internal.NotificationsService as NotificationsServiceApi

/**
 * Registers and revokes the game's push token with Netflix (push consent mutations through the
 * platform's GraphQL repository) and reports notification events as CL events.
 */
internal class NotificationsService(
    private val context: Context,
    private val agentHost: AgentRegistry,
    private val clLogger: ClLogger,
    override val logger: Logger,
    override val tag: String = TAG
) : NotificationsServiceApi, LoggingContext {

    /** How a failed mutation is told to the caller, in each operation's own error type. */
    private class Outcome<E>(
        val timeout: E,
        val offline: E,
        val network: (Int, String?) -> E,
        val system: (Throwable) -> E
    )

    /**
     * The network agent is looked up on every call. If it is missing, requireNotNull throws
     * IllegalArgumentException, which the catch-all turns into a System failure.
     */
    private suspend fun <D : Mutation.Data, E> send(
        mutation: Mutation<D>,
        outcome: Outcome<E>
    ): Result<Unit, E> = try {
        val repository = requireNotNull(agentHost.getAgentOfType(NetworkAgent::class.java)).getGraphQLRepository()
        val response: ApolloResponse<D> = repository.mutate(mutation)
        val errors = response.errors
        /**
         * A null or empty error list means success; the response data itself is not read.
         */
        if (errors.isNullOrEmpty()) {
            Result.Success(Unit)
        } else {
            // GraphQL errors arrive with a successful HTTP status, so they are reported as
            // Network(200, first error's message); any further errors are dropped.
            Result.Failure(outcome.network(HTTP_OK, errors.first().message))
        }
    } catch (e: ApolloHttpException) {
        // A failed HTTP reply keeps its status code, for example Network(503, message).
        Result.Failure(outcome.network(e.statusCode, e.message))
    } catch (e: ApolloNetworkException) {
        // A transport failure caused by SocketTimeoutException maps to Timeout; any other network
        // failure maps to Offline.
        Result.Failure(if (e.cause is SocketTimeoutException) outcome.timeout else outcome.offline)
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the catch-all, so cancelling the calling coroutine is
        // not turned into a System failure.
        throw e
    } catch (t: Throwable) {
        Result.Failure(outcome.system(t))
    }

    /**
     * The token is sent together with the app's version name, or with an empty string when no
     * version name can be read.
     */
    override suspend fun registerNotificationToken(
        notificationToken: NotificationToken
    ): Result<Unit, RegisterNotificationTokenError> = send(
        NgpRegisterPushConsentMutation(
            notificationToken.value,
            AppPackageInfo.getVersionName(context) ?: ""
        ),
        Outcome(
            RegisterNotificationTokenError.Timeout,
            RegisterNotificationTokenError.Offline,
            { code, message -> RegisterNotificationTokenError.Network(code, message) },
            { RegisterNotificationTokenError.System(it) }
        )
    )

    /**
     * Revoking sends only the token; its failures map the same way as for registering.
     */
    override suspend fun revokeNotificationToken(
        notificationToken: NotificationToken
    ): Result<Unit, RevokeNotificationTokenError> = send(
        RevokePushConsentMutation(notificationToken.value),
        Outcome(
            RevokeNotificationTokenError.Timeout,
            RevokeNotificationTokenError.Offline,
            { code, message -> RevokeNotificationTokenError.Network(code, message) },
            { RevokeNotificationTokenError.System(it) }
        )
    )

    /**
     * This is not a network call: the event and its JSON are handed to the CL logger, and any
     * throwable becomes a System failure.
     */
    override suspend fun handleNotificationEvent(
        notificationEvent: NotificationEvent,
        jsonData: String
    ): Result<Unit, NotifyNotificationEventError> = try {
        clLogger.logEvent(NotificationEventHandled(notificationEvent, jsonData))
        Result.Success(Unit)
    } catch (t: Throwable) {
        Result.Failure(NotifyNotificationEventError.System(t))
    }

    companion object {
        const val TAG = "NotificationsService"
        /**
         * This status code is given to GraphQL-level errors, whose transport call itself
         * succeeded.
         */
        private const val HTTP_OK = 200
    }
}
