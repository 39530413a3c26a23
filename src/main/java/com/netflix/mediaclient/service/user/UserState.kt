package com.netflix.mediaclient.service.user

/**
 * Where the SDK takes the player after sign-in, as the remote config sets it: the discovery home
 * (primary mode) or the profile gate (secondary mode). [ConfigGate] answers it from ConfigAgent2.
 */
interface UserState {
    val isPrimaryModeEnabled: Boolean

    val isSecondaryModeEnabled: Boolean
}

/** The access workflow's name for [UserState]. */
typealias PostLoginNavigationManager = UserState

/** UserAgentImpl's name for [UserState]: which of the profile gate and the profile menu follow sign-in. */
typealias UserConfigFlags = UserState
