/*
 * Supplies the player gate configuration: a fixed config covering every listed gate location when
 * the test flag is set, otherwise one built from the active config of the platform's ConfigAgent.
 * The result is null when the platform, its agent registry or the config's gate settings are
 * absent. The companion object holds the test flag and a string decoder whose key table is built
 * on first use and shared by all later calls.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.annotation.VisibleForTesting
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation

internal class PlayerGateConfigProviderImpl : PlayerGateConfigProvider {
    /**
     * Rebuilt on every read with no caching, so a change to the active config or the test flag
     * shows up on the next access.
     */
    override val ngpPlayerGateConfig: PlayerGateConfig?
        get() {
            // The test path returns before touching the platform: all eight locations, three
            // allowed failures and a default age range.
            if (enablePlayerGateForTest) {
                return PlayerGateConfig(
                    locations = listOf(
                        PlayerGateLocation.GameLaunch,
                        PlayerGateLocation.ProfileSwitch,
                        PlayerGateLocation.ProfileEdit,
                        PlayerGateLocation.MenuSettings,
                        PlayerGateLocation.HelpCenter,
                        PlayerGateLocation.ExternalLink,
                        PlayerGateLocation.Purchase,
                        PlayerGateLocation.SignOut,
                    ),
                    count = 3,
                    ageRange = PlayerAgeGate(),
                )
            }
            // A missing platform or registry yields null, but a registry without a ConfigAgent
            // makes requireNotNull throw IllegalArgumentException.
            return NetflixPlatformProvider.getNetflixPlatform()?.agentRegistry?.let { registry ->
                requireNotNull(registry.getAgent(ConfigAgent::class.java)) { decryptString("") }
            }?.let {
                it.configState.activeConfig.ngpPlayerGateConfig
            }?.let { ageGateSettings ->
                val locations = ageGateSettings.gateLocations?.mapNotNull {
                    PlayerGateLocation.fromGraphQlType(it)
                } ?: emptyList()
                PlayerGateConfig(
                    locations = locations,
                    count = ageGateSettings.maximumGateFailures ?: 0,
                    ageRange = PlayerAgeGate(ageGateSettings.playerAgeGate),
                )
            }
        }

    internal companion object {
        @VisibleForTesting
        var enablePlayerGateForTest = false

        /**
         * Null until the first decode; after that it holds the table every later call reuses.
         */
        @JvmField
        var cipherTable: CharArray? = null

        // Decodes strings that are stored in encoded form.
        @JvmStatic
        fun decryptString(input: String): String {
            // Each entry is kept in 0..62 by the modulo, starting from a seed of 3 and mixing in
            // the index at every step.
            val table = cipherTable ?: CharArray(32767).also { newTable ->
                cipherTable = newTable
                var value = 3
                for (index in 0 until 32767) {
                    value = (value + (value xor index) + 56) % 63
                    newTable[index] = value.toChar()
                }
            }
            val chars = input.toCharArray()
            val result = CharArray(input.length)
            // Each char is XORed with the table entry at its own position, so a second pass over
            // the output gives back the input.
            for (index in 0 until input.length) {
                result[index] = (chars[index].code xor table[index].code).toChar()
            }
            return String(result)
        }
    }
}
