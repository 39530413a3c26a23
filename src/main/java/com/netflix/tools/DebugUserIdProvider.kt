package com.netflix.tools

import org.json.JSONObject
import java.util.UUID

/**
 * Made-up profiles for the Compose previews of the menu and profile-gate screens: no account is
 * behind them and nothing is sent.
 */
object DebugUserIdProvider {
    const val DEBUG_USER_ID = "debug-user"

    /** The preview profile with the fixed debug id. */
    @JvmStatic
    fun provideUserId(): JSONObject = fakeProfile(DEBUG_USER_ID, "Debug")

    /** Same as [provideUserId]. */
    @JvmStatic
    fun userId(): JSONObject = provideUserId()

    /** A preview profile with a new id each call. */
    @JvmStatic
    fun create(): JSONObject = fakeProfile(UUID.randomUUID().toString(), "Debug")

    internal fun fakeProfile(guid: String, name: String): JSONObject = JSONObject()
        .put("profileGuid", guid)
        .put("ucid", guid)
        .put("profileName", name)
        .put("isPrimaryProfile", true)
        .put("isKidsProfile", false)
        .put("isPinLocked", false)
}
