package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.SdkConfig
import com.netflix.nfgsdk.internal.graphql.data.type.NamespaceType
import kotlinx.coroutines.flow.FlowCollector

class SocialFlagCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<SdkConfig> {
    override suspend fun emit(config: SdkConfig) {
        val isEnabled = config.ngpFeatureEntitlements?.entitlements?.any {
            it.type == NamespaceType.SOCIAL && it.value == true
        } == true
        Log.debug(logTag, logPrefix + isEnabled)
        collector.emit(isEnabled)
    }

    companion object {
        @JvmStatic
        private val logTag: String = SocialFlagFlow.decodeString("")

        @JvmStatic
        private val logPrefix: String = SocialFlagFlow.decodeString("")
    }
}
