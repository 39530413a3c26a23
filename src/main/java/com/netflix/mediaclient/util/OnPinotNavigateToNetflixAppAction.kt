package com.netflix.mediaclient.util

/**
 * A rate-limit window (the game websocket's connection attempts): how many [attempts] were made
 * since [firstAttemptTime], counted again once [windowMillis] have passed.
 */
class OnPinotNavigateToNetflixAppAction(val windowMillis: Long) {
    var attempts: Int = 0

    /** When the first attempt of the window was made, in ms since the epoch. */
    var firstAttemptTime: Long = 0L
}
