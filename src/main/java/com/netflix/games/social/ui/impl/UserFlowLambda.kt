package com.netflix.games.social.ui.impl

import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// Maps a player id to the flow built from the current user agent, or to an empty flow when there is no id.
internal suspend fun <T : Any> SocialUiAgentImpl.userFlowLambda(
    block: (UserAgent) -> Flow<T>,
    playerId: String?
): Flow<T> {
    // A null id gives an empty flow; otherwise userAgent must already be set, or the !! throws.
    val x = if (playerId == null) {
        emptyFlow<T>()
    } else {
        block.invoke(this.userAgent!!)
    }
    return x
}
