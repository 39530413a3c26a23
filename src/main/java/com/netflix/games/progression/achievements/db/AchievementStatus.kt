package com.netflix.games.progression.achievements.db

/**
 * Where a stored achievement is on its way from locked to unlocked and shown: an unlock made
 * offline (or not yet answered) waits in LOCKED_AWAIT_SERVER_UNLOCK until a sync sends it; the
 * server's confirmation moves it to UNLOCKED_NOTIFY_USER until the player has been shown it.
 */
enum class AchievementStatus {
    LOCKED,
    LOCKED_AWAIT_SERVER_UNLOCK,
    UNLOCKED_NOTIFY_USER,
    UNLOCKED_NOTIFIED;

    companion object {
        /** Unlocked on the server: nothing more to send for the unlock. */
        fun isFinal(state: AchievementStatus): Boolean = isUnlocked(state)

        fun isUnlocked(state: AchievementStatus): Boolean =
            state == UNLOCKED_NOTIFY_USER || state == UNLOCKED_NOTIFIED

        fun isLocked(state: AchievementStatus): Boolean = state == LOCKED

        /** Only a plain locked entry can be unlocked offline; a pending or done one stays. */
        fun isOfflineEligible(state: AchievementStatus): Boolean = state == LOCKED

        fun isAwaitingUnlock(state: AchievementStatus): Boolean = state == LOCKED_AWAIT_SERVER_UNLOCK
    }
}
