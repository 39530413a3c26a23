/*
 * Builds the QoE manager. The network tracker exists from construction, but the navigation logger
 * is created only by init, which then publishes this object through QoeManager.getInstance. Until
 * init runs, navigationSession is null.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationLogger
import com.netflix.nfgsdk.internal.qoe.impl.navigation.NavigationLoggerImpl
import com.netflix.nfgsdk.internal.qoe.impl.network.NetworkTracker

/**
 * The QoE manager: traces network calls ([networkTracker]) and screen navigation
 * ([navigationLogger], [navigationSession]) once started.
 */
class NetworkQoeProvider : QoeManager {
    val networkTracker = NetworkTracker()

    var navigationLogger: NavigationLoggerImpl? = null
        private set

    val navigationSession: NavigationLogger?
        get() = navigationLogger

    override fun init(context: Context, netflixPlatform: NetflixPlatform) {
        // The null check keeps a repeated init from replacing the logger, which would lose the
        // sessions it still holds open.
        if (navigationLogger == null) navigationLogger = NavigationLoggerImpl()
        // Publishing comes after the logger is set, so a caller that finds this manager through
        // getInstance also finds navigationSession set.
        QoeManager.setInstance(this)
        Log.debug(TAG, "QoE started")
    }

    private companion object {
        const val TAG = "nf_qoe"
    }
}
