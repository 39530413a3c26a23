package com.netflix.nfgsdk.ui

/**
 * Told when the SDK's own screens come over the game and when they are gone again.
 */
interface NetflixUiListener {
    fun onNetflixUiShown()

    fun onNetflixUiHidden()
}
