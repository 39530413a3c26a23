/*
 * Reads window geometry for an activity (its bounds, display cutout, and system or navigation bar
 * insets) plus the app icon from the application info. The cutout and inset getters return null
 * while the decor view has no root window insets, as happens before it is attached.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.graphics.Insets
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.WindowInsetsCompat

object WindowUtils {

    @JvmStatic
    fun getWindowBounds(activity: Activity): Rect {
        // On API 30 and newer, the bounds come from the current window metrics. Below that, the
        // code builds a rect at the origin sized from display metrics; for example, a 1080 by 2340
        // display gives Rect(0, 0, 1080, 2340).
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds
        } else {
            Rect(
                0,
                0,
                activity.resources.displayMetrics.widthPixels,
                activity.resources.displayMetrics.heightPixels
            )
        }
    }

    @JvmStatic
    fun getDisplayCutout(activity: Activity): DisplayCutoutCompat? {
        return activity.window.decorView.rootWindowInsets
            ?.let { WindowInsetsCompat.toWindowInsetsCompat(it) }
            ?.displayCutout
    }

    @JvmStatic
    fun getSystemBarInsets(activity: Activity): Insets? {
        val window = activity.window
        return window.decorView.rootWindowInsets
            ?.let { WindowInsetsCompat.toWindowInsetsCompat(it, window.decorView) }
            ?.getInsets(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * This works like getSystemBarInsets, but only the navigation bars count. A status bar
     * therefore adds nothing to the result.
     */
    @JvmStatic
    fun getNavigationBarInsets(activity: Activity): Insets? {
        val window = activity.window
        return window.decorView.rootWindowInsets
            ?.let { WindowInsetsCompat.toWindowInsetsCompat(it, window.decorView) }
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())
    }

    /**
     * Gets the app icon drawable using the application.
     * @return Drawable representing the app's icon.
     */
    @JvmStatic
    fun getAppIconDrawable(context: Context): Drawable {
        // loadIcon goes through the package manager and falls back to the system default icon when
        // the app sets none.
        return context.applicationInfo.loadIcon(context.packageManager)
    }

    /**
     * Gets app icon resource id using the app context.
     * @return resource id of the app's icon.
     */
    @JvmStatic
    fun getAppIconResId(context: Context): Int {
        // This is the raw resource id from the manifest, or 0 when no icon is set.
        return context.applicationInfo.icon
    }
}
