/*
 * Holds the values sent when the web bridge starts and renders them as the JSON text that
 * SingletonWebView.initializeWebClient places in its window.webBridge.init call. equals and
 * hashCode compare all five fields by value, and null fields hash as 0.
 */
package com.netflix.games.social.ui.webview

import com.netflix.android.org.json.JSONObject

/**
 * Config params to initialize web bridge.
 */
class WebBridgeInitConfig(
        val gameId: Int?,
        val gameIconUrl: String?,
        val gameVersion: Int?,
        val capabilities: List<WebBridgeCapability>,
        val gameplaySessionId: String?
) {
    /**
     * The list has one entry per capability, so only the number of capabilities reaches the page.
     */
    override fun toString(): String {
        val json = JSONObject()
        json.put("gameId", gameId)
        json.put("gameIconUrl", gameIconUrl)
        // Every capability is reported to the bridge as "canOpenUrls"
        json.put("capabilities", capabilities.map { "canOpenUrls" })
        json.put("gameplaySessionId", gameplaySessionId)
        return json.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebBridgeInitConfig) return false

        if (gameId != other.gameId) return false
        if (gameIconUrl != other.gameIconUrl) return false
        if (gameVersion != other.gameVersion) return false
        if (capabilities != other.capabilities) return false
        if (gameplaySessionId != other.gameplaySessionId) return false

        return true
    }

    /**
     * Combines the same fields that equals checks using the multiplier 31, so equal configs get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = gameId?.hashCode() ?: 0
        result = 31 * result + (gameIconUrl?.hashCode() ?: 0)
        result = 31 * result + (gameVersion?.hashCode() ?: 0)
        result = 31 * result + capabilities.hashCode()
        result = 31 * result + (gameplaySessionId?.hashCode() ?: 0)
        return result
    }
}
