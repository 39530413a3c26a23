package com.netflix.games.player.profiles

/** The profile now playing, for the language store. */
internal class ProfileLookup(private val service: ProfileServiceImpl) {
    fun currentProfileGuid(): String? = service.userAgent.currentProfileGuid
}
