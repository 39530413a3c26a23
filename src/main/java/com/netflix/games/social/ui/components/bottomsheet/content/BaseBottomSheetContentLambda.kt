package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/**
 * Captures the sheet's shared dependencies so the content can be invoked with only a scope and a
 * player.
 */
internal class BaseBottomSheetContentLambda(
    private val players: ImmutableMap<SocialAction, SocialPlayerLoadingResult>,
    private val uiEventHandler: UiEventHandler,
    private val clEventHandler: ClEventHandler,
    private val parentView: AppView,
    private val onUiEvent: (Boolean, UiEvent?) -> Unit
) {
    /**
     * Render the player sheet content
     * @param scope Parent scope carrying screen constraints
     * @param socialPlayer Social Player to render in the sheet
     * @return [Unit]
     */
    @Composable
    operator fun invoke(
        scope: BoxWithConstraintsScope,
        socialPlayer: SocialPlayer
    ) {
        // The full players map is given as the action handlers, keyed by SocialAction rather
        // than by player.
        with(
            ManageRelationshipDropdown(
                socialPlayer = socialPlayer,
                parentView = parentView,
                actionHandlers = players,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                onUiEvent = onUiEvent
            )
        ) { scope.Content() }
    }
}
