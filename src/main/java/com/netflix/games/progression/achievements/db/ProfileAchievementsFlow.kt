/*
 * Returns a step that, once given a DAO, opens the flow of one profile's achievement entries.
 */
package com.netflix.games.progression.achievements.db

import kotlinx.coroutines.flow.Flow

internal fun profileAchievementsQuery(profileGuid: String): suspend (AchievementDao) -> Flow<List<AchievementEntry>> =
	{ dao ->
		dao.profileAchievementsFlow(profileGuid)
	}
