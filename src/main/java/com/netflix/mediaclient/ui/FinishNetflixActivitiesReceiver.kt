/*
 * Finishes the activity it was built with when a broadcast's action matches the decrypted action
 * string; for any other action it logs a warning that names the action.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log

internal class FinishNetflixActivitiesReceiver(val activity: Activity) : BroadcastReceiver() {
    companion object {
        const val ACTION_FINISH_ACTIVITY = ""
        const val TAG = ""
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A null action never matches the branch below, and the StringBuilder logs it as the text
        // null.
        when (intent.action) {
            NetflixActivitySessionKeyGenerator.decrypt("") -> activity.finish()
            else -> Log.warn(NetflixActivitySessionKeyGenerator.decrypt(""), StringBuilder(NetflixActivitySessionKeyGenerator.decrypt("")).append(intent.action).toString())
        }
    }
}
