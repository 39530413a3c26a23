/*
 * Part of the backend stand-in (see BackendStandIn.kt): the player access operations (J2, J11,
 * J16): the NGP access check of a game play session, the player authorization code a game hands
 * to its own server, and saving the preferred language for games. Answers follow the signed-in
 * account and chosen profile the stand-in holds.
 */
package backend

/** How long an NGP play token lets the player go on offline, in seconds. */
const val NGP_TOKEN_LIFETIME_SECONDS = 7 * 24 * 3600L

fun BackendStandIn.registerAccessOperations() {
    val playTokens = records("ngpPlayTokens")      // play token -> profile guid
    val playSessions = records("playSessions")     // gameplay session id -> owner guid
    val authCodes = records("authCodes")           // authorization code -> player (user) id

    // J2: granted with a fresh play token while a profile is chosen; denied (sign in again) when
    // nobody is signed in; expired for a non-member while the game's trial is not open (the SDK
    // sends such a player to the trial-over page); limited when the account already plays in more
    // sessions than config["maxOnlineSlots"] allows (no limit when unset).
    register("NgpCheckAccess") { vars, _ ->
        val account = currentAccount()
        val profile = currentProfile()
        val answer = if (account == null || profile == null) {
            obj("__typename" to "NGPAccessDeniedError", "action" to "LOGOUT", "localizedString" to obj("value" to "Sign in to play."))
        } else if (!account.member && !trialOpen()) {
            obj("__typename" to "NGPAccessDeniedError", "action" to "EXPIRED", "localizedString" to obj("value" to "The game's trial has ended."))
        } else {
            vars.str("gameplaySessionId")?.let { playSessions[it] = account.ownerGuid }
            val slots = config["maxOnlineSlots"] as? Int
            val limits = if (slots != null && playSessions.values.count { it == account.ownerGuid } > slots) {
                obj("__typename" to "NGPLimitsExceededError", "reason" to "ONLINE_SLOTS_EXCEEDED",
                    "localizedString" to obj("value" to "Too many people are playing on this account."))
            } else {
                vars.str("ngpToken")?.let { playTokens.remove(it) }
                val token = newId().also { playTokens[it] = profile.guid }
                obj("__typename" to "NGPLimits", "ngpToken" to token)
            }
            obj(
                "__typename" to "NGPAccess",
                "ngpTokenExpirationEpoch" to (System.currentTimeMillis() / 1000 + NGP_TOKEN_LIFETIME_SECONDS).toDouble(),
                "renewedAccessToken" to null,
                "limits" to limits,
            )
        }
        obj("ngpCheckAccess" to answer)
    }

    // J11: a one-time code naming the current player.
    register("NgpVendPlayerAuthorizationCode") { _, _ ->
        val profile = currentProfile()
        val answer = if (profile == null) {
            obj("__typename" to "NGPVendPlayerAuthorizationCodeError", "description" to "No player is signed in")
        } else {
            val code = newId().also { authCodes[it] = profile.userId }
            obj("__typename" to "NGPVendPlayerAuthorizationCodeSuccess", "code" to code)
        }
        obj("ngpVendPlayerAuthorizationCode" to answer)
    }

    // J16: the language is kept on the profile; a tag that is not a language is refused.
    register("SavePreferredLanguage") { vars, _ ->
        val p = requireProfile()
        val language = vars.need("preferredLanguage").toString()
        val answer = if (!Regex("^[a-z]{2,3}(-[A-Za-z0-9]{2,8})*$").matches(language)) {
            obj("__typename" to "NGPPlayer_PreferredLanguageInvalidError", "description" to "Unknown language $language")
        } else {
            p.preferredLanguageForGame = language
            obj("__typename" to "NGPPlayer_SavePreferredLanguageSuccess", "preferredLanguageForGame" to language)
        }
        obj("ngpPlayer_savePreferredLanguage" to answer)
    }
}
