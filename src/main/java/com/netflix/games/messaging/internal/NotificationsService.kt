package com.netflix.games.messaging.internal

import com.netflix.games.Result
import com.netflix.games.messaging.notifications.NotificationEvent

/**
 * Every operation suspends and reports failure through a Result with its own sealed error type.
 * Callers must match on that type.
 */
internal interface NotificationsService {
    /**
     * Registers a [notificationToken].
     */
    suspend fun registerNotificationToken(
        notificationToken: NotificationToken,
    ): Result<Unit, RegisterNotificationTokenError>

    /**
     * Revokes the [notificationToken].
     */
    suspend fun revokeNotificationToken(
        notificationToken: NotificationToken,
    ): Result<Unit, RevokeNotificationTokenError>

    /**
     * Handles a notification event [notificationEvent].
     */
    suspend fun handleNotificationEvent(
        notificationEvent: NotificationEvent,
        jsonData: String,
    ): Result<Unit, NotifyNotificationEventError>

    /**
     * Only a System case exists, so callers need no timeout, offline or network branches. A new
     * case breaks every exhaustive when over this type.
     */
    sealed interface NotifyNotificationEventError {
        /**
         * An error occurred within the SDK.
         *
         * @property throwable is a [Throwable] which was captured by the SDK.
         */
        data class System(val throwable: Throwable) : NotifyNotificationEventError
    }

    /**
     * Timeout and Offline carry no data. Network keeps the server's status code, and its message
     * may be null. Callers must handle a missing message.
     */
    sealed interface RegisterNotificationTokenError {
        /**
         * An error occurred between the device and the service, such as a timeout on the
         * connection between the two.
         */
        data object Timeout : RegisterNotificationTokenError

        /**
         * The device is currently offline and the operation could not be completed.
         */
        data object Offline : RegisterNotificationTokenError

        /**
         * A network request was made by the SDK, but the server returned an error.
         *
         * @property statusCode is the HTTP status code returned by the server.
         * @property message is the error message returned by the server, or null if the server
         * did not send a message.
         */
        data class Network(val statusCode: Int, val message: String?) : RegisterNotificationTokenError

        /**
         * An error occurred within the SDK.
         *
         * @property throwable is a [Throwable] which was captured by the SDK.
         */
        data class System(val throwable: Throwable) : RegisterNotificationTokenError
    }

    /**
     * This has the same cases as RegisterNotificationTokenError but is a separate type. Register
     * errors can't be passed as revoke errors, and editing one set leaves the other unchanged.
     */
    sealed interface RevokeNotificationTokenError {
        /**
         * An error occurred between the device and the service, such as a timeout on the
         * connection between the two.
         */
        data object Timeout : RevokeNotificationTokenError

        /**
         * The device is currently offline and the operation could not be completed.
         */
        data object Offline : RevokeNotificationTokenError

        /**
         * A network request was made by the SDK, but the server returned an error.
         *
         * @property statusCode is the HTTP status code returned by the server.
         * @property message is the error message returned by the server, or null if the server
         * did not send a message.
         */
        data class Network(val statusCode: Int, val message: String?) : RevokeNotificationTokenError

        /**
         * An error occurred within the SDK.
         *
         * @property throwable is a [Throwable] which was captured by the SDK.
         */
        data class System(val throwable: Throwable) : RevokeNotificationTokenError
    }
}
