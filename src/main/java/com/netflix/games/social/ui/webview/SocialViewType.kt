package com.netflix.games.social.ui.webview

/** Which social view SocialWebViewActivity opens in the social web view. */
enum class SocialViewType {
    PUBLIC_PROFILE,
    PRIVATE_PROFILE,
    PLAYER_ACTION,
    FRIENDS_LIST,
    FRIEND_REQUESTS,
    BLOCKED_PLAYERS,
    BLOCK_PLAYER,
    REPORT_PLAYER,
    PRIVACY_SETTINGS
}
