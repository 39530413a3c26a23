/*
 * Part of the backend stand-in (see BackendStandIn.kt): the start and sign-in operations (J1, J3,
 * J5, J7, J8, J37): SDK config, login configuration, current platform game, refresh account,
 * login, SSO token create/renew/sign-in, OAuth2 (PKCE) login, auto-login tokens, the profile's
 * handle (availability, set), logout, profile switch. Accounts, the
 * signed-in session, the chosen profile, the SSO tokens and the OAuth2 states and codes are kept in
 * the stand-in's state. No account has paid (each is a non-member) and the game's trial is not
 * open until a test calls [makeMember] or [openTrial] (nothing else calls them).
 */
package backend

import backend.BackendStandIn.GraphQLError
import org.json.JSONObject

class Profile(
    val guid: String, var name: String, val isAccountOwner: Boolean, val isKids: Boolean = false,
    var pin: String? = null, var handle: String? = null, var primaryLanguage: String = "en",
    var preferredLanguageForGame: String? = null,
) {
    /** The player id the SDK hands the game (its user id): the guid, by which the social and leaderboard answers name players. */
    val userId: String get() = guid
}

class Account(val ownerGuid: String, val email: String, val phone: String?, val password: String, val profiles: MutableList<Profile>) {
    /** Whether the account pays for a membership: none does until a test's [makeMember]. */
    var member = false
}

/** The known test account: signs in with [TEST_EMAIL] (or [TEST_PHONE] in [TEST_COUNTRY]) and [TEST_PASSWORD]. */
const val TEST_EMAIL = "player@example.com"
const val TEST_PHONE = "5550100"
const val TEST_COUNTRY = "US"
const val TEST_PASSWORD = "correct-horse"

val BackendStandIn.accounts: MutableMap<String, Any> get() = records("accounts")
val BackendStandIn.session: MutableMap<String, Any> get() = records("session")
val BackendStandIn.config: MutableMap<String, Any> get() = records("config")

fun BackendStandIn.addAccount(account: Account) = account.also { accounts[it.ownerGuid] = it }

/** The signed-in account, or null. */
fun BackendStandIn.currentAccount(): Account? = (session["ownerGuid"] as? String)?.let { accounts[it] as? Account }

/** The chosen profile of the signed-in account (its owner's until a profile switch). */
fun BackendStandIn.currentProfile(): Profile? = currentAccount()?.let { a ->
    a.profiles.find { it.guid == session["profileGuid"] } ?: a.profiles.firstOrNull { it.isAccountOwner }
}

fun BackendStandIn.requireProfile(): Profile = currentProfile() ?: throw GraphQLError("Not signed in", "UNAUTHENTICATED")

fun BackendStandIn.signIn(account: Account) {
    session["ownerGuid"] = account.ownerGuid
    session.remove("profileGuid")
}

/** The account [id] (email, or phone in [country]) names, or null. */
fun BackendStandIn.accountByLoginId(id: String, country: String?): Account? = accounts.values.filterIsInstance<Account>().find {
    it.email.equals(id, ignoreCase = true) ||
        (it.phone != null && id.filter(Char::isDigit).endsWith(it.phone) && (country == null || country == TEST_COUNTRY || country == countryPrefix(TEST_COUNTRY)))
}

/** The phone prefix of the stand-in's country [code] (the login form sends the picked country's prefix). */
@Suppress("UNCHECKED_CAST")
fun BackendStandIn.countryPrefix(code: String): String? = (config["countries"] as? List<List<String>>)?.find { it[0] == code }?.get(2)

/**
 * J4: what the OAuth2 login page at an OAuth2PKCE authorize_url does when the player signs in
 * there: for a state the stand-in issued and the account's right password, the authorization code
 * the page redirects back with; otherwise null (the page would show its error).
 */
fun BackendStandIn.authorizeOAuth2(state: String, loginId: String, password: String): String? {
    if (records("oauth2States")[state] == null) return null
    val account = accountByLoginId(loginId.trim(), null)?.takeIf { it.password == password } ?: return null
    return ("code-" + newId()).also { records("oauth2Codes")[it] = listOf(state, account.ownerGuid) }
}

/** A test's call: the account [email] names has paid for a membership. */
fun BackendStandIn.makeMember(email: String = TEST_EMAIL) {
    accountByLoginId(email, null)!!.member = true
}

/** A test's call: the game's trial is open until [end]. */
@Suppress("UNCHECKED_CAST")
fun BackendStandIn.openTrial(end: java.time.Instant) {
    (config["game"] as MutableMap<String, Any?>)["trialEndsAt"] = end
}

/** Whether the game's trial is open: only until the end a test's [openTrial] set, so by default not. */
fun BackendStandIn.trialOpen(): Boolean =
    ((config["game"] as Map<*, *>)["trialEndsAt"] as java.time.Instant?)?.let { java.time.Instant.now() < it } == true

fun BackendStandIn.profileById(guid: String): Profile? =
    accounts.values.filterIsInstance<Account>().flatMap { it.profiles }.find { it.guid == guid }

fun BackendStandIn.profileJson(p: Profile, iconSize: String?) = obj(
    "__typename" to "Profile", "guid" to p.guid, "userId" to p.userId, "name" to p.name,
    "isAccountOwner" to p.isAccountOwner, "isKids" to p.isKids, "isPinLocked" to (p.pin != null),
    "primaryLanguage" to p.primaryLanguage,
    "icon" to obj("image" to obj("url" to imageUrl("profile/${p.guid}/${iconSize ?: "DEFAULT"}.png"))),
    "publicIdentity" to p.handle?.let { obj("handle" to obj("fullHandle" to it)) },
    "publicIdentityConfiguration" to obj(
        "__typename" to "UPIConfiguration",
        "handleConfiguration" to obj(
            "__typename" to "UPIHandleConfiguration", "handleMinLength" to 3, "handleMaxLength" to 16,
            "handlePattern" to "^[A-Za-z0-9_]+$", "isHandleRequired" to true,
        ),
    ),
    "ngpPlayer" to obj("preferredLanguageForGame" to (p.preferredLanguageForGame ?: p.primaryLanguage), "defaultLanguageForGame" to p.primaryLanguage),
)

fun BackendStandIn.accountJson(a: Account, iconSize: String?) = obj(
    "__typename" to "Account", "ownerGuid" to a.ownerGuid, "isNonMember" to !a.member,
    "profiles" to a.profiles.map { profileJson(it, iconSize) },
)

fun BackendStandIn.registerAccountOperations() {
    if (accounts.isEmpty()) {
        addAccount(Account("owner-1", TEST_EMAIL, TEST_PHONE, TEST_PASSWORD, mutableListOf(
            Profile("profile-1", "Player", isAccountOwner = true, handle = "PlayerOne"),
            Profile("profile-2", "Kid", isAccountOwner = false, isKids = true),
            Profile("profile-3", "Locked", isAccountOwner = false, pin = "1234"),
        )))
    }
    config.putIfAbsent("countries", listOf(listOf("US", "United States", "+1"), listOf("GB", "United Kingdom", "+44"), listOf("TR", "Türkiye", "+90")))
    config.putIfAbsent("ssoRevokedAppPackages", listOf<String>())
    config.putIfAbsent("playerGateLocations", listOf<String>())
    config.putIfAbsent("flags", mutableMapOf("isSsoDisabled" to false, "isSharedLogoutDisabled" to false, "isDeviceIdTokenDisabled" to false,
        "isRemoteDebugLoggerEnabled" to false, "isPlayerAttributionEnabled" to false,
        "isLegacyGamerProfileIdSupported" to true, "isLegacyGamerAccessTokenSupported" to true, "socialEnabled" to true, "oauthLoginEnabled" to false))
    config.putIfAbsent("game", mutableMapOf<String, Any?>("gameId" to 81234567, "title" to "Example Game", "trialEndsAt" to null))

    // J37, J1: the SDK config; the flags and revoked packages are what the stand-in's config holds now.
    register("NgpSdkConfig") { _, _ ->
        @Suppress("UNCHECKED_CAST") val flags = config["flags"] as Map<String, Boolean>
        obj("ngpSdkConfig" to obj(
            "androidSdkConfig" to obj(
                "isDeviceIdTokenDisabled" to flags["isDeviceIdTokenDisabled"], "isSharedLogoutDisabled" to flags["isSharedLogoutDisabled"],
                "isSsoDisabled" to flags["isSsoDisabled"], "ssoRevokedAppPackages" to config["ssoRevokedAppPackages"],
            ),
            "appQoeConfig" to obj(
                "navigationLevelTrackingSamplePercentage" to 100, "cpuTrackingSamplePercentage" to 0, "batteryTrackingSamplePercentage" to 0,
                "memoryTrackingSamplePercentage" to 0, "fpsPerfTrackingSamplePercentage" to 0, "networkPerfTrackingSamplePercentage" to 100,
            ),
            "ngpHomeExperience" to null, "ngpPostLoginNavigation" to config["postLoginNavigation"], "ngpSocialExperience" to config["socialExperience"],
            "isRemoteDebugLoggerEnabled" to flags["isRemoteDebugLoggerEnabled"], "isPlayerAttributionEnabled" to flags["isPlayerAttributionEnabled"],
            "isLegacyGamerProfileIdSupported" to flags["isLegacyGamerProfileIdSupported"],
            "isLegacyGamerAccessTokenSupported" to flags["isLegacyGamerAccessTokenSupported"],
            "ngpFeatureEntitlements" to obj("entitlements" to listOf(
                obj("namespace" to "SOCIAL", "enabled" to flags["socialEnabled"]),
                obj("namespace" to "OAUTH_LOGIN", "enabled" to flags["oauthLoginEnabled"]),
            )),
            "ngpPlayerGateConfig" to obj("gateLocations" to config["playerGateLocations"], "maximumGateFailures" to 3,
                "playerAgeGate" to obj("minimumAllowedAgeYears" to 13, "maximumAllowedAgeYears" to 120)),
        ))
    }

    // J1, J3: what the login form checks before it sends; a new flow key each time.
    register("NgpLoginConfiguration") { _, _ ->
        val flowKey = newId().also { session["flowKey"] = it }
        val constraints = { min: Int, max: Int, pattern: String? -> obj("minLength" to min, "maxLength" to max, "validationPattern" to pattern) }
        @Suppress("UNCHECKED_CAST") val countries = config["countries"] as List<List<String>>
        obj(
            "ngpLoginConfiguration" to obj(
                "flowKey" to flowKey,
                "recaptchaConfiguration" to (config["recaptchaSiteKey"] as? String)?.let { obj("siteKey" to it, "timeoutMs" to 10000) },
                "userLoginId" to constraints(5, 50, null), "password" to constraints(4, 60, null), "supportsSignup" to true,
            ),
            "countries" to countries.map { (code, name, prefix) -> obj("phoneCodePrefix" to prefix, "code" to code, "name" to obj("value" to name)) },
        )
    }

    // J1: the game this SDK runs in, as the stand-in's config holds it.
    register("NgpCurrentPlatformGame") { _, _ ->
        @Suppress("UNCHECKED_CAST") val game = config["game"] as Map<String, Any?>
        obj("ngpCurrentPlatformGame" to obj(
            "ngpReleaseStatus" to game["releaseStatus"],
            "ngpGameSunset" to obj("ngpSunsetDate" to game["sunsetDate"], "ngpDisplaySunsetWarning" to (game["sunsetDate"] != null)),
            // A signed-in member has no trial; anyone else has the game's trial, active while it is open, else ended.
            "ngpSignupConfig" to obj("gameTrialStatus" to when {
                currentAccount()?.member == true -> "NONE"
                trialOpen() -> "ACTIVE"
                else -> "ENDED"
            }),
            "game" to obj("gameId" to game["gameId"], "title" to game["title"],
                "artwork" to obj("url" to imageUrl("game/${game["gameId"]}/APP_ICON/40.png"))),
        ))
    }

    // J1: the signed-in account and its profiles, or null when no one is signed in.
    register("RefreshAccount") { vars, _ ->
        obj("account" to currentAccount()?.let { accountJson(it, vars.str("profileIconSize")) })
    }

    // J3: email or phone (with its country) and password; a wrong password gets LoginFailure.
    register("NgpLogin") { vars, _ ->
        val credentials = vars.need("credentials") as JSONObject
        val id = credentials.getString("userLoginId").trim()
        val account = accountByLoginId(id, credentials.str("countryCode"))
        val failure = { cause: String, message: String ->
            obj("ngpLogin" to obj("__typename" to "LoginFailure", "cause" to cause, "message" to obj("value" to message)))
        }
        when {
            account == null -> failure("UNRECOGNIZED_EMAIL_OR_PHONE", "No account found for $id")
            account.password != credentials.getString("password") -> failure("INCORRECT_PASSWORD", "Incorrect password for $id")
            else -> {
                signIn(account)
                obj("ngpLogin" to obj("__typename" to "LoginSuccess", "account" to accountJson(account, vars.str("profileIconSize"))))
            }
        }
    }

    // J5: an SSO token for the signed-in account, for other games on the device.
    register("NgpCreateSSOToken") { _, _ ->
        val account = currentAccount() ?: throw GraphQLError("Not signed in", "UNAUTHENTICATED")
        val token = "sso-" + newId()
        records("ssoTokens")[token] = account.ownerGuid
        obj("createSSOToken" to token)
    }

    // J5: a known SSO token signs its account in and is replaced by a new one; any other is refused.
    register("NgpRenewSSOToken") { vars, _ ->
        val old = vars.need("ssoToken") as String
        val owner = records("ssoTokens").remove(old) as? String
        val account = owner?.let { accounts[it] as? Account }
        if (account == null) {
            obj("renewSSOToken" to obj("__typename" to "SSOTokenRenewalError", "reason" to "INVALID_TOKEN"))
        } else {
            signIn(account)
            val token = "sso-" + newId()
            records("ssoTokens")[token] = account.ownerGuid
            obj("renewSSOToken" to obj("__typename" to "SSOTokenRenewed", "ssoToken" to token, "token" to token))
        }
    }

    // J5: a known SSO token signs its account in; any other is refused. The language each token asked in is kept.
    register("NgpSSOLogin") { vars, _ ->
        records("ssoLoginLocales")[vars.need("ssoToken") as String] = vars.optString("locale")
        val owner = records("ssoTokens")[vars.need("ssoToken") as String] as? String
        val account = owner?.let { accounts[it] as? Account }
        if (account == null) {
            obj("ngpSSOLogin" to obj("__typename" to "NGPSSOLoginFailure", "cause" to "INVALID_TOKEN",
                "localizedString" to obj("value" to "This sign-in has expired, sign in again")))
        } else {
            signIn(account)
            obj("ngpSSOLogin" to obj("__typename" to "NGPSSOLoginSuccess", "account" to accountJson(account, vars.str("profileIconSize"))))
        }
    }

    // J4: starts an OAuth2 login: a new state and code challenge, and the login page's address for them.
    register("OAuth2PKCE") { _, _ ->
        val state = newId()
        val challenge = newId().replace("-", "")
        records("oauth2States")[state] = challenge
        obj("oAuth2PKCEInit" to obj("__typename" to "OAuth2PKCEInitOutcome", "codeChallenge" to challenge, "state" to state,
            "authorize_url" to "$url/oauth2/authorize?state=$state&code_challenge=$challenge"))
    }

    // J4: the code the login page gave for this state signs its account in, once; anything else is refused.
    register("OAuth2Login") { vars, _ ->
        val state = vars.need("state") as String
        @Suppress("UNCHECKED_CAST") val grant = records("oauth2Codes").remove(vars.need("authorizationCode") as String) as? List<String>
        val account = grant?.takeIf { it[0] == state && records("oauth2States").remove(state) != null }?.let { accounts[it[1]] as? Account }
            ?: throw GraphQLError("Invalid authorization code for state $state", "UNAUTHENTICATED")
        signIn(account)
        obj("oAuth2Login" to obj("__typename" to "OAuth2LoginOutcome", "account" to accountJson(account, vars.str("profileIconSize"))))
    }

    // J14: a one-time auto-login token of the signed-in account for the account web pages, for the scope asked.
    register("createAutoLoginToken") { vars, _ ->
        val account = currentAccount() ?: throw GraphQLError("Not signed in", "UNAUTHENTICATED")
        val token = "autologin-" + newId()
        records("autoLoginTokens")[token] = listOf(account.ownerGuid, vars.str("tokenScope"))
        obj("createAutoLoginToken" to token)
    }

    // J10: a handle is checked against the profile's handle rules (profileJson) and the handles other profiles have.
    // An alert's code is a number, as the handle screen reads it (its own input checks give -200).
    val handleRules = Regex("^[A-Za-z0-9_]+$")
    fun localized(text: String) = obj("__typename" to "LocalizedString", "text" to text)
    fun handleAlert(code: String, text: String) = obj("__typename" to "Alert", "title" to localized("Choose another handle"),
        "message" to localized(text), "code" to code, "action" to obj("label" to localized("OK")))
    fun handleProblem(me: Profile, handle: String): Pair<String, JSONObject>? = when {
        handle.length !in 3..16 || !handleRules.matches(handle) ->
            "UPIHandleValidationError" to handleAlert("-200", "A handle has 3 to 16 letters, digits or _")
        accounts.values.filterIsInstance<Account>().flatMap { it.profiles }.any { it !== me && it.handle.equals(handle, ignoreCase = true) } ->
            "UPIHandleUnavailableError" to handleAlert("-201", "$handle is taken")
        else -> null
    }

    register("upiHandleAvailability") { vars, _ ->
        val handle = vars.need("handle") as String
        val problem = handleProblem(requireProfile(), handle)
        obj("upiHandleAvailability" to if (problem == null) {
            obj("__typename" to "UPIHandleAvailable", "localizedDescription" to localized("$handle is available"))
        } else {
            obj("__typename" to "UPIHandleUnavailableError", "alert" to problem.second)
        })
    }

    register("upiSetHandle") { vars, _ ->
        val me = requireProfile()
        val handle = vars.need("handle") as String
        val problem = handleProblem(me, handle)
        obj("upiSetHandle" to if (problem == null) {
            me.handle = handle
            obj("__typename" to "UPISetHandleSuccess", "handle" to obj("__typename" to "UPIHandle", "fullHandle" to handle))
        } else {
            obj("__typename" to problem.first, "alert" to problem.second)
        })
    }

    // J7: ends the session; with no one signed in it fails.
    register("NgpLogout") { _, _ ->
        val account = currentAccount()
        if (account == null) {
            obj("ngpLogout" to obj("__typename" to "NGPLogoutFailure", "reason" to "NOT_SIGNED_IN"))
        } else {
            session.clear()
            records("ssoTokens").values.removeAll { it == account.ownerGuid }
            obj("ngpLogout" to obj("__typename" to "NGPLogoutSuccess", "message" to "Signed out ${account.ownerGuid}"))
        }
    }

    // J8: picks a profile of the signed-in account; a PIN-locked one needs its PIN.
    register("ProfileSwitch") { vars, _ ->
        val account = currentAccount() ?: throw GraphQLError("Not signed in", "UNAUTHENTICATED")
        val guid = vars.need("profileGuid") as String
        val profile = account.profiles.find { it.guid == guid }
        val failure = { reason: String, message: String ->
            obj("ngpProfileSwitch" to obj("__typename" to "NGPProfileSwitchFailure", "reason" to reason, "localizedString" to obj("value" to message)))
        }
        when {
            profile == null -> failure("PROFILE_NOT_FOUND", "No profile $guid")
            profile.pin != null && profile.pin != vars.str("profileAccessPin") -> failure("INCORRECT_PIN", "Wrong PIN for ${profile.name}")
            else -> {
                session["profileGuid"] = profile.guid
                session["gameplaySessionId"] = vars.str("gameplaySessionId") ?: ""
                obj("ngpProfileSwitch" to obj(
                    "__typename" to "NGPProfileSwitchSuccess",
                    "accessToken" to obj("token" to "access-${profile.guid}-" + newId()),
                    "ngpProfile" to obj("id" to profile.guid), "ngpAuthenticatedUser" to obj("id" to profile.userId),
                ))
            }
        }
    }
}
