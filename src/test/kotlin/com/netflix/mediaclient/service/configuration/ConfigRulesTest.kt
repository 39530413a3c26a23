package com.netflix.mediaclient.service.configuration

import backend.config
import backend.obj
import backend.registerAccountOperations
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.config.ConfigMode
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.config.refreshConfigTask
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateConfigProviderImpl
import example.ExampleGameApplication
import example.jobs.withSdkFromStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J37 rules: what the SDK reads from a server config that lacks a setting, holds a value this
 * build does not know, or cannot be read at all. Each refresh goes through the config agent's own
 * fetch (the stand-in answers from its state, or with the answer a case sets).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class ConfigRulesTest {
    @Test
    fun missingUnknownOrUnreadableSettingsFallBack() = withSdkFromStart {
        val config = platform.agentRegistry.getAgent(ConfigAgent2::class.java)!!
        val gate = PlayerGateConfigProviderImpl()
        fun refresh() = runBlocking { refreshConfigTask(config) }

        // No settings at all: no post-login navigation, social off, no social UI, no player gate
        backend.register("NgpSdkConfig") { _, _ -> obj("ngpSdkConfig" to obj()) }
        refresh()
        assertEquals(ConfigMode.NONE, config.mode)
        assertFalse(config.hasSocialFlag())
        assertNull(config.socialMode())
        assertNull(gate.ngpPlayerGateConfig)

        // Values this build does not know: an unknown navigation is NONE, SOCIAL without "enabled"
        // is off, unknown gate locations are dropped and the known ones kept
        backend.registerAccountOperations()
        @Suppress("UNCHECKED_CAST") (backend.config["flags"] as MutableMap<String, Any?>)["socialEnabled"] = null
        backend.config["postLoginNavigation"] = "TERTIARY"
        backend.config["playerGateLocations"] = listOf("GameLaunch", "SomewhereNew", "SignOut")
        refresh()
        assertEquals(ConfigMode.NONE, config.mode)
        assertFalse(config.hasSocialFlag())
        assertEquals(listOf(PlayerGateLocation.GameLaunch, PlayerGateLocation.SignOut), gate.ngpPlayerGateConfig?.locations)

        // An answer that cannot be read: the SDK keeps the config it has
        val kept = config.configState.activeConfig
        backend.register("NgpSdkConfig") { _, _ -> obj("ngpSdkConfig" to "unreadable") }
        refresh()
        assertSame(kept, config.configState.activeConfig)
        assertEquals(listOf(PlayerGateLocation.GameLaunch, PlayerGateLocation.SignOut), gate.ngpPlayerGateConfig?.locations)
    }
}
