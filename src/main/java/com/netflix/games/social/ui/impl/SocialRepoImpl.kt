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
internal class SocialRepoImpl(
    private val socialUiAgent: SocialUiAgentImpl,
    private val sdkConfigAgent: ConfigAgent,
    private val userAgent: UserAgent
) : SocialRepo {

    // Cached after the first successful lookup.
    private var favValue: Int? = null

    override suspend fun updatePlayerData(playerData: ReportPlayerData) {
        return socialUiAgent.withCurrentUser {
            updateGameSettings(playerData)
        }
    }

    override suspend fun createWebViewAutoLoginToken(): WebViewToken {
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
    override suspend fun fetchFav(): Int? {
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

    override suspend fun sendRequest(avatarKey: String) {
        return socialUiAgent.withCurrentUser {
            sendSocialRequest(avatarKey)
        }
    }

    override suspend fun removeRequest(avatarKey: String) {
        return socialUiAgent.withCurrentUser {
            removeSocialRequest(avatarKey)
        }
    }

    override suspend fun cancelAction(avatarKey: String) {
        return socialUiAgent.withCurrentUser {
            cancelSocialRequest(avatarKey)
        }
    }

    override suspend fun createSession(avatarKey: String) {
        return socialUiAgent.withCurrentUser {
            sendSessionInvite(avatarKey)
        }
    }

    override suspend fun removeSession(avatarKey: String) {
        return socialUiAgent.withCurrentUser {
            removeSessionInvite(avatarKey)
        }
    }

    override suspend fun confirmSession(avatarKey: String) {
        return socialUiAgent.withCurrentUser {
            acceptSessionInvite(avatarKey)
        }
    }

    override suspend fun cancelSession(avatarKey: String) {
        return socialUiAgent.withCurrentUser {
            rejectSessionInvite(avatarKey)
        }
    }

    override suspend fun cancelSessionRequest(sessionId: String) {
        return socialUiAgent.withCurrentUser {
            cancelSession(sessionId)
        }
    }

    /**
     * Counts only players whose status is Available, not every connected player.
     */
    override fun observeConnectCount(): Flow<Int> = CountFlow(socialUiAgent.connectedPlayersFlow())

    override suspend fun fetchGamePresence(): NetflixResult<OnlineVisibilitySetting> {
        val result = socialUiAgent.fetchGamePresence()

        // Mapped data wins. Data that fromScopeType cannot map falls through to the error, and
        // with no usable data and no error the result is error -1.
        return result.data?.let { res ->
            OnlineVisibilitySetting.fromScopeType(res)?.let { online ->
                NetflixResult.withData(online)
            }
        } ?: result.error?.let {
            NetflixResult.withError(it)
        } ?: NetflixResult.withError(-1)
    }

    override fun getGamePresence(): OnlineVisibilitySetting? {
        val type = socialUiAgent.getGamePresence()
        // Null when fromScopeType has no match for the reported scope.
        return type.let { res ->
            OnlineVisibilitySetting.fromScopeType(res)
        }
    }

    override suspend fun observe(): Any {
        return socialUiAgent.withCurrentUser {
            incomingInvitesFlow()
        }
    }

    override suspend fun fetch() {

        return socialUiAgent.withCurrentUser {
            fetchSessionInvites()
        }
    }

    override suspend fun setOnlineVisibilitySetting(visibilitySetting: OnlineVisibilitySetting) {
        // Exhaustive when, so a new OnlineVisibilitySetting value will not compile until it is
        // mapped here.
        val scope = when(visibilitySetting) {
            OnlineVisibilitySetting.YOU -> ScopeType.YOU
            OnlineVisibilitySetting.FRIENDS -> ScopeType.FRIENDS
        }

        return socialUiAgent.withCurrentUser{
            updateGamePresence(scope)
        }
    }

    override suspend fun observe2(): Any {
        return socialUiAgent.withCurrentUser {
            suggestedPlayersFlow()
        }
    }

    override suspend fun fetch2() {
        return socialUiAgent.withCurrentUser {
            fetchSocialFeed()
        }
    }

    /**
     * Counts every incoming invite; unlike observeConnectCount, no status filter applies.
     */
    override fun observeCount(): Flow<Int> = ListSizeFlow(socialUiAgent.incomingInvitesFlow())

}
