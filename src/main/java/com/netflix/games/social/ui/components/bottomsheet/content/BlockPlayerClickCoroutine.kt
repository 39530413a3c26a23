/*
 * Sends a player-card-presented event when run as a suspending block in a coroutine scope. It
 * reads the player from a shared Ref when it runs, not when it is built.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.SocialPlayerCardPresented
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Logs the block-player view for the current player, if one is set.
internal class BlockPlayerClickCoroutine(
    private val elementRef: Ref.ObjectRef<SocialPlayer?>,
    private val clEventHandler: ClEventHandler,
    private val appView: AppView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Because the Ref is read here, a player set after construction is still logged.
        elementRef.element?.let {
            // The event pairs the given appView with the fixed AppView.blockPlayer view.
            clEventHandler.onClEvent(
                SocialPlayerCardPresented(
                    it,
                    appView,
                    com.netflix.cl.model.AppView.blockPlayer
                )
            )
        }
    }
}
