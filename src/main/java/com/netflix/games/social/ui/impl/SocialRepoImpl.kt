package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewType
import com.netflix.nfgsdk.internal.graphql.data.type.ScopeType
import com.netflix.nfgsdk.internal.webview.network.WebViewToken
import com.netflix.nfgsdk.internal.webview.network.WebViewTokenRequest
import kotlinx.coroutines.flow.Flow

/**
 * Simple shim around existing Social functionality in SDK.
 */
class SocialRepoImpl(
    val agent: SocialUiAgentImpl,
    private val sdkConfigAgent: ConfigAgent,
    private val userAgent: UserAgent
) : SocialRepo {

    // Cached after the first successful lookup.
    private var favValue: Int? = null

    suspend fun updatePlayerData(playerData: ReportPlayerData) {
        return agent.withCurrentUser {
            updateGameSettings(playerData)
        }
    }

    suspend fun createWebViewAutoLoginToken(): WebViewToken {
        val request = WebViewTokenRequest(
            userAgent = userAgent,
            webViewType = WebViewType.WEBVIEW_MOBILE_GAME
        )
        val response = request.fetch()
        Log.debug("nf_MenuSettingsRepository", "createWebViewAutoLoginToken  Response $response")
        return response
    }

    /**
     * Only a non-null fav is cached, and nothing here resets it for the life of this instance.
     */
    suspend fun fetchFav(): Int? {
        // Read once into a local so the null check and the return see the same value.
        val cached = favValue
        if (cached != null) return cached
        // Throws ClassCastException unless sdkConfigAgent is a ConfigAgent2.
        val gameSummary = (sdkConfigAgent as ConfigAgent2).fetchCachedData()
        // A null summary is not cached, so the next call tries the lookup again.
        if (gameSummary != null) {
            val ans = gameSummary.fav()
            favValue = ans
            return ans
        }
        return null
    }

    suspend fun sendRequest(avatarKey: String) {
        return agent.withCurrentUser {
            sendSocialRequest(avatarKey)
        }
    }

    suspend fun removeRequest(avatarKey: String) {
        return agent.withCurrentUser {
            removeSocialRequest(avatarKey)
        }
    }

    suspend fun cancelAction(avatarKey: String) {
        return agent.withCurrentUser {
            cancelSocialRequest(avatarKey)
        }
    }

    suspend fun createSession(avatarKey: String) {
        return agent.withCurrentUser {
            sendSessionInvite(avatarKey)
        }
    }

    suspend fun removeSession(avatarKey: String) {
        return agent.withCurrentUser {
            removeSessionInvite(avatarKey)
        }
    }

    suspend fun confirmSession(avatarKey: String) {
        return agent.withCurrentUser {
            acceptSessionInvite(avatarKey)
        }
    }

    suspend fun cancelSession(avatarKey: String) {
        return agent.withCurrentUser {
            rejectSessionInvite(avatarKey)
        }
    }

    suspend fun cancelSessionRequest(sessionId: String) {
        return agent.withCurrentUser {
            cancelSession(sessionId)
        }
    }

    /**
     * Counts only players whose status is Available, not every connected player.
     */
    override fun getAvailableFriendsCount(): Flow<Int> = CountFlow(agent.connectedPlayersFlow())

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

    suspend fun observe(): Any {
        return agent.withCurrentUser {
            incomingInvitesFlow()
        }
    }

    suspend fun fetch() {

        return agent.withCurrentUser {
            fetchSessionInvites()
        }
    }

    suspend fun setOnlineVisibilitySetting(visibilitySetting: OnlineVisibilitySetting) {
        // Exhaustive when, so a new OnlineVisibilitySetting value will not compile until it is
        // mapped here.
        val scope = when(visibilitySetting) {
            OnlineVisibilitySetting.ONLY_ME -> ScopeType.YOU
            OnlineVisibilitySetting.ONLY_FRIENDS -> ScopeType.FRIENDS
        }

        return agent.withCurrentUser{
            updateGamePresence(scope)
        }
    }

    suspend fun observe2(): Any {
        return agent.withCurrentUser {
            suggestedPlayersFlow()
        }
    }

    suspend fun fetch2() {
        return agent.withCurrentUser {
            fetchSocialFeed()
        }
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
}
