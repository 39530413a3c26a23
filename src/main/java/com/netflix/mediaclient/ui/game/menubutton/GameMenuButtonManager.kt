/*
 * Keeps at most one menu button popup per activity, keyed by the activity's hash code, and shows,
 * moves, hides and removes these popups. The public show and hide calls return a result at once
 * and launch the real work in this scope, while the private suspend versions change the map on the
 * main dispatcher. Lifecycle callbacks registered at construction hide and drop an activity's
 * entry when it finishes or is destroyed. The query methods answer only for entries marked as
 * showing. The user agent from the last show call is kept and passed to every popup show,
 * including redraws from refreshAll.
 */
package com.netflix.mediaclient.ui.game.menubutton

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.android.app.SimpleActivityLifecycleCallbacks
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindow
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindowBottomAligned
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindowTopAligned
import com.netflix.mediaclient.ui.impl.SdkUICL
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The default context runs launched work on the main dispatcher, and its SupervisorJob keeps one
 * failed job from cancelling the others.
 */
class GameMenuButtonManager(
    private val sdkUILogger: SdkUICL,
    application: Application,
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob() + CoroutineName(decryptString(""))
) : CoroutineScope, GameMenuButtonInfoProvider {

    /**
     * Set only by show when it gets a non-null value, so refreshAll redraws with the last known
     * user.
     */
    private var userAgent: UserAgent? = null
    /**
     * Holders are immutable, so each state change replaces the entry with a copy. A hidden entry
     * stays in the map so its window can be reused.
     */
    private val activityHashCodePopupWindowMap = LinkedHashMap<Int, GamesMenuPopupWindowHolder>()

    init {
        application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override fun onActivityPaused(activity: Activity) {
                // Cleans up as soon as a finishing activity pauses. The later destroy callback
                // repeats the cleanup, which does nothing once the key is gone.
                if (activity.isFinishing) {
                    cleanUpGameMenuPopupWindow(activity.hashCode())
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                cleanUpGameMenuPopupWindow(activity.hashCode())
            }
        })
    }

    data class GamesMenuPopupWindowHolder(
        val gameMenuButtonPopupWindow: GameMenuButtonPopupWindow,
        val isShowing: Boolean,
        val location: Location
    )

    /**
     * Hides before removing, so the window is dismissed and the hide is logged while the entry
     * still exists.
     */
    private fun cleanUpGameMenuPopupWindow(activityHashCode: Int) {
        launch {
            hide(activityHashCode)
            activityHashCodePopupWindowMap.remove(activityHashCode)
        }
    }

    /**
     * The keys are copied into a list, so the loop does not depend on the entries the launched
     * cleanups remove later.
     */
    fun clearAll() {
        GameMenuButtonPopupWindow.reset()
        for (activityHashCode in activityHashCodePopupWindowMap.keys.toList()) {
            cleanUpGameMenuPopupWindow(activityHashCode)
        }
    }

    /** Draws each button shown again, for the player now playing (their avatar and welcome). */
    fun refreshAll() = launch {
        // The filter makes a snapshot before show replaces map entries. The header text is not
        // shown again, and a holder whose view context is not an Activity is skipped.
        for (holder in activityHashCodePopupWindowMap.values.filter { it.isShowing }) {
            show(holder.gameMenuButtonPopupWindow.contentView?.context as? Activity ?: continue, holder.location, false)
        }
    }

    override fun getLocation(activity: Activity): Location? {
        // takeIf makes a hidden entry give null, just like a missing one.
        val holder = activityHashCodePopupWindowMap[activity.hashCode()]?.takeIf { it.isShowing }
        return holder?.location
    }

    /**
     * The rectangle comes from the view's position on screen plus its size. For example, a 50x40
     * view at (100, 200) gives Rect(100, 200, 150, 240). With no showing popup, the result is an
     * empty Rect.
     */
    override fun getRectOnScreen(activity: Activity): Rect {
        val holder = activityHashCodePopupWindowMap[activity.hashCode()]?.takeIf { it.isShowing }
        if (holder != null) {
            val popupWindow = holder.gameMenuButtonPopupWindow
            val location = IntArray(2)
            popupWindow.contentView.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = popupWindow.contentView.width + left
            val bottom = popupWindow.contentView.height + location[1]
            return Rect(left, top, right, bottom)
        }
        return Rect()
    }

    /**
     * Returns success even when the activity has no popup, because the dismissal runs later.
     */
    fun hide(activity: Activity): NetflixResult<Unit> {
        val activityHashCode = activity.hashCode()
        launch {
            hide(activityHashCode)
        }
        return NetflixResult.withData(Unit)
    }

    /**
     * Gives null when there is no entry. The hide is logged only when an entry existed.
     */
    private suspend fun hide(activityHashCode: Int): Unit? = withContext(Dispatchers.Main) {
        activityHashCodePopupWindowMap[activityHashCode]?.let { holder ->
            holder.gameMenuButtonPopupWindow.dismiss()
            activityHashCodePopupWindowMap[activityHashCode] = holder.copy(isShowing = false)
            sdkUILogger.logHideNetflixAccessButtonApi()
        }
    }

    override fun isWelcomeMessageShowing(activity: Activity): Boolean {
        val holder = activityHashCodePopupWindowMap[activity.hashCode()]?.takeIf { it.isShowing }
        return holder?.gameMenuButtonPopupWindow?.isHeaderTextShowing() ?: false
    }

    fun reset() {
        GameMenuButtonPopupWindow.reset()
    }

    /**
     * A null user or a user who is not logged in gets error -3, and nothing is shown or logged.
     */
    fun show(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit> {
        if (userAgent != null) {
            this.userAgent = userAgent
        }
        if (!(userAgent != null && userAgent.isUserLoggedIn)) {
            return NetflixResult.withError(-3)
        }
        sdkUILogger.logShowNetflixAccessButtonApi()
        launch {
            show(activity, location, true)
        }
        return NetflixResult.withData(Unit)
    }

    private suspend fun show(activity: Activity, location: Location, showHeaderText: Boolean) {
        withContext(Dispatchers.Main) {
            val existingHolder = activityHashCodePopupWindowMap[activity.hashCode()]
            // Reuse the existing popup when it sits at the same location; otherwise hide it and create a new one
            val reusedHolder = if (existingHolder != null) {
                if (existingHolder.location == location) {
                    existingHolder.copy(isShowing = true)
                } else {
                    hide(activity.hashCode())
                    null
                }
            } else {
                null
            }
            val holder = reusedHolder ?: GamesMenuPopupWindowHolder(
                createGamesMenuPopupWindow(activity, location, sdkUILogger), true, location
            )
            activityHashCodePopupWindowMap[activity.hashCode()] = holder
            // Called on every show, even for a reused window, so its content reflects the stored
            // user agent.
            holder.gameMenuButtonPopupWindow.show(userAgent, activity, location, showHeaderText)
        }
    }

    companion object {
        /**
         * Shared by all instances and filled on the first decryptString call.
         */
        @JvmField
        var decodeKeys: CharArray? = null

        // Decodes an obfuscated string by XOR with a lazily generated key table
        @JvmStatic
        fun decryptString(str: String): String {
            if (decodeKeys == null) {
                val keys = CharArray(32767)
                var key = 3
                // Each entry depends on the one before it. Because every term is non-negative,
                // each value stays in 0..62.
                for (i in 0 until 32767) {
                    key = (key + (key xor i) + 121) % 63
                    keys[i] = key.toChar()
                }
                decodeKeys = keys
            }
            val keys = decodeKeys!!
            val result = CharArray(str.length)
            val chars = str.toCharArray()
            // Each character is XORed with the table entry at the same index, so the output has
            // the same length as the input.
            for (i in str.indices) {
                result[i] = result[i] + (chars[i].code xor keys[i].code)
            }
            return String(result)
        }

        internal fun createGamesMenuPopupWindow(
            activity: Activity,
            location: Location,
            sdkUILogger: SdkUICL
        ): GameMenuButtonPopupWindow {
            // BottomRight and BottomLeft give a bottom-aligned window, and any other location
            // gives a top-aligned one. Both kinds get the same two logger callbacks.
            return if (location == Location.BottomRight || location == Location.BottomLeft) {
                GameMenuButtonPopupWindowBottomAligned(
                    activity,
                    sdkUILogger::logNetflixAccessButtonPresented,
                    sdkUILogger::logNetflixAccessButtonSelected
                )
            } else {
                GameMenuButtonPopupWindowTopAligned(
                    activity,
                    sdkUILogger::logNetflixAccessButtonPresented,
                    sdkUILogger::logNetflixAccessButtonSelected
                )
            }
        }
    }
}
