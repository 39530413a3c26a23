/*
 * Reapplies the system-bar insets to the web view's safe area whenever a display changes. Added
 * and removed displays are ignored.
 */
package com.netflix.games.social.ui.webview

import android.hardware.display.DisplayManager
import androidx.core.graphics.Insets
import com.netflix.mediaclient.util.WindowUtils

class DisplayChangeListener(
    private val activity: SocialWebViewActivity
) : DisplayManager.DisplayListener {

    override fun onDisplayAdded(displayId: Int) {
        // no-op
    }

    override fun onDisplayRemoved(displayId: Int) {
        // no-op
    }

    override fun onDisplayChanged(displayId: Int) {
        val webView = activity.webView
        // When no insets can be read, zero insets are used, so the safe area is still reset rather
        // than left as it was.
        val insets = WindowUtils.getSystemBarInsets(activity) ?: Insets.NONE
        webView.setUpSafeArea(insets)
    }
}
