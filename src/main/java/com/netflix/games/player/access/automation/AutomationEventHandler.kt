package com.netflix.games.player.access.automation

import android.content.Context
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.nfgsdk.internal.automation.AutomationEvent
import com.netflix.nfgsdk.internal.automation.EventSink
import org.json.JSONObject

/**
 * On builds other than release: writes each player access change to the automation event log
 * ([EventSink]), where test automation reads it.
 */
internal class AutomationEventHandler(private val context: Context) : EventHandler {
    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        val data = JSONObject()
            .put("current", event.current?.getPlayerId())
            .put("previous", event.previous?.getPlayerId())
        EventSink.logEvent2(context, AutomationEvent.ON_USER_STATE_CHANGE.eventName, data.toString())
    }
}
