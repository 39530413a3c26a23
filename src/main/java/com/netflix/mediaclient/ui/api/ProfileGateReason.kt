package com.netflix.mediaclient.ui.api

/** Why the profiles gate is shown (sent to ProfilesGateActivity by name). */
enum class ProfileGateReason {
    unknown,
    checkAccessProfileReselectionRequired,
    currentProfileIncomplete,
    ssoTokenSignIn;

    companion object {
        /** Decoder of the hidden strings of the api results; it returns its input. */
        @JvmStatic
        fun TZL(input: String): String = input
    }
}
