/*
 * Shows the game details fragment in its own screen that slides up on open and down on close.
 * Callers go through startGdpActivity, which puts a session key, the game id, the shared metadata
 * UUID and the tracking info's string form into the intent. onCreate then reads these back through
 * the private getters and hands them to GdpFragment.newInstance. Writer and reader share the same
 * extra keys, which the companion resolves once when it is first used. The screen reports the
 * end-of-UI-flow result and the game details app view.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

/**
 * Hosts [GdpFragment] in its own activity.
 */
class GdpActivity : SdkBaseActivity() {

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.GamesDetailPageActivity

    override fun finish() {
        super.finish()
        // From API 34 the close animation is already registered in onCreate through
        // overrideActivityTransition. So only older versions apply it here after finishing.
        if (Build.VERSION.SDK_INT < 34) {
            overridePendingTransition(0, R.anim.slide_down)
        }
    }

    override fun getNetflixActivityResult(): NetflixActivityResult? {
        return NetflixActivityResult.EndUiFlow
    }

    override fun getUiScreen(): AppView? {
        return AppView.gameDetails
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= 34) {
            // The first argument 0 is the platform's open-transition type and 1 is its
            // close-transition type. This pairs slide_up with opening and slide_down with closing.
            overrideActivityTransition(0, R.anim.slide_up, 0)
            overrideActivityTransition(1, 0, R.anim.slide_down)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.slide_up, 0)
        }

        setContentView(R.layout.game_details_page_activity)

        // After recreation the fragment manager restores the existing fragment, so it is only
        // added on first creation to avoid a second copy.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns. A missing UUID becomes an
            // empty string and a missing game id becomes 0.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, GdpFragment.newInstance(gameId = getGameId(intent), sharedMetadataUUID = getSharedMetadataUuid(intent) ?: "", trackingInfo = getTrackingInfo(intent)), decodeString("")).commitNow()
        }
    }

    companion object {
        fun startGdpActivity(activity: NetflixActivity, netflixActivitySessionKey: String, gameId: Int, sharedMetadataUUID: String?, trackingInfo: TrackingInfo) {
            Intent(activity, GdpActivity::class.java).let { intent ->
                NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)

                intent.putExtra(gameIdExtraKey, gameId)
                intent.putExtra(sharedMetadataUuidExtraKey, sharedMetadataUUID)
                // Stored as a string; getTrackingInfo parses it back with
                // GameTrackingInfo.fromJson.
                intent.putExtra(trackingInfoExtraKey, trackingInfo.toString())

                activity.startActivity(intent)
            }
        }
        private fun getSharedMetadataUuid(intent: Intent) = intent.getStringExtra(sharedMetadataUuidExtraKey)

        private fun getGameId(intent: Intent) = intent.getIntExtra(gameIdExtraKey, 0)

        private fun getTrackingInfo(intent: Intent): GameTrackingInfo? {
            // A missing extra, or any exception while parsing, yields null instead of crashing the
            // screen.
            val trackingInfoExtra = intent.getStringExtra(trackingInfoExtraKey) ?: return null
            return try {
                GameTrackingInfo.fromJson(trackingInfoExtra)
            } catch (e: Exception) {
                null
            }
        }
        /**
         * All three keys are assigned in the companion's init block before any getter or
         * startGdpActivity can read them.
         */
        private lateinit var gameIdExtraKey: String
        private lateinit var sharedMetadataUuidExtraKey: String
        private lateinit var trackingInfoExtraKey: String

        // Resolves the encoded intent extra keys.
        private fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            // The keys are hidden strings; a blank key falls back to the property's name
            // so that the three extras don't overwrite one another.
            sharedMetadataUuidExtraKey = decodeString("").ifEmpty { ::sharedMetadataUuidExtraKey.name }
            gameIdExtraKey = decodeString("").ifEmpty { ::gameIdExtraKey.name }
            trackingInfoExtraKey = decodeString("").ifEmpty { ::trackingInfoExtraKey.name }
        }

        init {
            initStrings(false)
        }
    }
}
