package com.netflix.mediaclient.ui.menu.discoverylanding

/** The event handler the discovery previews pass: it ignores every event. */
object FakeDiscoveryMenuFragmentEventHandler : DiscoveryMenuFragmentEventHandler {
    override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) = Unit
}
