/*
 * Chooses the notification state to store for a player from the stored row, if there is one, and
 * the incoming relationship. An invite asks for an incoming-invite notification, and CONNECTED
 * right after OUTGOING_INVITE asks for an accepted-invite one. Any other relationship resets the
 * state to NONE.
 */
package com.netflix.games.social.db

internal object NotificationStateResolver {
  fun resolveNotificationState(
      existingEntry: SocialPlayerEntry?,
      newRelationship: ConnectionState,
  ): NotificationState {
    // With no stored row, a first sighting as CONNECTED is treated as an accepted outgoing invite.
    return if (existingEntry == null) {
      when (newRelationship) {
        ConnectionState.INCOMING_INVITE,
        ConnectionState.MUTUAL_INVITE -> NotificationState.NOTIFY_ON_INCOMING_INVITE
        ConnectionState.CONNECTED -> NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
        else -> NotificationState.NONE
      }
    } else {
      when (newRelationship) {
        ConnectionState.INCOMING_INVITE,
        ConnectionState.MUTUAL_INVITE -> {
          // An invite already at NOTIFIED_ON_INCOMING_INVITE stays there, so a repeated invite is
          // not notified again. Any other prior state becomes NOTIFY_ON_INCOMING_INVITE.
          if (existingEntry.notificationState == NotificationState.NOTIFIED_ON_INCOMING_INVITE) {
            existingEntry.notificationState
          } else {
            NotificationState.NOTIFY_ON_INCOMING_INVITE
          }
        }
        // CONNECTED arriving from any other stored relationship, for example CONNECTED to
        // CONNECTED, keeps the stored notification state.
        ConnectionState.CONNECTED -> if (existingEntry.relationship == ConnectionState.OUTGOING_INVITE) {
          NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
        } else {
          existingEntry.notificationState
        }
        else -> NotificationState.NONE
      }
    }
  }
}
