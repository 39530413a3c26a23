package com.netflix.games.social.ui.webview

/**
 * The social web view's bridge: NONE before setup, LOADING while the auto-login page loads,
 * READY_FOR_INIT once the page asks for its config, READY once initialized; ERROR when the
 * auto-login token or the page fails, TIMED_OUT when the page doesn't answer in time.
 */
enum class BridgeStatus {
    NONE,
    LOADING,
    READY_FOR_INIT,
    READY,
    ERROR,
    TIMED_OUT
}
