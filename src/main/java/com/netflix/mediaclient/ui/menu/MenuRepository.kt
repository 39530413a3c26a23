/*
 * Declares what the menu needs from the account, the game and the device. Suspending calls cover
 * profiles, refresh, logout, profile selection, the auto-login token, the ESN, the game title and
 * the logo. Plain calls cover clear and the version strings, which are read from a Context or
 * without one.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.nfgsdk.internal.webview.network.AutoLoginToken

/** What the menu asks of the account, the game and the device. */
interface MenuRepository {
    fun clear()

    suspend fun getProfilesList(): ProfilesResult

    suspend fun refreshProfiles(): Status

    suspend fun logout(): Status

    suspend fun createAutoLoginToken(): AutoLoginToken

    fun getGameAppBuildVersion(context: Context): String

    fun getGameAppVersion(context: Context): String

    fun getNgpUserVersion(): String

    suspend fun getEsn(): String

    suspend fun getLocalizedNetflixGamelogo(): String?

    suspend fun getCurrentGameTitle(): String?

    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.ProfileSelectionResult
}
