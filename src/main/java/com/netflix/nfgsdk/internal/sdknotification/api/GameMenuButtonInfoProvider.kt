package com.netflix.nfgsdk.internal.sdknotification.api

import android.app.Activity
import android.graphics.Rect
import com.netflix.games.player.access.Location

/**
 * Where the Netflix menu button is on an activity's screen, so SDK notifications can be placed
 * beside it and wait while its welcome message shows.
 */
interface GameMenuButtonInfoProvider {
    /** The button's corner on that activity, or null when it is not showing there. */
    fun getLocation(activity: Activity): Location?

    /** The button's bounds on screen; empty when it is not showing there. */
    fun getRectOnScreen(activity: Activity): Rect

    fun isWelcomeMessageShowing(activity: Activity): Boolean
}
