package com.netflix.nfgsdk.internal.qoe.api

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Quality-of-experience measuring (network traces, screen navigation timing). NetflixSdkImpl
 * starts it with [init]; until then [getInstance] is null and nothing is measured.
 */
interface QoeManager {
    fun init(context: Context, netflixPlatform: NetflixPlatform)

    companion object {
        @Volatile
        private var instance: QoeManager? = null

        /** The started manager, or null before NetflixSdkImpl has started it. */
        @JvmStatic
        fun getInstance(): QoeManager? = instance

        internal fun setInstance(manager: QoeManager) {
            instance = manager
        }
    }
}
