/*
 * Part of the backend stand-in (see BackendStandIn.kt): the platform's own operations (J38): the
 * access token the game websocket connects with, vended to the signed-in player only.
 */
package backend

import java.security.SecureRandom
import java.util.Base64

fun BackendStandIn.registerPlatformOperations() {
    val socketTokens = records("websocketTokens")   // websocket access token -> profile guid

    // A fresh token and nonce for the chosen profile; nobody signed in is an UNAUTHENTICATED error.
    register("NgpCreateGamingWebSocketAccessToken") { vars, _ ->
        vars.need("mslMasterTokenCbor")
        val profile = requireProfile()
        val token = newId().also { socketTokens[it] = profile.guid }
        val nonce = ByteArray(16).also { SecureRandom().nextBytes(it) }
        obj("ngpCreateGamingWebSocketAccessToken" to obj(
            "__typename" to "NGPCreateGamingWebSocketAccessTokenSuccess",
            "gamingWebSocketAccessToken" to token,
            "nonceB64" to Base64.getEncoder().encodeToString(nonce),
        ))
    }
}
