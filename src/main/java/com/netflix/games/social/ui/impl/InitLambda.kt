package com.netflix.games.social.ui.impl

// Body of the suspend lambda that refreshes the social state on start-up.
internal suspend fun SocialUiAgentImpl.initLambda() {
    // Runs one social refresh, tagged "init", each time this body executes.
    this.refreshSocial("init")
}
