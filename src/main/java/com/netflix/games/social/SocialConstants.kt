package com.netflix.games.social

import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The social feature state other parts read (menu, SDK UI, notifications) and the formats the
 * social requests share. [update] records the state each time the social agent initializes.
 */
object SocialConstants {
    @Volatile
    var isEnabled: Boolean = false
        private set

    @Volatile
    var uiExperience: SocialUiExperience = SocialUiExperience.NONE
        private set

    /** The screens open as the social web view instead of the native ones. */
    val isSocialBackendMigrationEnabled: Boolean
        get() = useWebView()

    /** Server timestamps (ISO 8601, UTC); a new formatter each time, as SimpleDateFormat is not thread-safe. */
    val dateFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    fun update(enabled: Boolean, experience: SocialUiExperience) {
        isEnabled = enabled
        uiExperience = experience
    }

    fun isSocialEnabled(): Boolean = isEnabled

    fun useWebView(): Boolean = uiExperience == SocialUiExperience.WEBVIEW

    /**
     * The relationship a looked-up player has to the local player: a block wins, then the
     * friendship status; with neither, a player with social evidence is a suggestion.
     */
    fun connectionState(
        evidence: List<SocialEvidence>,
        friendship: FriendshipStatus,
        block: BlockStatus,
    ): ConnectionState = when {
        block == BlockStatus.BLOCKED -> ConnectionState.BLOCKED
        friendship == FriendshipStatus.FRIENDS -> ConnectionState.CONNECTED
        friendship == FriendshipStatus.INVITATION_SENT -> ConnectionState.OUTGOING_INVITE
        friendship == FriendshipStatus.INVITATION_RECEIVED -> ConnectionState.INCOMING_INVITE
        evidence.isNotEmpty() -> ConnectionState.SUGGESTED
        else -> ConnectionState.NONE
    }
}
