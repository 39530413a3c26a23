/*
 * Shows a modal bottom sheet for one player result shown within parentView. It resolves the
 * player's per-action loading map by id into an updated State and builds the sheet state from it.
 * The body is rendered through SheetContent. When the sheet is dismissed, onPlayerEventClick logs
 * a close event whose view comes from the player's relationship, then emits
 * OnSocialsPlayerBottomSheetDismiss. The result and parent view arrive separately here, not as a
 * pair.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.cl.AppViewMapper
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.DefaultSocialState
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.OnSocialsPlayerBottomSheetDismiss
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelectedClosed
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the bottom sheet for [socialPlayerLoadingResult], together with the action loading states
 * of that player. Nothing is shown while the result is [DefaultSocialState].
 */
@Composable
fun renderPlayerSheet(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    // No remember call runs before this return, so a default result leaves no sheet state behind.
    if (socialPlayerLoadingResult is DefaultSocialState) return

    // Only a LoadedSocialState supplies a player. Otherwise player is null, the action-state
    // lookup is null, and the click only dismisses.
    val player = if (socialPlayerLoadingResult is LoadedSocialState<*>) socialPlayerLoadingResult.player as SocialPlayer else null
    // The same State instance survives recompositions while its value tracks the latest lookup. An
    // id missing from playersActionLoadingStates yields null.
    val playersState = rememberUpdatedState(player?.id?.let { playersActionLoadingStates[it] })

    // Built from the State rather than its value, so later updates to the map reach the sheet
    // state.
    val bottomSheetState = rememberSheetState(playersState)
    // Snapshot of the map for this composition, passed as actionStateMap.
    val value = playersState.value

    // The dismissal lambda uses the player and parentView captured in this composition.
    BaseModalBottomSheet(
        onModelBottomSheetDismiss = {
            onPlayerEventClick(
                socialPlayer = player,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                parentView = parentView,
            )
        },
        actionStateMap = value,
        modifier = modifier,

        sheetState = bottomSheetState,
        content = {
            with(
                SheetContent(
                    playersState = playersState,
                    socialPlayerLoadingResult = socialPlayerLoadingResult,
                    uiEventHandler = uiEventHandler,
                    clEventHandler = clEventHandler,
                    parentView = parentView,
                    bottomSheetState = bottomSheetState,
                    coroutineScope = coroutineScope,
                ),
            ) {
                // A new SheetContent is constructed on each run of the content lambda, and with
                // exposes its member renderContent.
                renderContent()
            }
        },
    )
}

/**
 * The logged view is derived from the player's relationship through AppViewMapper, unlike the
 * fixed block action in the pair sheet.
 */
private fun onPlayerEventClick(
    socialPlayer: SocialPlayer?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
) {
    // Without a player, nothing is logged, but the dismiss event below is still emitted.
    if (socialPlayer != null) {
        val removeEvent = SocialActionSelectedClosed(
            socialPlayer = socialPlayer,
            parentView = parentView,
            appView = AppViewMapper.toAppView(socialPlayer.socialRelationship),
        )

        // Logged before the UI event, so the close is recorded before the dismissal is handled.
        clEventHandler.onClEvent(removeEvent)
    }

    // endOfFlow is true on every path, whether or not a player was found.
    val dismissEvent = OnSocialsPlayerBottomSheetDismiss(endOfFlow = true)
    uiEventHandler.onUiEvent(dismissEvent)
}
