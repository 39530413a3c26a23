package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.type.GateLocationType

/**
 * Where in the SDK the player (parental) gate may be asked for before going on; the server's
 * age-gate settings list the locations it is on for ([GateLocationType], matched by [value]).
 */
enum class PlayerGateLocation(val value: String) {
    GameMenuAccess("GameMenuAccess"),
    RECAPTCHA("RECAPTCHA"),
    GameLaunch("GameLaunch"),
    ProfileSwitch("ProfileSwitch"),
    ProfileEdit("ProfileEdit"),
    MenuSettings("MenuSettings"),
    HelpCenter("HelpCenter"),
    ExternalLink("ExternalLink"),
    Purchase("Purchase"),
    SignOut("SignOut"),
    LOGIN("LOGIN"),
    LOGIN_FORGOT_PASSWORD("LOGIN_FORGOT_PASSWORD"),
    LOGIN_HELP("LOGIN_HELP");

    companion object {
        /** The location of a server gate location, or null for one the SDK does not know. */
        @JvmStatic
        fun fromGraphQlType(type: GateLocationType): PlayerGateLocation? =
            entries.firstOrNull { it.value == type.rawValue }
    }
}
