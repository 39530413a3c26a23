package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** Sends a kept preferred-language change to the server: a language, or "" for the default. */
internal class ProfileUpdater(private val service: ProfileServiceImpl) {
    suspend fun update(cached: ProfileLanguage): NetflixResult<String> =
        if (cached.language.isEmpty()) {
            service.resetPreferredLanguage()
        } else {
            service.setPreferredLanguage(cached.language)
        }
}
