package com.netflix.nfgsdk.internal

import com.netflix.games.player.access.EventHandler
import java.util.concurrent.CopyOnWriteArrayList

/** The game's player access event handlers, one list per process (held by [GameAppContext]). */
class EventDispatcher {
    val handlers: MutableList<EventHandler> = CopyOnWriteArrayList()
}
