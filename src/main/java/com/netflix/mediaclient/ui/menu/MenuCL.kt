package com.netflix.mediaclient.ui.menu

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Selected
import org.json.JSONObject

/** Client logging of the Netflix menu, tied to the game play session it was opened in. */
class MenuCL(private val gamePlaySessionId: String?) {

    /** Logs that the player opened the achievements panel from the menu. */
    fun logAchievementsTapped() {
        Logger.INSTANCE.logEvent(
            Selected(AppView.achievementsList, AppView.netflixGameMenu, CommandValue.SelectCommand, sessionTrackingInfo())
        )
    }

    private fun sessionTrackingInfo(): TrackingInfo? {
        val sessionId = gamePlaySessionId ?: return null
        return object : TrackingInfo {
            override fun toJSONObject(): JSONObject = JSONObject().put(sessionIdKey, sessionId)
        }
    }

    companion object {
        private val sessionIdKey = decodeString("")

        /** Decoders of the menu's hidden strings; they return their input. */
        @JvmStatic
        fun decodeString(input: String): String = input

        @JvmStatic
        fun AYR(input: String): String = input
    }
}
