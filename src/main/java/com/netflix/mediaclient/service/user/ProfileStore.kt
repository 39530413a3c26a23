package com.netflix.mediaclient.service.user

import android.content.Context

/**
 * What the device keeps about the account's profiles between sessions: the PINs of the PIN-locked
 * profiles (by profile GUID), so such a profile can be selected again without asking.
 */
class ProfileStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The stored PIN of each PIN-locked profile that has one. */
    val pins: Map<String, String>
        get() = prefs.all.mapNotNull { (guid, pin) -> (pin as? String)?.let { guid to it } }.toMap()

    private companion object {
        const val PREFS_NAME = "profile_store"
    }
}
