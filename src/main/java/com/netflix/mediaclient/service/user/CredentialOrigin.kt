package com.netflix.mediaclient.service.user

/** Where the MSL user credentials the session sets come from: kept from an earlier sign-in. */
enum class CredentialOrigin {
    PERSISTED
}
