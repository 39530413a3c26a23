package com.netflix.nfgsdk.internal.session

import android.content.Context
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * What the session's auth check works with: the user agent, the session, the prefs that keep the
 * offline permission (the NGP token's expiry), and whether the server suggested a logout. A limit
 * or denied answer is shown to the player through the SDK's screens.
 */
internal class SessionState(
    clientContext: PlatformClientContext,
    val userAgent: UserAgent,
    val sessionInfo: SessionInfo,
    val sessionContext: SessionContext,
    val prefsLazy: PrefsLazyHolder
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    val context: Context = clientContext.applicationContext

    /** Offline play is allowed until the expiry kept in these prefs. */
    val offlinePermissionProvider: PrefsLazyHolder
        get() = prefsLazy

    @Volatile
    var logoutSuggested: Boolean = false

    suspend fun onLimitError(status: DetailedStatusException) {
        GameAppContext.instance?.uiFlowController?.completeOnGameLimitExceededFlow(status)
    }

    suspend fun onDeniedError(status: DetailedStatusException) {
        GameAppContext.instance?.uiFlowController?.completeNpgCheckAccessUnknownActionFlow(status)
    }
}
