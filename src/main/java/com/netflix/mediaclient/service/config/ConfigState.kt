package com.netflix.mediaclient.service.config

import android.content.Context
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfig

/**
 * The remote config the platform holds: [sdkConfig] is the one the server last sent,
 * [storedConfig] the one the SDK works with ([activeConfig]); [ConfigAgent2.handleEvent] merges
 * the server's into it as the user signs in and out.
 */
class ConfigState(val context: Context) {
    @Volatile
    var sdkConfig: NgpSdkConfig = EMPTY

    @Volatile
    var storedConfig: NgpSdkConfig = EMPTY

    val activeConfig: NgpSdkConfig
        get() = storedConfig

    companion object {
        /** No setting known yet: each one unset. */
        @JvmField
        val EMPTY = NgpSdkConfig(null, null, null, null, null, null, null, null, null, null, null)

        @JvmField
        val errorLogger = ErrorLogger()
    }
}
