package com.netflix.games.social.notification

import android.app.Activity
import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.SocialNotificationPresented
import com.netflix.cl.model.event.discrete.game.SocialNotificationSelected
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.SocialConstants
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.sdknotification.plugin.NotificationPlugin
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class SocialNotificationPlugin(
    internal val socialRepo: SocialRepoImpl,
    private val socialNotificationCL: NotificationLogger
) : NotificationPlugin {
    /**
     * This map of notification data is maintained for fetching the notifications pending for the
     * user key:value pair is in this map has key which maps to key of notification map in base
     * notification plugin(used to map the users interaction on the notification), and value as
     * @see [NotificationsDataWrapper]
     */
    private val pendingNotifications: MutableMap<String, NotificationsDataWrapper> =
        mutableMapOf()

    override suspend fun onNotificationPresented(key: String) {
        // Only keys that createNotificationView stored data for are handled; any other key is
        // ignored without marking anything seen or logging.
        val data = pendingNotifications[key] ?: return
        // Marks every notification in the stored group as seen, not just the first, and finishes
        // on the IO dispatcher before the presented event is logged.
        withContext(Dispatchers.IO) {
            socialRepo.markNotificationsSeen(data.originalData)
        }

        socialNotificationCL.clLogger.logEvent(
            SocialNotificationPresented(
                data.appView,
                AchievementMetadata(null, emptyArray(), null),
                data.handle
            )
        )
    }

    override suspend fun onNotificationDismissed(key: String) {
    }

    override fun onNotificationSelected(context: Activity, uuid: String) {
        val data = pendingNotifications[uuid] ?: return

        socialNotificationCL.clLogger.logEvent(
            SocialNotificationSelected(
                CommandValue.SelectCommand,
                data.appView,
                AchievementMetadata(null, emptyArray(), null),
                data.handle
            )
        )
        // More than one notification in the group opens the friends list; a single one opens that
        // player's profile instead.
        if (data.size > 1) {
            if (SocialConstants.useWebView()) {
                SocialWebViewActivity.launchFriendsList(context)
            } else {
                FriendsListActivity.start(context)
            }
        } else {
            // The stored data is only built from non-empty lists, so index 0 exists here.
            val player = data.originalData[0]
            val targetPlayerId = player.socialPlayer.id
            if (SocialConstants.useWebView()) {
                SocialWebViewActivity.launchPlayerAction(context, targetPlayerId)
            } else {
                InGameSocialActivity.launch(
                    context, targetPlayerId, AppView.gameSocialInGamePlayerCard,
                    InGameSocialActivity.WorkflowType.SOCIAL_PLAYER, false
                )
            }
        }
    }

    /**
     * Each collector starts its own collection of the repository stream, and every value is
     * forwarded unchanged.
     */
    override fun observeNotifications(): Flow<Any> {
        return flow {
            socialRepo.observeSocialNotifications()
                .collect { emit(it) }
        }
    }

    /**
     * Process the data and fetch information that needs to be displayed for notifications.
     * 1. If there are any pending invites displays these, note that this can be
     *      a. A single pending invite
     *      b. A batch invite
     * 2. Accepted invites are batched as one and will be sent when there are no
     *    pending invites.
     */
    override suspend fun createNotificationView(
        context: Context,
        key: String // key is id for notification map used in base notificationPlugin
    ): NotificationsView? {
        // Notifications are fetched again on every call rather than taken from the observed
        // stream.
        val originalNotificationData = withContext(Dispatchers.IO) {
            socialRepo.fetchSocialNotifications()
        }
        if (originalNotificationData.isEmpty()) {
            return null
        }

        // Incoming invites take priority; accepted invites are shown only when no incoming invite
        // has a handle.
        val sorted = originalNotificationData.groupBy { it.notificationType }

        // A single invite and a group of invites are shown with different views
        sorted[NotificationType.INCOMING_INVITE]?.let {
            val pendingInvites: MutableList<SocialNotificationData> = mutableListOf()
            for (invites in it) {
                // Invites with a null or empty handle are dropped. If all are dropped, the
                // accepted invites below are used instead.
                if (!invites.socialPlayer.handle.isNullOrEmpty()) {
                    pendingInvites.add(invites)
                }
            }
            if (pendingInvites.isNotEmpty()) {
                // Store this for consumption
                pendingNotifications[key] = pendingInvites.toNotificationsMetaData(context)
                val message = Companion.buildMessage(
                    context,
                    NotificationType.INCOMING_INVITE,
                    pendingInvites.size
                )

                // One invite shows its avatar, handle and title; several show only the counted
                // message, e.g. 3 invites give the plural text for 3.
                return if (pendingInvites.size == 1) {
                    val data = pendingInvites[0]
                    NotificationView(context).apply {
                        this.avatarUrl = data.socialPlayer.avatarUrl
                        this.body = data.socialPlayer.handle
                        this.title = message
                    }
                } else {
                    BatchedNotificationView(context).apply { body = message }
                }
            }
        }
        // else Batch any accepted invites
        sorted[NotificationType.OUTGOING_INVITE_ACCEPTED]?.let {
            if (it.isNotEmpty()) {
                // Store this for consumption
                pendingNotifications[key] = it.toNotificationsMetaData(context)
                val title = Companion.buildMessage(
                    context,
                    NotificationType.OUTGOING_INVITE_ACCEPTED,
                    it.size
                )
                return if (it.size == 1) {
                    val data = it[0]
                    NotificationView(context).apply {
                        this.avatarUrl = data.socialPlayer.avatarUrl
                        this.body = data.socialPlayer.handle
                        this.title = title
                    }
                } else {
                    BatchedNotificationView(context).apply { body = title }
                }
            }
        }
        // Neither group had anything to show.
        return null
    }

    private fun List<SocialNotificationData>.toNotificationsMetaData(context: Context): NotificationsDataWrapper {
        if (this.isEmpty()) {
            Log.e(TAG, "toNotificationsMetaData: Empty list - this shouldn't happen")
        }
        // Callers only pass non-empty lists; an empty one would throw here after the error is
        // logged.
        val first = this[0]
        val type = first.notificationType
        // This when has no else, so each new NotificationType needs a branch here and in
        // buildMessage.
        val appView = when (type) {
            NotificationType.INCOMING_INVITE -> AppView.incomingFriendRequest
            NotificationType.OUTGOING_INVITE_ACCEPTED -> AppView.friendRequestAccepted
        }

        // Only send message when notifications data size is 1
        val message = Companion.buildMessage(context, type, size)
        // A batch has no single player to name, so only a group of one keeps its player's handle.
        val messageOrNull = if (size == 1) first.socialPlayer.handle else null
        return NotificationsDataWrapper(size, appView, messageOrNull, message, this)
    }

    companion object {
        private const val TAG = "SocialNotificationPlugin"

        /** One notification gets the singular text; any other count is filled into the counted text. */
        private fun buildMessage(context: Context, type: NotificationType, count: Int): String =
            NotificationMessages.buildMessage(context, type, count)
    }
}
