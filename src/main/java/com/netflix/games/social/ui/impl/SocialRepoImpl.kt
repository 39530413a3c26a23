package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.ScopeType
import com.netflix.nfgsdk.internal.graphql.data.type.OperationType
import com.netflix.nfgsdk.internal.webview.network.AutoLoginTokenRequest
import com.netflix.nfgsdk.internal.webview.network.WebViewToken
import com.netflix.mediaclient.Log
import com.netflix.games.social.db.toUiModel
import com.netflix.games.social.handlers.PlayerDetailsFetcher
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.notification.SocialNotificationData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Simple shim around existing Social functionality in SDK.
 */
class SocialRepoImpl(
    val agent: SocialUiAgentImpl,
    private val sdkConfigAgent: ConfigAgent,
    val userAgent: UserAgent
) : SocialRepo {

    // The current game's id, cached after the first successful lookup.
    private var currentGameId: Int? = null

    /** Reports a player. */
    suspend fun submitReport(playerData: ReportPlayerData): NetflixResult<SocialOperationResult> =
        agent.withCurrentUser { ReportPlayerOperation(playerData, agent)(it) }

    /** An auto-login token for the social web view. */
    suspend fun createWebViewAutoLoginToken(): WebViewToken {
        val response = AutoLoginTokenRequest(userAgent, OperationType.ACCOUNT_LITE_SESSION_TRANSFER).execute()
        Log.debug("nf_MenuSettingsRepository", "createWebViewAutoLoginToken  Response $response")
        return response
    }

    /** The current game's id, read once from the cached game summary; null while none is cached. */
    suspend fun loadCachedValue(): Int? {
        // Read once into a local so the null check and the return see the same value.
        val cached = currentGameId
        if (cached != null) return cached
        // Throws ClassCastException unless sdkConfigAgent is a ConfigAgent2.
        val gameSummary = (sdkConfigAgent as ConfigAgent2).fetchCachedData()
        // A null summary is not cached, so the next call tries the lookup again.
        if (gameSummary != null) {
            val ans = gameSummary.gameId
            currentGameId = ans
            return ans
        }
        return null
    }

    /** Sends a friend invite to [playerId]. */
    suspend fun sendInvite(playerId: String): NetflixResult<SocialOperationResult> =
        agent.withCurrentUser { SendInviteOperation(agent, playerId)(it) }

    /** Accepts the invite [playerId] sent. */
    suspend fun acceptInvite(playerId: String): NetflixResult<SocialOperationResult> =
        agent.withCurrentUser { AcceptInviteOperation(agent, playerId)(it) }

    /** Declines the invite [playerId] sent. */
    suspend fun declineInvite(playerId: String): NetflixResult<SocialOperationResult> =
        agent.withCurrentUser { DeclineInviteOperation(agent, playerId)(it) }

    /** Ends the friendship with [playerId]. */
    suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult> =
        agent.withCurrentUser { RemoveFriendOperation(agent, playerId)(it) }

    /** Blocks [playerId]. */
    suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult> =
        agent.withCurrentUser { BlockPlayerOperation(agent, playerId)(it) }

    /** Unblocks [playerId]. */
    suspend fun unblockPlayer(playerId: String): NetflixResult<SocialOperationResult> =
        agent.withCurrentUser { UnblockPlayerOperation(agent, playerId)(it) }

    /** Loads the player [playerId] from the server. */
    suspend fun fetchPlayer(playerId: String): NetflixResult<SocialPlayer> =
        agent.withCurrentUser {
            PlayerDetailsFetcher(agent.appContext, agent.userAgent, agent.socialDb, agent.socialNetwork).fetch(playerId)
        }

    /** Looks a player up by handle. */
    suspend fun findPlayerByHandle(handle: String): NetflixResult<SocialPlayer?> =
        agent.withCurrentUser { agent.fetchPlayerByHandle(handle, it) }

    /** Fetches and stores the friends list. */
    suspend fun loadFriends(): NetflixResult<List<SocialPlayer>> =
        agent.withCurrentUser { agent.fetchFriends(it) }

    /** Fetches and stores the suggested friends. */
    suspend fun loadSuggestedFriends(): NetflixResult<List<SocialPlayer>> =
        agent.withCurrentUser { agent.fetchSuggestedFriends(it) }

    /**
     * Counts only players whose status is Available, not every connected player.
     */
    override fun getAvailableFriendsCount(): Flow<Int> = CountFlow(agent.connectedPlayersFlow().map { entries -> entries.map { it.toUiModel() } })

    override suspend fun fetchOnlineVisibilitySetting(): NetflixResult<OnlineVisibilitySetting> {
        val result = agent.fetchGamePresence()

        // Mapped data wins. Data that toVisibilitySetting cannot map falls through to the error, and
        // with no usable data and no error the result is error -1.
        return result.data?.let { res ->
            res.toVisibilitySetting()?.let { online ->
                NetflixResult.withData(online)
            }
        } ?: result.error?.let {
            NetflixResult.withError(it)
        } ?: NetflixResult.withError(-1)
    }

    override fun getCachedOnlineVisibilitySetting(): OnlineVisibilitySetting? {
        val type = agent.getGamePresence()
        // Null before the first fetch, and when the reported scope has no setting.
        return type?.toVisibilitySetting()
    }

    suspend fun setOnlineVisibilitySetting(visibilitySetting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult> {
        // Exhaustive when, so a new OnlineVisibilitySetting value will not compile until it is
        // mapped here.
        val scope = when(visibilitySetting) {
            OnlineVisibilitySetting.ONLY_ME -> ScopeType.YOU
            OnlineVisibilitySetting.ONLY_FRIENDS -> ScopeType.FRIENDS
        }

        return agent.withCurrentUser { SetConfigLambda(scope, agent)(it) }
    }

    /**
     * Counts every incoming invite; unlike getAvailableFriendsCount, no status filter applies.
     */
    override fun getInvitesCount(): Flow<Int> = ListSizeFlow(agent.incomingInvitesFlow())

    /** Refreshes the social lists, as the agent does on init. */
    override suspend fun fetchSocials() {
        agent.refreshSocial("fetchSocials")
    }

    /** The visibility that a presence scope stands for; null for a scope the SDK doesn't know. */
    private fun ScopeType.toVisibilitySetting(): OnlineVisibilitySetting? = when (this) {
        ScopeType.YOU -> OnlineVisibilitySetting.ONLY_ME
        ScopeType.FRIENDS -> OnlineVisibilitySetting.ONLY_FRIENDS
        else -> null
    }

    /** The invite notifications still to show for the current player, each time they change; empty without a player. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeSocialNotifications(): Flow<List<SocialNotificationData>> =
        flow { emit(agent.getCurrentPlayerId()) }.flatMapConcat { playerId ->
            if (playerId == null) flowOf(emptyList()) else agent.socialDb.observeNotifications(playerId)
        }

    /** The invite notifications still to show for the current player; empty without a player. */
    suspend fun fetchSocialNotifications(): List<SocialNotificationData> {
        val playerId = agent.getCurrentPlayerId() ?: return emptyList()
        return agent.socialDb.refreshNotifications(playerId)
    }

    /** Marks [notifications] as shown for the current player. */
    suspend fun markNotificationsSeen(notifications: List<SocialNotificationData>) {
        val playerId = agent.getCurrentPlayerId() ?: return
        agent.socialDb.onNotified(playerId, notifications)
    }
}
