/*
 * Decides whether the player may enter the game and turns that decision into UI flows and logged
 * events. A check takes checkMutex, initializes the platform again, and only if that succeeds
 * builds a fresh access workflow from the current game session. The outcome is kept in lastResult,
 * which resetLastCheckAccessResult sets back to the not-ready value under the same lock.
 * handleCheckAccessResult routes a result's state either to the UI flow controller or to menu
 * coroutines on the main thread. Construction locks initMutex and launches ForegroundListenerSetup
 * on the IO dispatcher, releasing the lock once that finishes or throws.
 */
package com.netflix.games.player.access

import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.ActivityWaiter
import com.netflix.games.player.access.automation.AutomationEventHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserState
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.nfgsdk.internal.CheckAccessWorkflowFactory
import com.netflix.nfgsdk.internal.CheckAccessWorkflowFactoryImpl
import com.netflix.nfgsdk.internal.EventManager
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.session.Session2
import com.netflix.nfgsdk.internal.session.SessionAgent
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class AccessServiceImpl internal constructor(
    internal val netflixPlatform: NetflixPlatform,
    internal val gameAppContext: GameAppContext,
    internal val userAgent: UserAgent,
    private val postLoginNavigationManager: UserState,
    internal val clLogger: ClLogger,
) : CoroutineScope {
    /**
     * Coroutines launched from this instance, including the one in init, run on the IO dispatcher
     * unless they switch context.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    private val checkAccessWorkflowFactory: CheckAccessWorkflowFactory = CheckAccessWorkflowFactoryImpl()
    internal val eventManager: EventManager = EventManager(gameAppContext, netflixPlatform)
    internal var needsSdkStateInit = true
    internal var gameSession: SessionAgent? = null
    internal var lastAccessEvent: PlayerAccessEvent = PlayerAccessEvent(null, null)
    internal val stateManager: ActivityTracker = (netflixPlatform.getAgentRegistry() as AgentRegistry).activityTracker
    internal val accessObserver = ActivityWaiter(stateManager)
    /**
     * Starts as NOT_READY with an internal-error status and is overwritten by every
     * checkPlayerAccess.
     */
    internal var lastResult: CheckAccessResult = notReadyResult()
    /**
     * Serializes checkPlayerAccess and resetLastCheckAccessResult, so only one of them writes
     * lastResult at a time.
     */
    private val checkMutex = Mutex()
    internal val initMutex = Mutex()

    init {
        val tag = "nf_AccessServiceImpl"
        Log.debug(tag, "init")
        if (!DeviceUtil.isReleaseBuild) {
            val handler = AutomationEventHandler(gameAppContext.applicationContext)
            gameAppContext.eventDispatcher.handlers.add(handler)
            // a newly registered handler gets the latest known access event right away
            if (lastAccessEvent.current != null || lastAccessEvent.previous != null) {
                handler.onPlayerAccessChanged(lastAccessEvent)
            }
        }
        // netflixPlatform.initialize is called here once and again on every checkPlayerAccess, so
        // it runs more than once per instance. The lock is taken here, before the game's first
        // request can queue for it, so a request waits for this first check's result.
        initMutex.tryLock()
        launch {
            try {
                ForegroundListenerSetup(this@AccessServiceImpl)()
            } finally {
                initMutex.unlock()
            }
        }
    }

    companion object
    {
        // The auth, error and profiles gate activity names, held in the companion so every
        // instance shares one list.
        val blockingActivities = listOf(
            NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity,
            NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity,
            NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity
        )
    }

    /**
     * Runs under checkMutex, so concurrent callers queue up and each gets the result of its own
     * check. If platform initialization fails, the workflow is skipped and the failing init Status
     * is returned inside a SHOW_ERROR result. In either case the result is stored in lastResult
     * before the lock is released.
     */
    internal suspend fun checkPlayerAccess(accessPoint: String): CheckAccessResult = checkMutex.withLock {
        val initStatus = initPlatform()
        val checkResult = if (initStatus.isSucceeded()) {
            doCheckAccess(accessPoint)
        } else {
            CheckAccessResult(AccessState.SHOW_ERROR, initStatus)
        }
        lastResult = checkResult
        lastResult
    }

    /**
     * Maps a result's state to the next UI step. shouldShowUI only gates the menu coroutines that
     * run on the main thread; the login, profile gate, error and mode-enabled menu flows are
     * completed regardless of it.
     */
    internal suspend fun handleCheckAccessResult(result: CheckAccessResult, shouldShowUI: Boolean) {
        val tag  = "nf_AccessServiceImpl"
        when (result.state) {
            AccessState.READY -> {
                Log.verbose(tag, "handleCheckAccessResult state ${result.state.name} nothing to show, return player access.")
                if (shouldShowUI) {
                    withContext(Dispatchers.Main) {
                        MenuRefreshCoroutine(this@AccessServiceImpl)()
                    }
                }
            }
            AccessState.REQUEST_LOGIN,
            AccessState.REQUEST_PASSWORD-> {
                Log.verbose(tag, "handleCheckAccessResult ${result.state}")
                gameAppContext.uiFlowController.completeLoginPasswordUIFlow()
            }
            AccessState.REQUEST_PROFILE_GATE -> {
                // A result without a reason still opens the profile gate, using
                // ProfileGateReason.unknown.
                val reason = result.profileGateReason ?: ProfileGateReason.unknown
                Log.verbose(tag, "handleCheckAccessResult SHOW_PROFILE_GATE reason $reason")
                gameAppContext.uiFlowController.completeShowProfileGateFlow(reason)
            }
            AccessState.SHOW_HOME_GAMES -> {
                // With primary mode on, the home menu flow is completed even when shouldShowUI is
                // false; otherwise the menu is reset only if UI may be shown.
                if (postLoginNavigationManager.isPrimaryModeEnabled) {
                    gameAppContext.uiFlowController.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
                }else if (shouldShowUI) {
                    withContext(Dispatchers.Main) {
                        MenuResetCoroutine(this@AccessServiceImpl)()
                    }
                }
            }
            AccessState.SHOW_DISCOVERY_PROFILE_GATE -> {
                // Same pattern as SHOW_HOME_GAMES, but keyed on secondary mode and restoring the
                // menu rather than resetting it.
                if (postLoginNavigationManager.isSecondaryModeEnabled) {
                    gameAppContext.uiFlowController.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
                } else if (shouldShowUI) {
                    withContext(Dispatchers.Main) {
                        MenuRestoreCoroutine(this@AccessServiceImpl)()
                    }
                }
            }
            else -> {
                Log.verbose(tag, "handleCheckAccessResult ${result.state} status=${result.status}")
                gameAppContext.uiFlowController.completeCheckPlayerAccessErrorFlow(result.status)
            }
        }
    }


    /**
     * Builds a new workflow on each call, with its own random trace id. gameSession must already
     * be set, because the non-null assertion throws NullPointerException when it is null.
     */
    private suspend fun doCheckAccess(accessPoint: String): CheckAccessResult {
        val tag = "nf_AccessServiceImpl"
        Log.verbose(tag, "doCheckAccess [$accessPoint] start")
        val traceId = UUID.randomUUID().toString()
        val workflow = checkAccessWorkflowFactory.create(
            gameAppContext,
            netflixPlatform,
            userAgent,
            clLogger,
            postLoginNavigationManager,
            gameSession!!,
            traceId
        )
        val result = workflow.checkPlayerAccess()
        Log.verbose(tag, "doCheckAccess [$accessPoint] end result $result")
        return result
    }

    internal suspend fun initPlatform(): Status {
        val tag = "nf_AccessServiceImpl"
        Log.debug(tag, "initPlatform")
        // suspendCoroutine keeps the caller suspended until the continuation handed to
        // InitializationCallback is resumed, which turns the callback-style initialize into a
        // Status return value.
        return suspendCoroutine { continuation ->
            val callback = InitializationCallback(this, continuation)
            netflixPlatform.initialize(callback)
        }
    }

    /**
     * Logs the end of an access request as a NetflixUiEnd event for a Netflix game or as a
     * RequestPlayerAccessEnd event otherwise, with identical fields. For example, a null result
     * maps to the game UI view, errorCode becomes the string "null" because toString is called on
     * a null value, and errorReason stays null.
     */
    internal fun sendAccessEvent(result: CheckAccessResult?, accessStart: Long, traceId: String, isNetflixGame: Boolean) {
        val view = when (result?.state) {
            AccessState.REQUEST_LOGIN -> AppView.login
            AccessState.REQUEST_PROFILE_GATE -> AppView.profilesGate
            AccessState.SHOW_ERROR -> AppView.errorDialog
            AccessState.REQUEST_PASSWORD -> AppView.login
            null, AccessState.READY -> AppView.netflixGameUi
            AccessState.SHOW_HOME_GAMES -> AppView.netflixGameMenu
            AccessState.SHOW_DISCOVERY_PROFILE_GATE -> AppView.netflixGameMenu
            AccessState.NOT_READY -> AppView.errorDialog
            else -> AppView.errorDialog
        }
        val errorCode = result?.status?.statusCode?.value.toString()
        val errorReason = result?.status?.statusCode?.name
        // sessionId is null when no game session has been set.
        val sessionId = gameSession?.let { (it as Session2).sessionId }
        if (isNetflixGame) {
            clLogger.logEvent(
                NetflixUiEnd(
                    view,
                    null,
                    false,
                    1L,
                    errorCode,
                    errorReason,
                    accessStart,
                    traceId,
                    sessionId
                )
            )
        } else {
            clLogger.logEvent(
                RequestPlayerAccessEnd(
                    view,
                    null,
                    false,
                    1L,
                    errorCode,
                    errorReason,
                    accessStart,
                    traceId,
                    sessionId
                )
            )
        }
    }

    /**
     * Takes checkMutex, so a reset issued during a running check waits for it, then overwrites
     * that check's stored result with the not-ready value.
     */
    internal suspend fun resetLastCheckAccessResult() = checkMutex.withLock {
        val tag = "nf_AccessServiceImpl"
        Log.debug(tag, "resetLastCheckAccessResult")
        lastResult = notReadyResult()
    }
}
