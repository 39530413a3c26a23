package com.netflix.mediaclient.android.app

import android.app.Activity

/** Told by ActivityTracker of each activity that is resumed (ActivityTracker.activityObservers). */
fun interface ActivityObserver {
    fun onActivityChanged(activity: Activity)
}
