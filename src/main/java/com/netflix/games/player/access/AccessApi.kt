package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback

/**
 * Player access: whether a Netflix member with a selected profile is playing, and the Netflix
 * access button on the game's screen.
 */
interface AccessApi {
    fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>)

    fun getPlayerAuthorizationCode(callback: Callback<String>)

    fun registerEventHandler(eventHandler: EventHandler)

    fun unregisterEventHandler(eventHandler: EventHandler)

    fun showNetflixAccessButton(activity: Activity)

    fun showNetflixAccessButton(activity: Activity, location: Location)

    fun hideNetflixAccessButton(activity: Activity)

    fun showNetflixAccessUIIfNecessary()
}
