/*
 * Coroutine scope that also carries shared social state. The user service, database and controller
 * are plain mutable fields, filled in after construction and read by the lambdas that run in this
 * scope.
 */
package com.netflix.games.social.ui.impl

import android.content.Context
import com.netflix.games.social.db.SocialPlayerSource
import com.netflix.games.social.ui.webview.SingletonWebViewCompanion
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class SocialScope(
    val appContext: Context,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {
    /**
     * The webview singleton is fetched on the first read of webViewLazy.value and reused after
     * that.
     */
    val webViewLazy = lazy {
        SingletonWebViewCompanion.getInstance(appContext)
    }

    var userAgent: UserAgent? = null
    var playerDatabase: SocialPlayerSource? = null
    var socialController: SocialRepository? = null
    var connected = false
}
