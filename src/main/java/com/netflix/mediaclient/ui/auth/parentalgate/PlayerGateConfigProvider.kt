package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation

/** Gives the player gate settings in force, and whether the gate is on at a location. */
interface PlayerGateConfigProvider {
    val ngpPlayerGateConfig: PlayerGateConfig?

    fun isLocationEnabled(location: PlayerGateLocation): Boolean =
        ngpPlayerGateConfig?.locations?.contains(location) == true

    companion object {
        @JvmStatic
        var playerGateConfigProvider: PlayerGateConfigProvider = PlayerGateConfigProviderImpl()
    }
}
