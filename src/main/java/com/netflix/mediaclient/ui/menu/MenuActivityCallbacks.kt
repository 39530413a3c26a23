package com.netflix.mediaclient.ui.menu

/** What MenuActivity asks of the menu fragment it hosts. */
interface MenuActivityCallbacks {
    fun willStartHandleCreationFlow(): Boolean

    fun showLoadingScreen()

    fun hideLoadingScreen()

    fun fetchProfilesList()

    fun refreshProfilesList()

    fun onNetworkChange()
}
