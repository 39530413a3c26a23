package com.netflix.games.social.ui.webview

/** A view of the social web page, opened through its bridge's openView by [value]. */
enum class ViewType {
    ACTION_SHEET,
    FRIENDS_LIST,
    BLOCKED_LIST,
    BLOCK_PLAYER_SHEET,
    REPORT_PLAYER_SHEET,
    PRIVACY_SETTINGS;

    val value: String get() = name
}
