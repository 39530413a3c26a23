package com.netflix.nfgsdk.internal.sdknotification.popup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/**
 * One SDK notification over the game: a popup window with the plugin's view, placed just below
 * the Netflix menu button (top of the screen when the button is not showing).
 */
internal class NotificationPopup(
    private val context: Context,
    private val buttonInfoProvider: GameMenuButtonInfoProvider
) {
    private var window: PopupWindow? = null

    /** The pause after a popup is gone before the next one shows. */
    val duration: Long = 500L

    suspend fun show(activity: Activity, view: View, onShown: suspend () -> Unit) {
        val anchor = buttonInfoProvider.getRectOnScreen(activity)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.START, anchor.left, anchor.bottom)
        window = popup
        onShown()
    }

    fun dismiss() {
        window?.dismiss()
        window = null
    }
}
