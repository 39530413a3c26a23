/*
 * Part of the backend stand-in (see BackendStandIn.kt): the platform's own operations (J38): the
 * access token the game websocket connects with, vended to the signed-in player only, and the
 * game websocket's registration: the client sends the nonce of its token signed with its MSL keys
 * (the SDK's message keys are hidden strings, so the signature is the one value the message
 * keeps); a signature that verifies with the keys of the master token the token was asked with
 * (see DeviceOperations.kt) registers the socket for that token's profile and is acknowledged
 * with {type: "register", channel: "game", status: "success"}.
 */
package backend

import org.json.JSONObject
import java.security.SecureRandom
import java.util.Base64

fun BackendStandIn.registerPlatformOperations() {
    val socketTokens = records("websocketTokens")   // websocket access token -> profile guid
    val socketNonces = records("websocketNonces")   // websocket access token -> (master token, nonce)
    val registered = records("websocketRegistrations")   // websocket access token -> profile guid

    // A fresh token and nonce for the chosen profile; nobody signed in is an UNAUTHENTICATED error.
    register("NgpCreateGamingWebSocketAccessToken") { vars, _ ->
        vars.need("mslMasterTokenCbor")
        val profile = requireProfile()
        val token = newId().also { socketTokens[it] = profile.guid }
        val nonce = ByteArray(16).also { SecureRandom().nextBytes(it) }
        socketNonces[token] = vars.getString("mslMasterTokenCbor") to nonce
        obj("ngpCreateGamingWebSocketAccessToken" to obj(
            "__typename" to "NGPCreateGamingWebSocketAccessTokenSuccess",
            "gamingWebSocketAccessToken" to token,
            "nonceB64" to Base64.getEncoder().encodeToString(nonce),
        ))
    }

    onSocketMessage { text ->
        val message = runCatching { JSONObject(text) }.getOrNull() ?: return@onSocketMessage null
        val signatures = message.keys().asSequence().toList().mapNotNull { key -> runCatching { Base64.getDecoder().decode(message.getString(key)) }.getOrNull() }
        val token = socketNonces.entries.firstOrNull { (_, value) ->
            val (masterToken, nonce) = value as Pair<*, *>
            signatures.any { verifyMslSignature(masterToken as String, nonce as ByteArray, it) }
        }?.key ?: return@onSocketMessage null
        registered[token] = socketTokens[token]!!
        JSONObject().put("type", "register").put("channel", "game").put("status", "success").toString()
    }
}

/**
 * The synthetic test allocation the platform agent asks for at start: each synthetic test kept in
 * records("syntheticTests") (test id -> number of cells) gives the install one cell, chosen
 * stably from the versions it sends (the same app, OS and SDK versions always land in the same
 * cell); with no tests kept the allocation is empty. The versions sent are kept in
 * records("syntheticAllocations") (appData as sent -> the cells given).
 */
fun BackendStandIn.registerSyntheticTestOperations() {
    val tests = records("syntheticTests")
    val allocations = records("syntheticAllocations")
    register("AllocateSyntheticTests") { vars, _ ->
        val appData = vars.getJSONObject("appData")
        val key = listOf("appVersion", "appVersionState", "osVersion", "sdkVersion").joinToString("|") { appData.opt(it)?.toString() ?: "" }
        val cells = org.json.JSONArray()
        for ((testId, cellCount) in tests) {
            val cell = 1 + Math.floorMod((key + testId).hashCode(), cellCount as Int)
            cells.put(JSONObject().put("testId", testId.toInt()).put("cell", cell))
        }
        allocations[appData.toString()] = cells
        JSONObject().put("allocateSyntheticTests", cells)
    }
}
