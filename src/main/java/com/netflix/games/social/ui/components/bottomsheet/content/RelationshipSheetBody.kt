package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * The player sheet's body: a loader while the player loads, then the player's card with the
 * relationship actions. Each loaded player is logged as a presented card. [onDismiss] gets whether
 * the flow ends and the event to send after the sheet is hidden.
 */
@Composable
internal fun RelationshipSheetBody(
    playerResultState: SocialPlayerLoadingResult,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    playersActionLoadingStates: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    modifier: Modifier = Modifier,
    onDismiss: (Boolean, UiEvent?) -> Unit,
) {
    LaunchedEffect(playerResultState) {
        SocialPlayerEventLambda(playerResultState, clEventHandler, parentView)()
    }
    val playerContent = BaseBottomSheetContentLambda(
        playersActionLoadingStates ?: persistentMapOf(),
        uiEventHandler,
        clEventHandler,
        parentView,
        onDismiss,
    )
    SocialPlayerLoadingSheet(
        socialPlayerLoadingResult = playerResultState,
        modifier = modifier,
        sheetContent = { result ->
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                playerContent(this, (result as LoadedSocialState<*>).player as SocialPlayer)
            }
        },
        idleContent = {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                with(LoaderSlotB) { drawCenteredLoader() }
            }
        },
    )
}
