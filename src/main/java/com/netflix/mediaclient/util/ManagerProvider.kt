/*
 * Hands out one shared AppManager kept in AppManager.instance, and creates it from the application
 * context on the first request.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.Context

class ManagerProvider {

    // Lazily creates the shared instance with double-checked locking.
    fun getInstance(context: Context): AppManager {
        return AppManager.instance ?: synchronized(this) {
            AppManager.instance ?: AppManager(context.applicationContext as Application).also {
                AppManager.instance = it
            }
        }
    }
}
