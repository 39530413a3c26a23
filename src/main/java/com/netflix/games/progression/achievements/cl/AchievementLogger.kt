/*
 * Turns achievement outcomes into CL events: each method builds one event object, hands it to
 * Logger.logEvent and attaches the gameplay session id from NetflixPlatformProvider. The two
 * overrides report the end of an unlock or a list request, while logDelayedDelivery and logError
 * are extra entry points outside AchievementCallbacks. Status values are sent by enum name. The
 * companion keeps its own lazily built XOR table, apart from the one in AchievementFailure.
 */
package com.netflix.games.progression.achievements.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError as AchievementErrorEvent
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

class AchievementLogger : AchievementCallbacks {
    /**
     * The action is always recorded as achievementUnlock, the Int time is widened to Long and the
     * names list becomes an array; a null requestUuid is passed through as is.
     */
    fun logDelayedDelivery(
        nowInMs: Int,
        responseCode: String,
        achievementNames: List<String>,
        metadata: AchievementMetadata?,
        requestUuid: String?
    ) {
        Logger.logEvent(
            AchievementDelayedDelivery(
                requestUuid,
                nowInMs.toLong(),
                responseCode,
                achievementNames.toTypedArray(),
                AchievementActionType.achievementUnlock,
                metadata,
                null,
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }

    /**
     * The error detail holds the status name, its numeric code as text and the stack trace of a
     * new Exception that wraps e. That wrapper takes e's message, or status.name when e has none,
     * and keeps e as its cause. Three numeric fields are sent as 0L. A null achievementName gives
     * an empty name array, not one that holds null.
     */
    fun logError(
        status: AchievementError,
        action: AchievementActionType,
        achievementName: String?,
        e: Exception,
        requestUuid: String?
    ) {
        Logger.logEvent(
            AchievementErrorEvent(
                action,
                0L,
                status.name,
                arrayOf(achievementName).filterNotNull().toTypedArray(),
                0L,
                0L,
                null,
                requestUuid,
                ErrorType.achievementsApi,
                ErrorDetails(
                    status.name,
                    status.code.toString(),
                    null,
                    Log.getStackTraceText(
                        Exception(
                            e.message ?: status.name,
                            e
                        )
                    ),
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }

    /**
     * Wraps the single name in a one-element array and widens userActionTime to Long; metadata
     * still defaults to null through the interface.
     */
    override fun logUnlockAchievementEnded(
        requestUuid: String,
        profileGuid: String?,
        status: AchievementError,
        achievementName: String,
        userActionTime: Int,
        isSuccess: Boolean,
        metadata: AchievementMetadata?
    ) {
        Logger.logEvent(
            AchievementEventEnd(
                isSuccess,
                profileGuid,
                userActionTime.toLong(),
                status.name,
                arrayOf(achievementName),
                AchievementActionType.achievementUnlock,
                metadata,
                requestUuid,
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }

    /**
     * A null achievements list gives a null name array, while an empty list gives an empty one.
     * The time field is fixed at 0L and the action is listAchievements.
     */
    override fun logGetAchievementsEnded(
        requestUuid: String,
        profileGuid: String?,
        status: AchievementError,
        achievements: List<Achievement>?,
        isSuccess: Boolean,
        metadata: AchievementMetadata?
    ) {
        Logger.logEvent(
            AchievementEventEnd(
                isSuccess,
                profileGuid,
                0L,
                status.name,
                achievements?.map { it.name }?.toTypedArray(),
                AchievementActionType.listAchievements,
                metadata,
                requestUuid,
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // XORs each character with a key table that is generated on first use.
        @JvmStatic
        fun decode(s: String): String {
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                var value = 3
                for (index in 0 until 32767) {
                    // The step here is 60, where AchievementFailure uses 55, so the two tables
                    // differ and each decoder needs text made with its own table.
                    value = (value + (value xor index) + 60) % 63
                    table[index] = value.toChar()
                }
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            // Because XOR undoes itself, running the output through again restores the input;
            // input longer than 32767 characters throws here as well.
            for (i in 0 until s.length) {
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }
}
