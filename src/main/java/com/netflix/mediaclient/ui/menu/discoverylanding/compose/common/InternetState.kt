package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

/** Whether the device is online, for the discovery page's offline notice. */
enum class InternetState {
    ONLINE,
    OFFLINE,
}
