/*
 * Builds an ActivityHost for a given Activity, and the host it returns is always an
 * ActivityHostImpl.
 */
package com.netflix.imageloader

import android.app.Activity

object ActivityHostProvider {
    fun create(activity: Activity): ActivityHost =
        ActivityHostImpl(
            activity = activity,
        )
}
