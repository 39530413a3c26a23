package com.netflix.games.messaging.internal

import com.netflix.games.Result

/**
 * Holds at most one token, because each write replaces the last. Reading before any write gives
 * NotSet.
 */
internal interface NotificationsStore {
    /**
     * Stores the notification token.
     * Replaces any existing saved token if there is one.
     */
    suspend fun writeNotificationToken(
        notificationToken: NotificationToken,
    ): Result<Unit, WriteNotificationTokenError>

    /**
     * Returns the saved notification token.
     */
    suspend fun readNotificationToken(): Result<NotificationToken, ReadNotificationTokenError>

    sealed interface WriteNotificationTokenError {
        /**
         * SDK error that may be thrown from storing the notification token.
         */
        data class System(val throwable: Throwable) : WriteNotificationTokenError
    }

    /**
     * NotSet is kept apart from ParseError and System, so callers can tell that no token was saved
     * from a saved token that failed to parse.
     */
    sealed interface ReadNotificationTokenError {
        /**
         * SDK error thrown from NotificationsStore.
         */
        data class System(val throwable: Throwable) : ReadNotificationTokenError

        /**
         * Error that may be thrown from parsing a notification token.
         */
        data class ParseError(val error: NotificationToken.ParseError) : ReadNotificationTokenError

        /**
         * No notification token was saved.
         */
        object NotSet : ReadNotificationTokenError

    }
}
