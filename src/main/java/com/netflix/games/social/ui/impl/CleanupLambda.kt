package com.netflix.games.social.ui.impl

// Body of the suspend lambda that relaunches the webview work.
internal suspend fun SocialUiAgentImpl.cleanupLambda() {
    // Only restarts the webview work; nothing else is torn down here.
    this.relaunchWebviewWork()
}
