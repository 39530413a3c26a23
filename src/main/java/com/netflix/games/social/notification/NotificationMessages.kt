/*
 * Builds the user-facing notification text from a notification type and a count, using one private
 * instance held by the companion. INCOMING_INVITE uses the friend-request strings, and every other
 * type uses the request-accepted strings.
 */
package com.netflix.games.social.notification

import android.content.Context
import android.icu.text.MessageFormat
import com.netflix.nfgsdk.R

class NotificationMessages private constructor(){
    companion object {
        private val messages = NotificationMessages()

        fun buildMessage(context: Context, type : NotificationType, size : Int): String {
            return messages.buildMessageText(context, type, size)
        }
    }

    private fun buildMessageText(context: Context, type : NotificationType, size : Int): String {
        return when (type) {
            NotificationType.INCOMING_INVITE -> {
                // Only a size of exactly 1 gets the singular string. Any other size, including 0,
                // goes through the ICU plural pattern; for example, size 3 fills requestsCount
                // with 3.
                if (size == 1) {
                    context.getString(R.string.social_notification_new_friend_request)
                } else {
                    MessageFormat.format(
                        context.getString(R.string.social_notification_multiple_friend_requests),
                        mapOf("requestsCount" to size)
                    )
                }
            }
            else -> {
                if (size == 1) {
                    context.getString(R.string.social_notification_request_accepted)
                } else {
                    // The count is passed under the name newFriendsCount, so the string resource
                    // must use that same argument name.
                    MessageFormat.format(
                        context.getString(R.string.social_notification_mutliple_requests_accepted),
                        mapOf("newFriendsCount" to size)
                    )
                }
            }
        }
    }
}
