/*
 * Hosts the player gate in its own activity so that menu settings open only after the gate is
 * passed. The companion's showIfConfigured opens settings directly when the location is disabled;
 * otherwise it starts this activity with the location and the caller's session key. onCreate shows
 * the dialog for that location, with MenuSettings as the fallback. Passing the gate opens settings
 * and finishes; cancelling only finishes.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.MenuActivity

class PlayerGateDialogActivity : SdkBaseActivity() {

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.PlayerGateDialogActivity
    override fun getUiScreen(): AppView = AppView.parentalControlsModal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra(locationExtraKey) as? PlayerGateLocation)
            ?.let(::showPlayerGate)
            ?: run {
                showPlayerGate(PlayerGateLocation.MenuSettings)
            }
    }

    fun showPlayerGate(location: PlayerGateLocation) {
        // No app view is passed, and the default tag is used; if the location is disabled, the
        // dialog's own check calls onBirthYearValidated with 0 at once, which opens settings and
        // finishes.
        PlayerGateDialog.showIfConfigured(
            fragmentManager = supportFragmentManager,
            location = location,
            appView = null,
            onDialogCancelled = {
                finish()
            },
            onBirthYearValidated = {
                openMenuSettings(this)
                finish()
            },
        )
    }

    override fun trackingInfo(): TrackingInfo {
        return ((intent.getSerializableExtra(locationExtraKey) as? PlayerGateLocation)
            ?: PlayerGateLocation.MenuSettings).toTrackingInfo()
    }

    companion object {
        private val settingsSessionKey = PlayerGateConfigProviderImpl.decryptString("")
        private val locationExtraKey = PlayerGateConfigProviderImpl.decryptString("")

        /**
         * Each launch gets a new session key from the generator, built from settingsSessionKey.
         */
        private fun openMenuSettings(context: Context) {
            MenuActivity.startMenuSettingsActivity(
                context,
                netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(settingsSessionKey),
            )
        }

        fun showIfConfigured(
            context: Context,
            location: PlayerGateLocation,
            newTask: Boolean = false,
            netflixActivitySessionKey: String,
        ) {
            val provider = PlayerGateConfigProvider.playerGateConfigProvider
            // On this path the caller's session key and newTask flag are not used; settings open
            // with a generated key.
            if (!provider.isLocationEnabled(location)) {
                openMenuSettings(context)
                return
            }
            Intent(context, PlayerGateDialogActivity::class.java).apply {
                if (newTask) {
                    // Needed when the context is not an activity; assigning replaces any other
                    // flags on the intent.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                putExtra(locationExtraKey, location)
                // Passes the caller's session key on to the activity being started.
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
            }.also(context::startActivity)
        }
    }
}
