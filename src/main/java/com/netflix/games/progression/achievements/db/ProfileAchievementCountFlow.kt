package com.netflix.games.progression.achievements.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow

internal fun profileAchievementCountQuery(profileGuid: String): suspend (AchievementDao) -> Flow<Int> =
	{ dao ->
		val daoImpl = dao as AchievementDaoImpl
		val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? ", 1)
		query.bindString(1, profileGuid)
		CoroutinesRoom.createFlow(daoImpl.database, false, arrayOf("achievement_table"), CountQueryCallable(daoImpl, query))
	}
