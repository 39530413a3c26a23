package com.netflix.nfgsdk.internal.achievement.ui.impl

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.nfgsdk.R
import java.lang.ref.WeakReference
import android.content.Intent

/**
 * Shows the unlock popup over the game's activity: the newly unlocked achievements' titles at the
 * top of the screen for [DISPLAY_MS]; a tap opens the achievements panel. Runs on the main
 * thread.
 */
internal class AchievementPresenter(private val logger: AchievementNotificationLogger) {
    var popup: PopupWindow? = null
    var presentedActivity: WeakReference<Activity>? = null

    /**
     * Shows [achievements] on the referenced activity, then runs [onShown] (marks them shown)
     * before returning, so a list read after this no longer holds them.
     */
    suspend fun showPopup(ref: WeakReference<Activity>, achievements: List<Achievement>, onShown: suspend () -> Unit) {
        val activity = ref.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(PADDING, PADDING, PADDING, PADDING)
            background = ColorDrawable(Color.BLACK)
            addView(label(activity, activity.getString(R.string.achievement_unlocked_popup_title)))
            achievements.forEach { addView(label(activity, it.title ?: it.id)) }
        }
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        content.setOnClickListener {
            logger.notifySelected(achievements)
            window.dismiss()
            val intent = Intent().setClassName(activity, ACHIEVEMENTS_ACTIVITY)
            NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate(TAG))
            activity.startActivity(intent)
        }
        popup?.dismiss()
        popup = window
        presentedActivity = ref
        window.showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, PADDING)
        logger.notifyShown(achievements)
        content.postDelayed({ if (window.isShowing) window.dismiss() }, DISPLAY_MS)
        onShown()
    }

    private fun label(activity: Activity, text: String) = TextView(activity).apply {
        this.text = text
        setTextColor(Color.WHITE)
    }

    private companion object {
        const val TAG = "AchievementPresenter"
        const val DISPLAY_MS = 5000L
        const val PADDING = 24
        const val ACHIEVEMENTS_ACTIVITY = "com.netflix.mediaclient.ui.achievements.AchievementsActivity"
    }
}
