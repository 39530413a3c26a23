/*
 * Logs app and gameplay lifecycle events for one game session and keeps a repeating heartbeat on
 * the agent registry's handler thread. Construction reads the profile and foreground state, starts
 * gameplay when both hold, posts the first heartbeat and logs the initial app state. After that
 * the inner activity listener drives control. Coming to the foreground starts gameplay if the
 * profile is activated and play is not already running, and going to the background stops it.
 * startGameplay and stopGameplay share the SessionInfo timing fields and the gamePlaying flag,
 * which keeps foreground from starting play twice.
 */
package com.netflix.nfgsdk.internal.session

import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.AppHeartbeat
import com.netflix.cl.model.event.discrete.game.AppStateChanged
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.cl.model.game.AppStateType
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.mediaclient.util.ServerClock
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.service.AgentHost
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.nfgsdk.internal.automation.AutomationEvent
import com.netflix.nfgsdk.internal.automation.EventSink
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tracks application and game lifecycle events for a game session.
 *
 * Monitors when the app moves between foreground and background.
 * Logs heartbeat events every 60 seconds while the app is in the foreground.
 * Starts and stops a game's play tracking based on user and app state.
 * Publishes game play automation events when enabled.
 * Detects when the player has changed.
 */
internal class GameSessionTracker(
    agentHost: AgentHost,
    private val sessionInfo: SessionInfo,
    private val sessionTimer: SessionTimer,
) {

    /**
     * Bound to the registry's handler thread looper in init, so posted heartbeats run on that
     * thread.
     */
    private val handler: Handler
    private val activityTracker: ActivityTracker
    @JvmField
    internal var userAgent: UserAgent

    /**
     * Set only from the profile state at construction here; the foreground and background
     * callbacks read the live state and only log this value.
     */
    @JvmField
    internal var isProfileActive = false

    /** Netflix UI is over the game (set by the Netflix UI listener, [GameSessionUiCallback]). */
    @JvmField
    internal var isStarted = false

    /**
     * Snapshot taken at construction; later foreground checks query activityTracker directly.
     */
    private var isAppForegrounded: Boolean = false
    /**
     * One shared instance, so removeCallbacks in sendHeartbeat can cancel a pending post before a
     * new one is scheduled.
     */
    private val heartbeatRunnable = Runnable { sendHeartbeat() }

    /**
     * Set only by init in this class, when play starts during construction.
     */
    @JvmField
    internal val gameStarted = AtomicBoolean(false)

    /**
     * True between startGameplay and stopGameplay; foreground reads it to avoid starting gameplay
     * twice.
     */
    @JvmField
    internal val gamePlaying = AtomicBoolean(false)

    init {
        val uiCallback = GameSessionUiCallback()
        val agentRegistry = agentHost as AgentRegistry
        // The !! throws during construction if no UserAgent is registered.
        userAgent = agentRegistry.getAgent(UserAgent::class.java)!!
        handler = Handler(agentRegistry.handlerThread.looper)
        activityTracker = agentRegistry.activityTracker

        // listen for the app moving between foreground and background
        if (!activityTracker.listeners.contains(uiCallback)) {
            // Registers the inner listener that calls startGameplay and stopGameplay on foreground
            // and background.
            activityTracker.listeners.add(uiCallback)
        }
        // and for Netflix UI coming over the game and going away
        activityTracker.uiListeners.add(com.netflix.nfgsdk.internal.session.GameSessionUiCallback(this))

        // set the flag based on the current state
        isProfileActive = userAgent.isCurrentProfileActivated()
        isAppForegrounded = activityTracker.hasStartedActivities()

        // start the session only when the user is in the game
        Log.debugFormat(
            "nf_gameSession_logging",
            "User signed in: %b, app in foreground: %b",
            isProfileActive,
            isAppForegrounded
        )
        // Example: a signed-in profile with the app already on screen starts gameplay here; if
        // either is false, gameplay waits for the next foreground callback.
        if (isProfileActive && isAppForegrounded) {
            Log.debug(
                "nf_gameSession_logging",
                "SDK started:: Game started for logging purpose"
            )
            gameStarted.set(true)
            startGameplay("reportInitState")
        }
        // The first heartbeat is posted regardless of state; if the app is backgrounded it sends
        // nothing and stops, and the foreground callback posts it again.
        handler.post(heartbeatRunnable)

        val appStateType: AppStateType =
            if (activityTracker.hasStartedActivities()) AppStateType.foregrounded
            else AppStateType.backgrounded
        // Logs the starting state, with none recorded as the previous state.
        Logger.INSTANCE.logEvent(
            AppStateChanged(
                sessionInfo.sessionId,
                appStateType,
                AppStateType.none
            )
        )
    }

    /**
     * Sends the app heartbeat and, for a running session, the game heartbeat; reschedules itself
     * while the app is in the foreground.
     */
    fun sendHeartbeat() {
        // Cancelling first keeps a single chain: without it, a foreground post while a delayed
        // heartbeat is pending would run two loops.
        handler.removeCallbacks(heartbeatRunnable)
        if (activityTracker.hasStartedActivities()) {
            Logger.INSTANCE.logEvent(AppHeartbeat())

            val logger = Logger.INSTANCE
            val sessionInfo = sessionInfo
            val duration = sessionInfo.duration
            val sessionId = sessionInfo.sessionId
            // The app heartbeat above is sent whenever activities are started; the game heartbeat
            // also needs a positive duration and a session id, so a duration of 0 only logs the
            // skip.
            if (duration > 0 && sessionId != null) {
                val gameHeartbeat = GameHeartbeat(duration, sessionId)
                logger.logPriorityEvent(gameHeartbeat, "games/lifecycleevents")
                // Gameplay events for automation
                sessionInfo.automation.apply {
                    if (isEnabled) {
                        val gameEventJson = gameHeartbeat.toJSONObject()
                        Log.debugFormat(
                            "nf_game_play_state_automation",
                            "putting %s",
                            gameEventJson
                        )
                        EventSink.logEvent2(
                            context, AutomationEvent.GAME_PLAY_EVENT_HEARTBEAT.eventName, gameEventJson.toString()
                        )
                    }
                }

                Log.debug("nf_game_play", "heartbeat - sessionId: $sessionId, duration: $duration")
            } else {
                Log.debug("nf_game_play", "heartbeat - skip - sessionId: $sessionId, duration: $duration")
            }
            // Rescheduled only inside the foreground branch, 60,000 ms later; when no activity is
            // started the loop ends here until foreground posts again.
            handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS)
        }
    }

    /**
     * Logs a gameplay stop event. Resets internal state and flags to end tracking.
     */
    fun stopGameplay(reason: String) {
        Log.debugFormat(
            "nf_gameSession_logging",
            "%s:: Game stopped for logging purpose...",
            reason
        )

        // report when play ends
        val sessionInfo = sessionInfo
        val sessionId = sessionInfo.sessionId
        Log.debug("nf_game_play", "stop -  sessionId: $sessionId, duration: ${sessionInfo.duration}")
        val timer = sessionInfo.timer
        // The end is stamped with server time, the same clock startGameplay uses for the start
        // mark.
        timer.endElapsedRealtime = ServerClock.getServerTimeMillis()
        val gameplayStop = GameplayStop(sessionInfo.duration, sessionId)
        Logger.INSTANCE.logPriorityEvent(gameplayStop, "games/lifecycleevents")
        sessionInfo.automation.apply {
            if (isEnabled) {
                val gameEventJson = gameplayStop.toJSONObject()
                Log.debugFormat(
                    "nf_game_play_state_automation",
                    "putting  %s",
                    gameEventJson
                )
                EventSink.logEvent2(
                    context, AutomationEvent.GAME_PLAY_EVENT_STOP.eventName, gameEventJson.toString()
                )
            }
        }
        // The duration is read into accumulatedDuration while the start mark is still set; the
        // start mark is then cleared to 0.
        sessionInfo.accumulatedDuration = sessionInfo.duration
        sessionInfo.startElapsedRealtime = 0L
        gamePlaying.set(false)
    }

    /**
     * Logging the start of the game
     */
    fun startGameplay(reason: String) {
        Log.debugFormat(
            "nf_gameSession_logging",
            "%s:: Game started for logging purpose...",
            reason
        )
        val sessionInfo = sessionInfo
        val automation = sessionInfo.automation

        // Automation event logging can be switched on through prefs
        if (!DeviceUtil.tabletFlag) {
            // Automation can only be switched on here, when tabletFlag is false and the stored
            // value is exactly the string true; a null or other value leaves the current setting.
            PrefsUtils.getString2(
                automation.context,
                "log_game_play_events",
                null
            )?.let { prefs ->
                if (prefs == "true") {
                    automation.isEnabled = true
                }
            }
        }
        // Clears the end mark from any previous stop and starts a new interval at the current
        // server time.
        sessionInfo.timer.endElapsedRealtime = 0L
        sessionInfo.startElapsedRealtime = ServerClock.getServerTimeMillis()
        val sessionId = sessionInfo.sessionId
        if (!StringUtils2.equalsNullSafe(sessionInfo.sessionId, sessionId)) {
            sessionInfo.accumulatedDuration = 0L
        }

        // report when play starts
        val gameplayStart = GameplayStart(sessionId)
        Logger.INSTANCE.logPriorityEvent(gameplayStart, "games/lifecycleevents")
        sessionInfo.automation.apply {
            if (isEnabled) {
                val gameEventJson = gameplayStart.toJSONObject()
                Log.debugFormat(
                    "nf_game_play_state_automation",
                    "putting  start %s",
                    gameEventJson
                )
                EventSink.logEvent2(
                    context, AutomationEvent.GAME_PLAY_EVENT_START.eventName, gameEventJson.toString()
                )
            }
        }
        Log.debug("nf_game_play", "start - sessionId: $sessionId, duration: ${sessionInfo.duration}")
        sessionTimer.start()
        // Set after the start event, so a later foreground sees play running and does not call
        // startGameplay again.
        gamePlaying.set(true)
    }

    /**
     * Starts gameplay when the app comes to the foreground and stops it when the app goes to the
     * background.
     */
    private inner class GameSessionUiCallback : ActivityTracker.UIListener {

        override fun foreground() {
            // An inactive profile skips starting gameplay, but the heartbeat is still reposted
            // below.
            val currentProfileStatus = userAgent.isCurrentProfileActivated()
            Log.debug(
                "nf_gameSession_logging",
                " current profile status: $currentProfileStatus"
            )
            Log.debug(
                "nf_gameSession_logging",
                " isProfileActive = $isProfileActive"
            )
            if (currentProfileStatus) {
                if (!gamePlaying.get()) {
                    Log.debug(
                        "nf_gameSession_logging",
                        "starting session since we are at the foreground"
                    )
                    startGameplay("foreground")
                } else {
                    Log.debug(
                        "nf_gameSession_logging",
                        "foreground - game is already playing"
                    )
                }
            }
            // Reposting restarts the heartbeat loop, which stops while no activities are started.
            handler.post(heartbeatRunnable)
        }

        override fun background() {
            val currentProfileStatus = userAgent.isCurrentProfileActivated()
            Log.debug(
                "nf_gameSession_logging",
                " background current profile status: $currentProfileStatus"
            )
            Log.debug(
                "nf_gameSession_logging",
                " background isProfileActive = $isProfileActive"
            )

            // Stops unconditionally, regardless of profile state or whether gameplay was running.
            stopGameplay("background")
        }
    }

    companion object {
        /**
         * 60 seconds, i.e. 60,000 ms between heartbeats.
         */
        private val HEARTBEAT_INTERVAL_MS = TimeUnit.SECONDS.toMillis(60)

        @JvmStatic
        fun hasPlayerChanged(playerAccessEvent: PlayerAccessEvent?): Boolean {
            if (playerAccessEvent == null) { return false }
            val previousPlayerId = playerAccessEvent.previous?.getPlayerId()
            val currentPlayerId = playerAccessEvent.current?.getPlayerId()
            // True only when both ids are known and differ: previous p1 and current p2 give true,
            // while p1 and null, or p1 and p1, give false.
            return previousPlayerId != null && currentPlayerId != null && previousPlayerId != currentPlayerId
        }
    }
}
