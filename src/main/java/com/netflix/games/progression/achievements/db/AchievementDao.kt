package com.netflix.games.progression.achievements.db

import kotlinx.coroutines.flow.Flow

/**
 * The achievement table's observed reads (implemented by AchievementDatabase); each flow reads
 * again after every write to the table.
 */
interface AchievementDao {
    /** The profile's entries. */
    fun profileAchievementsFlow(profileGuid: String): Flow<List<AchievementEntry>>

    /** How many entries the profile has. */
    fun profileAchievementCountFlow(profileGuid: String): Flow<Int>

    /**
     * The profile's entries a list shows: every unlocked one (or one waiting for the server's
     * unlock), and the locked ones whose is_hidden value is in [ids] (1 hidden, 0 shown).
     */
    fun filteredAchievementsFlow(profileGuid: String, ids: List<Int>): Flow<List<AchievementEntry>>

    /** How many of the profile's entries the server has unlocked. */
    fun filteredAchievementCountFlow(profileGuid: String): Flow<Int>
}
