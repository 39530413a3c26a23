/*
 * Returns a step that, once given a DAO, opens the flow of a profile's achievements filtered by
 * ids.
 */
package com.netflix.games.progression.achievements.db

import kotlinx.coroutines.flow.Flow

internal fun filteredAchievementsQuery(profileGuid: String, ids: List<Int>): suspend (AchievementDao) -> Flow<List<AchievementEntry>> =
	{ dao ->
		dao.filteredAchievementsFlow(profileGuid, ids)
	}
