/*
 * Records automation events by inserting a row into a content provider in the host app's own
 * package, choosing the table from the event name. logEvent2 asks resolveEventTable for the table,
 * builds the provider URI, and writes the name and the optional data as one ContentValues row. Any
 * exception is logged and swallowed, so callers get no signal that the insert failed.
 */
package com.netflix.nfgsdk.internal.automation

import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.netflix.mediaclient.Log

object EventSink {

    @JvmStatic
    fun logEvent2(context: Context, name: String, eventData: String?) {
        try {
            val eventTable = resolveEventTable(name)
            val uri = Uri.parse("content://" + context.packageName + ".provider/" + eventTable)
            Log.debug(TAG, "EventSink logEvent($name, $eventData) to $uri")

            val value = ContentValues()
            value.put("eventName", name)
            value.put("eventData", eventData)

            context.contentResolver.insert(uri, value)
            Log.debug(TAG, "EventSink logEvent($name, $eventData) to $uri")
        } catch (e: Exception) {
            Log.debug(TAG, "EventSink logEvent($name, $eventData) failed with $e")
        }
    }

    @JvmStatic
    fun resolveEventTable(eventName: String?): String {
        // Only the three game-play names route to gamePlayEvents; the user-state and UI names,
        // unknown names and null all end up in eventlog.
        return if (eventName == AutomationEvent.ON_USER_STATE_CHANGE.eventName ||
            eventName == AutomationEvent.ON_NETFLIX_UI_VISIBLE.eventName ||
            eventName == AutomationEvent.ON_NETFLIX_UI_HIDDEN.eventName
        ) {
            "eventlog"
        } else if (eventName == AutomationEvent.GAME_PLAY_EVENT_START.eventName ||
            eventName == AutomationEvent.GAME_PLAY_EVENT_HEARTBEAT.eventName ||
            eventName == AutomationEvent.GAME_PLAY_EVENT_STOP.eventName
        ) {
            "gamePlayEvents"
        } else {
            "eventlog"
        }
    }

    private const val TAG = "nf_EventSink"
}
