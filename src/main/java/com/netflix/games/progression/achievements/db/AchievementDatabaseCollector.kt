/*
 * Builds a flow block that gets the provider's database and emits its achievement DAO once.
 */
package com.netflix.games.progression.achievements.db

import kotlinx.coroutines.flow.FlowCollector

internal fun achievementDatabaseCollector(provider: AchievementDatabaseProvider): suspend FlowCollector<AchievementDao>.() -> Unit =
	{
		emit(provider.getDatabase().achievementDao())
	}
