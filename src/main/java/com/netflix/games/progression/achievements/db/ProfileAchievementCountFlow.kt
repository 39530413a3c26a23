/*
 * Returns a step that, once given a DAO, opens the flow counting one profile's achievements.
 */
package com.netflix.games.progression.achievements.db

import kotlinx.coroutines.flow.Flow

internal fun profileAchievementCountQuery(profileGuid: String): suspend (AchievementDao) -> Flow<Int> =
	{ dao ->
		dao.profileAchievementCountFlow(profileGuid)
	}
