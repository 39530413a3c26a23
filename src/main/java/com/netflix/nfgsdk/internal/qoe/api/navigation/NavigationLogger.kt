/*
 * Sets what a navigation logger must do: implementations write only startNavigation and
 * endNavigation, and the logNavigation defaults and the static companion helpers all forward to
 * those two.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

import com.netflix.cl.model.AppView
import android.app.Activity

/** Logs how the user moves between the SDK's screens (CL navigation-level sessions). */
interface NavigationLogger {
    fun startNavigation(activity: Activity, view: AppView)

    fun endNavigation(activity: Activity, view: AppView)

    fun logNavigationStart(activity: Activity, view: AppView) = startNavigation(activity, view)

    fun logNavigationEnd(activity: Activity, view: AppView) = endNavigation(activity, view)

    companion object {
        // The static forms take the logger as an argument, so Java code can call them without an
        // instance call on the logger.
        @JvmStatic
        fun logNavigationStart(logger: NavigationLogger, activity: Activity, view: AppView) =
            logger.startNavigation(activity, view)

        @JvmStatic
        fun logNavigationEnd(logger: NavigationLogger, activity: Activity, view: AppView) =
            logger.endNavigation(activity, view)
    }
}
