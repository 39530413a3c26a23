package com.netflix.nfgsdk.internal.session

import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameResult
import com.netflix.mediaclient.service.webclient.model.leafs.game.TraceableStatus
import com.netflix.mediaclient.util.EncryptedPrefs
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Session agent: starts a game play session when the platform starts it; CL events carry its id
 * so the backend can group them.
 */
class Session2(context: PlatformClientContext, dependencies: List<*>) :
    AgentBase(context, dependencies, Dispatchers.IO), SessionAgent {

    @Volatile
    var sessionId: String? = null
        private set

    private val _sessionState = MutableStateFlow<String?>(null)

    /** The id of the running game play session, null until the agent has started it. */
    val sessionState: StateFlow<String?> = _sessionState.asStateFlow()

    override fun sessionId(): String? = sessionId

    /** Reports gameplay start/stop and heartbeats of this session; built once the user agent is there. */
    private var gameSessionTracker: GameSessionTracker? = null

    /** Checks the player's NGP access for this session; built once the user agent is there. */
    @Volatile
    internal var authChecker: AuthChecker? = null
        private set

    /** Asks the server whether the player may play now; without a user agent, the player is not signed in. */
    suspend fun checkNgpAccess(requestId: String): GameResult =
        authChecker?.checkAuthentication(requestId) ?: TraceableStatus(AppHolder.USER_NOT_SIGNED_IN)

    override fun startAgent() {
        sessionId = UUID.randomUUID().toString()
        NetflixPlatformProvider.gamePlaySessionId = sessionId
        _sessionState.value = sessionId
        val userAgent = agentRegistry.getAgent(UserAgent::class.java)
        if (userAgent != null) {
            val timer = SessionTimer()
            val info = SessionInfo(sessionId, timer, SessionInfo.Automation(clientContext.applicationContext))
            gameSessionTracker = GameSessionTracker(agentRegistry, info, timer)
            val appContext = clientContext.applicationContext
            authChecker = AuthChecker(
                clientContext, userAgent, info,
                PrefsLazyHolder(lazy { EncryptedPrefs(appContext) }), SessionContext(appContext),
            )
        }
        initCompleted(AppHolder.OK)
    }
}
