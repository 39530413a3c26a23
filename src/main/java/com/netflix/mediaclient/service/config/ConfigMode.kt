package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfig

/** The post-login navigation the remote config asks for ([ConfigAgent2.mode]). */
enum class ConfigMode {
    NONE,
    PRIMARY,
    SECONDARY;

    companion object {
        /** The mode of [config]'s post-login navigation; NONE when it is unset or a value the SDK does not know. */
        @JvmStatic
        fun of(config: NgpSdkConfig): ConfigMode = when (config.ngpPostLoginNavigation?.rawValue) {
            PRIMARY.name -> PRIMARY
            SECONDARY.name -> SECONDARY
            else -> NONE
        }
    }
}
