package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * The profile now playing. The legacy gamer values exist only for profiles that carry them
 * ([LegacyCurrentProfile]); others answer "feature not supported" (-9).
 */
open class CurrentProfile(
    @JvmField val playerId: String,
    @JvmField val name: String?,
    @JvmField val avatarUrl: String?
) {
    open val legacyGamerAccessToken: NetflixResult<String> get() = NetflixResult.withError(-9, "feature not supported")
    open val legacyGamerProfileId: NetflixResult<String> get() = NetflixResult.withError(-9, "feature not supported")

    override fun toString(): String = "CurrentProfile(playerId=$playerId, name=$name)"
}
