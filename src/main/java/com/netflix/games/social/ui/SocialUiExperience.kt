package com.netflix.games.social.ui

/** Which social UI the SDK shows, chosen by GamesSocialAgent from overrides or the config. */
enum class SocialUiExperience {
    NONE,
    NATIVE,
    WEBVIEW
}
