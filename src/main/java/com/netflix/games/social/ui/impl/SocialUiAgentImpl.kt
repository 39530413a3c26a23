/*
 * Coordinates a game's social features. It holds the user agent, social database, network client
 * and shared web view, and when features are enabled, doInit wires them together, registers a
 * user-state listener and starts background refreshes. The blocked, invited, connected and
 * suggested lists are exposed as flows that observe the social database for the current player id,
 * so the UI sees each change a sync writes. refreshSocial runs the friend, invite and suggestion
 * syncs in turn under a mutex, and GraphQL calls made through executeGraphQl republish the stored
 * player list afterwards. The class is itself a coroutine scope on the IO dispatcher, so every
 * bare launch here runs on IO.
 */
package com.netflix.games.social.ui.impl

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConstants
import com.netflix.games.social.SocialPlayersPublisher
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.SocialNetwork
import com.netflix.games.social.network.SuggestedFriendsApi
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.games.social.ui.webview.SingletonWebView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.handlers.RequestIdGenerator
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.Setting
import com.netflix.nfgsdk.internal.graphql.data.type.ScopeType
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.cl.SocialEventContext
import com.netflix.games.social.handlers.FetchFeedHandler
import com.netflix.games.social.handlers.FriendsSync
import com.netflix.games.social.handlers.IncomingInvitesFetcher
import com.netflix.games.social.handlers.IncomingInvitesSync
import com.netflix.games.social.handlers.PlayerDetailsFetcher
import com.netflix.games.social.handlers.SuggestedFriendsOperation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** The files of the social agent's operations name the agent by its role. */
internal typealias SocialRepository = SocialUiAgentImpl

/**
 * The scope's context has no Job, so each launch here starts a root coroutine; they are not
 * cancelled together, and only refreshJob is ever cancelled explicitly.
 */
class SocialUiAgentImpl(
    val appContext: Context
) : CoroutineScope {

    val ioContext: CoroutineContext = Dispatchers.IO
    val mainContext: CoroutineContext = Dispatchers.Main

    /**
     * Returns the IO dispatcher on each read, so launch without an explicit context runs on IO.
     */
    override val coroutineContext: CoroutineContext
        get() = ioContext

    internal var isPending = false
    /**
     * Set at the end of the enabled branch of doInit, so the wiring there happens at most once
     * even if doInit is called again.
     */
    private var initDone = false
    /**
     * Public read, but only doInit writes it; relaunchWebviewWork checks it again on the main
     * thread before touching the web view.
     */
    var featuresEnabled = false
        private set

    /**
     * Keeps the refresh started by relaunchWebviewWork so that the next call can cancel it before
     * starting another.
     */
    private var refreshJob: Job? = null

    internal var userAgent: UserAgent? = null
    private var userStateListener: UserStatusHandler? = null

    /**
     * Written only by a successful fetchGamePresence; callers read it through getGamePresence,
     * which checks initialization first.
     */
    internal lateinit var gamePresence: ScopeType
    internal var webView: SingletonWebView? = null

    /**
     * Initializers run in declaration order: the listener must exist before the dispatcher that
     * wraps it, and the dispatcher before the database that reports to it.
     */
    private val socialListener = SocialEventContext(appContext)
    internal val socialEventProcessor = SocialEventDispatcher(socialListener, this)
    internal val socialDb = SocialDatabaseManager(appContext, socialEventProcessor)

    /**
     * Has its own SupervisorJob, so a failing child coroutine of this handler does not cancel its
     * siblings. Its agent, database and controller stay unset until doInit fills them in.
     */
    internal val nrtsEventHandler = SocialScope(
        appContext,
        Dispatchers.IO + SupervisorJob() + CoroutineName("SocialNrtsEventHandlerImpl")
    )
    /**
     * Receives the web bridge status stream that doInit collects when the UI experience is the web
     * view.
     */
    internal val presenceFlowSource: FlowCollector<BridgeStatus> = SocialWebViewStatusCollector(this)

    internal val socialNetwork = SocialNetwork()

    internal var uiExperience: SocialUiExperience? = null
    /**
     * Assigned only in the enabled branch of doInit; reading it before that throws.
     */
    internal lateinit var socialSubscriptionHandler: SocialSubscriptionHandler

    /** The shared social web view, created on first use. */
    internal val socialWebView: SingletonWebView
        get() = nrtsEventHandler.webViewLazy.value

    companion object {
        const val DEFAULT_FLAG = 0
        private const val TAG = "nf_socialUiAgentImpl"
    }

    /**
     * Reason strings passed to refreshSocial and subscribeTopics. They appear in logs and tell a
     * profile-change refresh from an init refresh.
     */
    internal val profileChangeSource = "onProfileChange"
    private val initSource = "onInit"

    /*
     * Flows.
     */

    /** Flow of the blocked players list */
    fun blockedFlow(): Flow<List<SocialPlayerEntry>> {
        // Each list flow waits for the user agent through asActivatedProfile, then switches to the
        // database observation for that relationship.
        return asActivatedProfile { currentUser ->
            blockedFlowFor(currentUser)
        }
    }

    /** Flow of the incoming invite list */
    fun incomingInvitesFlow(): Flow<List<SocialPlayerEntry>> {
        return asActivatedProfile { userAgent ->
            incomingInvitesFor(userAgent)
        }
    }

    /** Flow of the connected players list */
    fun connectedPlayersFlow(): Flow<List<SocialPlayerEntry>> {
        return asActivatedProfile { currentUser ->
            connectedFlowFor(currentUser)
        }
    }

    /** Flow of the suggested players list */
    fun suggestedPlayersFlow(): Flow<List<SocialPlayerEntry>> {
        return asActivatedProfile { currentUser ->
            suggestedFlowFor(currentUser)
        }
    }

    /**
     * Stores the agent, UI experience and flag on every call, even when features are off or init
     * already ran. Only the first enabled call does the one-time wiring below.
     */
    fun doInit(
        reason: String,
        userAgent: UserAgent,
        featuresEnabled: Boolean,
        uiExperience: SocialUiExperience
    ) {
        Log.d(TAG, "doInit reason: $reason $featuresEnabled init already done: $initDone")
        this.userAgent = userAgent
        this.uiExperience = uiExperience
        this.featuresEnabled = featuresEnabled
        // Runs before the feature check, so the shared constants follow the latest call even when
        // social features are disabled.
        SocialConstants.update(featuresEnabled, uiExperience)
        if (featuresEnabled && !initDone) {
            // The event handler gets the agent, database and this controller before the
            // subscription handler is built around it.
            nrtsEventHandler.connected = true
            nrtsEventHandler.userAgent = userAgent
            nrtsEventHandler.playerDatabase = socialDb
            nrtsEventHandler.socialController = this
            socialSubscriptionHandler = SocialSubscriptionHandler(
                userAgent,
                nrtsEventHandler,
                Dispatchers.IO + SupervisorJob() + CoroutineName("SocialSubscriptionHandlerImpl")
            )
            // collect webview status only if UI experience is webview
            if (SocialUiExperience.WEBVIEW == uiExperience) {
                // Collects on the main dispatcher, because the shared web view is created and used
                // on the main thread.
                MainScope().launch {
                    socialWebView.getSocialWebBridgeStatus().collect(presenceFlowSource)
                }
            }
            // With an inactive profile, presence, subscriptions and the web view are not set up
            // here; the database profile update, listener and refresh below still run.
            if (userAgent.isCurrentProfileActivated()) {
                val repo = userAgent.graphQLRepository
                // Keeps a repository that is already set, so repeated paths through doInit never
                // replace it.
                if (socialNetwork.graphQLRepository == null) {
                    socialNetwork.graphQLRepository = repo
                }
                launch {
                    fetchGamePresence()
                }
                socialSubscriptionHandler.subscribeTopics(initSource)
                Log.d(TAG, "current profile activated: setup social webview it'll init singleton webview")
                // Main context is needed because relaunchWebviewWork can start the web view.
                launch(mainContext) {
                    relaunchWebviewWork()
                }
            }

            launch {
                socialDb.updateProfile(userAgent.currentProfile)
            }
            // Registers the user-state listener at most once; later calls only log.
            if (userStateListener == null) {
                val repo = userAgent.graphQLRepository
                if (socialNetwork.graphQLRepository == null) {
                    socialNetwork.graphQLRepository = repo
                }
                Log.d(TAG, "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}")
                val listener = UserStatusHandler(this)
                userAgent.addListener(listener)
                userStateListener = listener
            } else {
                Log.d(TAG, "userAgent state listener already registered, ignore.")
            }
            launch {
                // Runs concurrently with the other launches above; if a refresh is already holding
                // the mutex, this one returns without syncing.
                refreshSocial(initSource)
            }
            // Each return of the game to the foreground refreshes the social lists again.
            launch { ForegroundRefreshListener(this@SocialUiAgentImpl).run() }
            // Set only after all wiring is launched, not after those coroutines finish.
            initDone = true
        } else {
            Log.d(TAG, "Social features are disabled")
        }
        Log.d(TAG, "doInit done")
    }

    /**
     * Emits the current player id only so that the inner flow starts after the platform's user
     * agent is ready; the id itself is ignored. With no stored agent the result is a single empty
     * list.
     */
    private fun asActivatedProfile(
        block: (UserAgent) -> Flow<List<SocialPlayerEntry>>
    ): Flow<List<SocialPlayerEntry>> {
        return flow { emit(getCurrentPlayerId()) }.flatMapConcat {
            userAgent?.let(block) ?: flowOf(emptyList())
        }
    }

    /**
     * Returns error code -3 when there is no current player id; the block runs only when an id was
     * found.
     */
    suspend fun <T> withCurrentUser(
        block: suspend (currentUser: UserAgent) -> NetflixResult<T>
    ): NetflixResult<T> {
        getCurrentPlayerId()
            ?: return NetflixResult.withError(-3)
        val currentUser = userAgent!!
        return block(currentUser)
    }

    /** Suspends until the platform (and so its user agent) has started, then reads the current player id. */
    suspend fun getCurrentPlayerId(): String? {
        // Returns null at once, without waiting, when doInit has not stored an agent yet.
        val currentUser = userAgent ?: return null
        NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        return currentUser.getCurrentPlayerId()
    }

    /**
     * Does nothing unless the UI experience is the web view. A refresh still running from an
     * earlier call is cancelled before a new profile-change refresh starts on the default
     * dispatcher.
     */
    fun relaunchWebviewWork() {
        if (uiExperience == SocialUiExperience.WEBVIEW) {
            refreshJob?.cancel()
            refreshJob =
                launch(Dispatchers.Default) {
                    refreshSocial(profileChangeSource)
                }
            // Failures while starting the web view are logged through this handler and do not
            // propagate.
            launch(
                CoroutineExceptionHandler { _, t ->
                    Log.e(TAG, "E while starting handshakeWorker; ignore", t)
                } + mainContext
            ) {
                if (!featuresEnabled) {
                    Log.d(TAG, "Features disabled")
                } else {
                    socialWebView.runOnMainThread()
                }
            }
        }
    }

    /**
     * Reads the settings list and keeps the scope of the entry whose id is "GAME_PRESENCE".
     * Without a repository the result is error -2; a failed fetch passes its own error on; if the
     * data has no such entry or it has no scope, the result is error -1.
     */
    suspend fun fetchGamePresence(): NetflixResult<ScopeType> {
        val repo = socialNetwork.graphQLRepository
        val result: NetflixResult<List<Setting>> = if (repo == null) {
            NetflixResult.withError(-2, null)
        } else {
            SuggestedFriendsApi(repo).fetchSuggestedFriends()
        }
        val data = result.data
        if (data != null) {
            val gamesToken = data.firstOrNull { it?.id == "GAME_PRESENCE" }
            // A matching setting with a null scope falls through to the error path below and
            // leaves gamePresence unchanged.
            gamesToken?.scope?.let { scope ->
                gamePresence = scope
                return NetflixResult.withData(scope)
            }
        }
        val error = result.error
        return if (error != null) {
            NetflixResult.withError(error)
        } else {
            NetflixResult.withError(-1)
        }
    }

    /** The presence scope last fetched, or null before the first fetch. */
    fun getGamePresence(): ScopeType? = if (::gamePresence.isInitialized) gamePresence else null

    /**
     * Loads every stored player of the current player and hands the list to both the event
     * listener and the shared publisher. It returns silently when the profile guid or player id is
     * missing.
     */
    internal suspend fun refreshSocialList() {
        val currentProfile = userAgent?.currentProfileGuid ?: return
        val currentPlayerId = userAgent?.getCurrentPlayerId() ?: return
        val values = socialDb.loadPlayers(currentPlayerId)
        socialListener.onPlayersLoaded(currentProfile, values)
        SocialPlayersPublisher.publish(values, currentPlayerId, "socialUiAgentImpl")
    }

    /**
     * Syncs the friend list for the current profile and player; it runs the sync only when both
     * the player id and the profile guid are present.
     */
    internal suspend fun syncPresence() {
        getCurrentPlayerId() ?: return
        val currentUser = userAgent
        // One request id is shared by the sync object and the worker run.
        val requestUuid = RequestIdGenerator.newRequestUuid()

        val friendsSync =
            FriendsSync(
                appContext,
                currentUser,
                socialDb,
                socialNetwork,
                requestUuid
            )
        val playerId = currentUser?.getCurrentPlayerId()
        val profileGuid = currentUser?.currentProfileGuid
        if (playerId != null && profileGuid != null) {
            friendsSync.runWorker(profileGuid, playerId, appContext, socialDb, socialNetwork, requestUuid)
        }
    }

    /**
     * Syncs incoming invites for the current player, or does nothing when there is no player id.
     */
    internal suspend fun syncPlayerDetails() {
        getCurrentPlayerId() ?: return
        val currentUser = userAgent
        IncomingInvitesFetcher(
            appContext,
            currentUser,
            socialDb,
            socialNetwork
        )
        val playerId = currentUser?.getCurrentPlayerId()
        if (playerId != null) {
            IncomingInvitesSync.syncIncomingInvites(playerId, appContext, socialDb, socialNetwork)
        }
    }

    /**
     * Runs the feed handler's worker for the current player with a new request id.
     */
    internal suspend fun syncFriendSuggestions() {
        getCurrentPlayerId() ?: return
        val currentUser = userAgent
        val suggestedFriendsOperation =
            FetchFeedHandler(
                appContext,
                currentUser,
                socialDb,
                socialNetwork,
                RequestIdGenerator.newRequestUuid()
            )
        val playerId = currentUser?.getCurrentPlayerId()
        if (playerId != null) {
            suggestedFriendsOperation.runWorker(playerId, appContext, socialDb, socialNetwork)
        }
    }

    /** Blocked list flow. */
    private fun blockedFlowFor(currentUser: UserAgent): Flow<List<SocialPlayerEntry>> {
        val agent = userAgent
        FetchFeedHandler(
            appContext,
            agent,
            socialDb,
            socialNetwork,
            RequestIdGenerator.newRequestUuid()
        )

        val currentPlayerId = agent?.getCurrentPlayerId()

        if (currentPlayerId != null) {
            val result = socialDb.observePlayersByRelationship(
                currentPlayerId,
                ConnectionState.BLOCKED
            )
            if (result != null) {
                return result
            }
        }
        return flowOf(emptyList())
    }

    /** Incoming invite list flow. */
    private fun incomingInvitesFor(
        currentUser: UserAgent
    ): Flow<List<SocialPlayerEntry>> {
        val agent = userAgent
        IncomingInvitesFetcher(
            appContext,
            agent,
            socialDb,
            socialNetwork
        )
        val currentPlayerId = agent?.getCurrentPlayerId()
        if (currentPlayerId != null) {
            val result =
                socialDb.observePlayersByRelationship(
                currentPlayerId,
                    ConnectionState.INCOMING_INVITE
                )
            if (result != null) {
                return result
            }
        }
        return flowOf(emptyList())
    }

    /** Connected player list flow. */
    private fun connectedFlowFor(
        currentUser: UserAgent
    ): Flow<List<SocialPlayerEntry>> {
        val agent = userAgent
        FriendsSync(
            appContext,
            agent,
            socialDb,
            socialNetwork,
            RequestIdGenerator.newRequestUuid()
        )
        val currentPlayerId = agent?.getCurrentPlayerId()
        if (currentPlayerId != null) {
            val result = socialDb.observePlayersByRelationship(
                currentPlayerId,
                ConnectionState.CONNECTED
            )
            if (result != null) {
                return result
            }
        }
        return flowOf(emptyList())
    }

    /** Suggested player list flow. */
    private fun suggestedFlowFor(
        currentUser: UserAgent
    ): Flow<List<SocialPlayerEntry>> {
        val agent = userAgent
        SuggestedFriendsOperation(
            appContext,
            agent,
            socialDb,
            socialNetwork
        )
        val currentPlayerId = agent?.getCurrentPlayerId()
        if (currentPlayerId != null) {
            val result =
                socialDb.observePlayersByRelationship(
                currentPlayerId,
                    ConnectionState.SUGGESTED
                )
            if (result != null) {
                return result
            }
        }
        return flowOf(emptyList())
    }

    /**
     * Runs the caller's request with the agent's repository and the query string. The same query
     * string is then passed as the source for the follow-up handling.
     */
    suspend fun <T> executeGraphQl(
        query: String,
        agent: UserAgent,
        block: suspend (GraphQLRepository, String) -> NetflixResult<T>,
        updateState: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit
    ): NetflixResult<T> {
        // need this res, to return the wrapped value.
        val graphQLResult =
            block(
                agent.graphQLRepository,
                query
            )
        return handleGraphQlResult(graphQLResult, query, agent, updateState)
    }

    /**
     * Returns the GraphQL result unchanged; the steps here only touch local state. A
     * player-details fetch happens only when the result has data and the agent has a player id.
     */
    suspend fun <T> handleGraphQlResult(
        graphQLResult: NetflixResult<T>,
        source: String,
        userAgent: UserAgent,
        sideEffect: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit
    ): NetflixResult<T> {
        if (graphQLResult.data != null) {
            val destPlayerId = userAgent.getCurrentPlayerId()
            if (destPlayerId != null) {
                val result =
                    PlayerDetailsFetcher(
                        appContext,
                        this.userAgent,
                        socialDb,
                        socialNetwork
                    ).fetch(source)
                if (result.error != null) {
                    val playerEntry = socialDb.findPlayer(destPlayerId, source)
                    if (playerEntry != null) {
                        // side effect
                        withContext(ioContext) { sideEffect(socialDb, playerEntry) }
                    }
                }
            }
        }
        // Runs whether or not the call returned data, so listeners get the stored list reloaded
        // after every GraphQL call.
        refreshSocialList()
        return graphQLResult
    }

    /**
     * Returns at once if another refresh holds the mutex, so an overlapping request is dropped
     * with a log line and not queued. Under the lock it runs friends, then invites, then
     * suggestions, then updates the stored profile, all only if a player id exists.
     */
    suspend fun refreshSocial(source: String) {
        if (refreshMutex.isLocked) {
            Log.d(TAG, "Social already refreshing, ignore. - reason: $source")
            return
        }
        Log.d(TAG, "Refresh social - reason $source")
        refreshMutex.withLock {
            val player = getCurrentPlayerId()
            if (player != null) {
                syncPresence()
                syncPlayerDetails()
                syncFriendSuggestions()

                val profile = userAgent?.currentProfile
                socialDb.updateProfile(profile)
            }
        }
    }

    /**
     * Set up with the other properties at construction, so it exists before any refreshSocial call
     * even though it is declared after that method.
     */
    private val refreshMutex: Mutex = Mutex()

    /** Stores the given social players for the current player. */
    suspend fun updateSocialPlayers(players: List<SocialPlayerEntry>) {
        // Drops the players without writing when there is no current player id.
        val currentPlayer = getCurrentPlayerId() ?: return
        socialDb.updatePlayers(
            currentPlayer,
            players
        )
    }

    /** Loads the stored social players of the current player. */
    suspend fun loadSocialPlayers(): List<SocialPlayerEntry> {
        // Returns an empty list when there is no current player id, so a caller cannot tell it
        // apart from a player with no stored entries.
        val currentUserId = getCurrentPlayerId() ?: return emptyList()
        return socialDb.loadPlayers(
            currentUserId
        )
    }
}
