package com.netflix.games.progression.achievements

/**
 * The achievement an unlock answers about: its name and whether it is unlocked now.
 */
data class Achievement(
    val name: String,
    val isUnlocked: Boolean
)
