/*
 * Declares the callbacks reported when an unlock request or a list request finishes, each with a
 * request id, an optional profile id, an error status, a success flag and metadata that defaults
 * to null.
 */
package com.netflix.games.progression.achievements.cl

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementError

interface AchievementCallbacks {
   fun logUnlockAchievementEnded(
      requestUuid: String,
      profileGuid: String?,
      status: AchievementError,
      achievementName: String,
      userActionTime: Int,
      isSuccess: Boolean,
      metadata: AchievementMetadata? = null
   )

   fun logGetAchievementsEnded(
      requestUuid: String,
      profileGuid: String?,
      status: AchievementError,
      achievements: List<Achievement>?,
      isSuccess: Boolean,
      metadata: AchievementMetadata? = null
   )
}
