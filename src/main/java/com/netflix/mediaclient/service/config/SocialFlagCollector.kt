/*
 * Maps each NgpSdkConfig to a Boolean and emits it downstream after logging it. The value is true
 * when any entitlement has namespace SOCIAL with enabled exactly true. It is false when
 * entitlements are null or empty, or when none match.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.type.NamespaceType
import kotlinx.coroutines.flow.FlowCollector

class SocialFlagCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<NgpSdkConfig> {
    override suspend fun emit(config: NgpSdkConfig) {
        // Example: [{SOCIAL, false}, {SOCIAL, true}] gives true, and null entitlements make the
        // chain null, which the == true comparison turns into false.
        val isEnabled = config.ngpFeatureEntitlements?.entitlements?.any {
            it.namespace == NamespaceType.SOCIAL && it.enabled == true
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
