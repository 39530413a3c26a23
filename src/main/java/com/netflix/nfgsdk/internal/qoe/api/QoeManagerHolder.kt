package com.netflix.nfgsdk.internal.qoe.api

import com.netflix.nfgsdk.internal.qoe.impl.NetworkQoeProvider

/** The process's one QoE manager, built on first use and started by NetflixSdkImpl. */
object QoeManagerHolder {
    @JvmStatic
    val qoeManager: QoeManager by lazy { NetworkQoeProvider() }
}
