/*
 * Returns a step that, given a DAO, opens its filtered achievement count flow for one profile.
 */
package com.netflix.games.progression.achievements.db

import kotlinx.coroutines.flow.Flow

internal fun filteredAchievementCountQuery(profileGuid: String): suspend (AchievementDao) -> Flow<Int> =
	{ dao ->
		dao.filteredAchievementCountFlow(profileGuid)
	}
