package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * The gamer values that older games read from a profile that carries them.
 */
class LegacyProfileFields(
    @JvmField val gamerAccessToken: NetflixResult<String>,
    @JvmField val gamerProfileId: NetflixResult<String>
)
