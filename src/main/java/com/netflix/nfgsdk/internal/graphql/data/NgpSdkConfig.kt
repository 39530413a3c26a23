/*
 * Groups the SDK configuration values: Android SDK settings, QoE config, home experience and
 * post-login navigation, logging and legacy-support flags, feature entitlements, social experience
 * and player gate settings. Every field is nullable, so callers handle any setting that is absent.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.EnumTypeDefinitionA
import com.netflix.nfgsdk.internal.graphql.data.type.KScalar
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPostLoginNavigation

data class NgpSdkConfig(
    val androidSdkConfig: SsoSettingsData?,
    val appQoeConfig: AppQoeConfig?,
    val ngpHomeExperience: EnumTypeDefinitionA?,
    val ngpPostLoginNavigation: NgpPostLoginNavigation?,
    val isRemoteDebugLoggerEnabled: Boolean?,
    val isPlayerAttributionEnabled: Boolean?,
    val isLegacyGamerProfileIdSupported: Boolean?,
    val isLegacyGamerAccessTokenSupported: Boolean?,
    val ngpFeatureEntitlements: FeatureEntitlements?,
    val ngpSocialExperience: KScalar?,
    val ngpPlayerGateConfig: AgeGateSettings?,
)
