package com.netflix.nfgsdk.internal.session

import android.content.Context
import com.netflix.mediaclient.util.ServerClock

/**
 * The game play session that [GameSessionTracker] reports: its id, how long the game has been
 * played in it (play periods end when the app goes to the background or Netflix UI comes over the
 * game), and whether its gameplay events also go to the automation event log.
 */
internal class SessionInfo(
    @Volatile var sessionId: String?,
    val timer: SessionTimer,
    val automation: Automation
) {
    /** Time played in the periods that have ended. */
    @Volatile
    var accumulatedDuration: Long = 0L

    /** When the running play period started; 0 while none runs. */
    @Volatile
    var startElapsedRealtime: Long = 0L

    /** Time played in this session, the running period up to now (or its end) included. */
    val duration: Long
        get() {
            val start = startElapsedRealtime
            if (start == 0L) return accumulatedDuration
            val end = timer.endElapsedRealtime.takeIf { it != 0L } ?: ServerClock.getServerTimeMillis()
            return accumulatedDuration + (end - start)
        }

    /** Gameplay events for test automation, switched on by the "log_game_play_events" pref. */
    class Automation(val context: Context) {
        @Volatile
        var isEnabled: Boolean = false
    }
}
