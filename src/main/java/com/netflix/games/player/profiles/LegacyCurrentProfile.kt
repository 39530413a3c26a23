/*
 * A CurrentProfile whose legacy gamer access token and gamer profile id are taken from a held
 * LegacyProfileFields object.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

class LegacyCurrentProfile(
    id: String,
    name: String?,
    avatarUrl: String?,
    @JvmField val legacyProfileFields: LegacyProfileFields
) : CurrentProfile(
    id, name, avatarUrl
) {
    /**
     * Both legacy values are read from the fields on each access, not cached.
     */
    override val legacyGamerAccessToken: NetflixResult<String> get() = legacyProfileFields.gamerAccessToken
    override val legacyGamerProfileId: NetflixResult<String> get() = legacyProfileFields.gamerProfileId
}
