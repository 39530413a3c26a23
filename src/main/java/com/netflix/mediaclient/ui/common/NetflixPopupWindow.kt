package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup window the SDK shows over the game's activity (the Netflix menu button): subclasses
 * build their content in [updateContentView]; [show] places it at a corner given as gravity.
 */
abstract class NetflixPopupWindow(context: Context) : PopupWindow(context) {

    /** Where the window is placed on the screen. */
    class PopupWindowLocation(var gravity: Int = Gravity.TOP or Gravity.LEFT, var x: Int = 0, var y: Int = 0)

    val popupWindowLocation = PopupWindowLocation()

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
    }

    /** Sets (or refreshes) the window's content view; leaves it null when there is nothing to show. */
    abstract fun updateContentView(context: Context)

    /** Shows the window over [activity] at [gravity]; moves it there when it is already showing. */
    fun show(activity: Activity, gravity: Int) {
        popupWindowLocation.gravity = gravity
        updateContentView(activity)
        if (contentView == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val location = popupWindowLocation
        if (isShowing) {
            update(location.x, location.y, -1, -1)
        } else {
            showAtLocation(activity.window.decorView, location.gravity, location.x, location.y)
        }
    }
}
