package com.netflix.games.player.profiles

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** When a network is back, the preferred-language change kept meanwhile goes to the server. */
internal class ProfileNetworkCallback(private val service: ProfileServiceImpl) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        CoroutineScope(Dispatchers.IO).launch {
            service.languageStore.syncCachedLanguage()
        }
    }
}
