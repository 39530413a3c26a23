package com.netflix.games.player.profiles

/** A preferred game language kept on the device for a profile ("" for the profile's default). */
data class ProfileLanguage(val language: String, val profileGuid: String)
