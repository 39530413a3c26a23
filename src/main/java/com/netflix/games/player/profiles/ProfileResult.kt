package com.netflix.games.player.profiles

import com.netflix.games.Error

/**
 * One requested player's answer: the profile, or why there is none (-2002 not found,
 * -2003 unavailable).
 */
data class ProfileResult(
    val profile: Profile?,
    val error: Error?
)
