package com.netflix.mediaclient.service.config

import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.graphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlatformGame
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.data.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigData
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

/** Asks the server for the SDK config of this device; null if it sent none. */
internal suspend fun fetchSdkConfig(agent: ConfigAgent2): NgpSdkConfig? {
    val repository = agent.graphQLRepository
    val params = NGPSdkConfigParams(Optional.present(ConfigAgent2.buildDeviceInfo(agent)))
    val response = repository.query(SdkConfigQuery(params))
    if (response.hasErrors()) {
        Log.warn(SocialFlagFlow.decodeString(""), SocialFlagFlow.decodeString("") + response.errors)
    }
    return (response.data as SdkConfigData?)?.ngpSdkConfig
}

/** The signed-out refresh: the server's config becomes the one the SDK works with. */
internal suspend fun refreshConfigTask(agent: ConfigAgent2) {
    try {
        val config = fetchSdkConfig(agent) ?: return
        val state = agent.configState
        state.sdkConfig = config
        state.storedConfig = config
        loadCachedData(agent)
    } catch (e: Exception) {
        ConfigState.errorLogger.logErrorEvent(SocialFlagFlow.decodeString(""), e)
    }
}

/** After a sign-in: the config for the signed-in user replaces both. */
internal suspend fun refreshSignedInConfig(agent: ConfigAgent2) {
    refreshConfigTask(agent)
}

/** The current game's release info: keeps its summary and its sign-up trial status on the agent. */
internal suspend fun loadCachedData(agent: ConfigAgent2): GameSummary? {
    val release = (agent.graphQLRepository.query(CurrentPlatformGameQuery()).data as CurrentPlatformGame?)?.releaseInfo
    agent.gameTrialStatus = release?.ngpSignupConfig?.gameTrialStatus ?: NGP_GameTrialStatus.NONE
    return release?.game.also { agent.cachedData = it }
}
