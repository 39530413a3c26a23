/*
 * Shows a floating game menu button in a screen corner for a logged-in user and opens the player
 * gate dialog when it is tapped. show picks the animation, stores the UserAgent and maps the
 * corner Location to a Gravity before handing off to the base popup. updateContentView builds or
 * reuses a left- or right-aligned button view only while that user is logged in. The companion
 * flag welcomeTextEnabled is shared by every instance, so the welcome text animates once until
 * reset is called, and subclasses supply only the animation style.
 */
package com.netflix.mediaclient.ui.game.menubutton.popupwindow

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonView
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonViewLeftAligned
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonViewRightAligned

abstract class GameMenuButtonPopupWindow(
    context: Context,
    val onShowPopupDialog: () -> Unit,
    val onMenuButtonClicked: () -> Unit
) : NetflixPopupWindow(context) {

    /**
     * Set by [show]; the menu button is only shown while this user agent's user is logged in.
     */
    var userAgent: UserAgent? = null

    /**
     * Clearing the listener drops the click lambda, which captures this window, before the popup
     * closes.
     */
    override fun dismiss() {
        when (val view = contentView) {
            is GameMenuButtonView -> {
                view.setOnClickListener(null)
                super.dismiss()
            }
            else -> super.dismiss()
        }
    }

    /**
     * False when no button view exists, such as when the user was not logged in.
     */
    fun isHeaderTextShowing() = when (val view = contentView) {
        is GameMenuButtonView -> view.isHeaderTextVisible
        else -> false
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // The callback fires only if a content view exists, so nothing is reported when no button
        // was built.
        contentView?.let {
            onShowPopupDialog()
        }
    }

    override fun updateContentView(context: Context) {
        // A null or logged-out user leaves the content view unchanged. An existing view is reused,
        // so alignment is fixed when first built: with Gravity LEFT 0x03 and RIGHT 0x05, TOP or
        // RIGHT masked with LEFT leaves 0x01, not LEFT, giving the right-aligned view, while TOP
        // or LEFT leaves 0x03 and gives the left-aligned one.
        userAgent?.takeIf { it.isUserLoggedIn }?.let { userAgent ->
            contentView =
                (contentView ?: if ((popupWindowLocation.gravity and Gravity.LEFT) == Gravity.LEFT) {
                    GameMenuButtonViewLeftAligned(
                        context
                    )
                } else {
                    GameMenuButtonViewRightAligned(context)
                })


            (contentView as GameMenuButtonView).apply {
                // Set on every update, replacing the previous listener.
                setOnClickListener {
                    this@GameMenuButtonPopupWindow.onMenuButtonClicked.invoke()
                    val context = it.context
                    // A fresh session key is generated for each tap and passed to the dialog.
                    val sessionKey =
                        NetflixActivitySessionKeyGenerator.generate(GameMenuButtonPopupWindowBottomAligned.decodeString(""))
                    PlayerGateDialogActivity.showIfConfigured(
                        context,
                        PlayerGateLocation.GameMenuAccess,
                        netflixActivitySessionKey = sessionKey
                    )
                }
                this.userAgent = userAgent
                // The flag is cleared in a posted runnable, so the change lands after the current
                // UI message rather than during this update.
                if (welcomeTextEnabled) {
                    showAnimateWelcomeText()
                }
                // The welcome text is only animated the first time the button is shown
                post {
                    welcomeTextEnabled = false
                }
            }
        }
    }

    fun show(
        userAgent: UserAgent?,
        activity: Activity,
        location: Location,
        animate: Boolean
    ) {
        if (animate) {
            // An animation style of 0 turns off the popup's enter and exit animation.
            animationStyle = menuAccessAnimatedStyle
        } else {
            animationStyle = 0
        }
        // Stored before show so updateContentView can check login state.
        this.userAgent = userAgent
        show(
            activity,
            location.run {
                when (this) {
                    Location.TopLeft -> Gravity.TOP or Gravity.LEFT
                    Location.TopRight -> Gravity.TOP or Gravity.RIGHT
                    Location.BottomLeft -> Gravity.BOTTOM or Gravity.LEFT
                    Location.BottomRight -> Gravity.BOTTOM or Gravity.RIGHT
                }
            }
        )
    }

    abstract val menuAccessAnimatedStyle: Int

    companion object {
        /**
         * Shared by all instances and subclasses; reset lets the next shown button animate the
         * welcome text again.
         */
        private var welcomeTextEnabled = true
        fun reset() {
            welcomeTextEnabled = true
        }
    }
}
