package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.Fail
import com.netflix.games.social.ui.SocialActionResults
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.components.bottomsheet.SuccessFeedback
import com.netflix.games.social.ui.viewmodels.socialevents.OnResetPlayerActionState
import com.netflix.games.social.ui.viewmodels.socialevents.SocialSelected
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.component.loader.CircularLoader
import com.netflix.hawkins.consumer.component.loader.LoaderColorStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import kotlinx.collections.immutable.ImmutableMap

/**
 * Renders the manage relationship button based on the state of the action results
 *
 * @param modifier Modifier to be applied to the button container
 * @param playerId ID of the player associated with the manage relationship button
 * @param socialActionResults Results of actions the user has taken on the selected player, the scheme in
 * which loading and success results are displayed
 * @param dropdownActions List of possible actions to display in the dropdown menu
 * @param uiEventHandler Handle UI events
 * @param clEventHandler Handle logging events
 * @param parentView Parent view of the button the user clicked on to launch the bottom sheet
 * @param onDismissRequest Signals to close the sheet and notify the view model if necessary
 */
@Composable
fun ManageRelationshipBottomSheetContent(
    modifier: Modifier = Modifier,
    playerId: String,
    socialActionResults: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    dropdownActions: List<SocialBottomSheetDropdownAction>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    onDismissRequest: (Boolean, UiEvent?) -> Unit,
) {
    // Remembered across recompositions and handed to RelationshipDropdownMenu. The
    // success-feedback branch below shows only once this is true.
    val successDisplayed = remember { mutableStateOf(false) }
    // Only results for these action types are considered for the loader and the failed-action
    // lookup. Other entries in socialActionResults are ignored there.
    val actionTypes = dropdownActions.map { action -> action.socialAction }

    // This is null when socialActionResults is null, and empty when no result key matches a
    // dropdown action.
    val actionListLoading =
        socialActionResults?.filterKeys { actionTypes.contains(it) }?.values
    // This is the first dropdown action, in list order, whose state is LoadedSocialState<*>. It is
    // always null when socialActionResults is null, because the state is then null.
    val failedAction = actionTypes.firstOrNull { action ->
        val state = socialActionResults?.let {
            SocialActionResults.getStateFor(
                stateMap = it,
                action = action
            )
        }
        state is LoadedSocialState<*>
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Menu visibility lives inside the Box, so it resets if this content leaves composition.
        // onConnectionSettingsClicked opens it.
        val menuExpanded = remember { mutableStateOf(false) }
        when {
            // Branch order sets priority. The loader wins over success feedback, and the button
            // shows only when neither applies.
            actionListLoading?.isNotEmpty() == true && actionListLoading.any { state ->
                state == LoadingSocialState || state is Fail
            } -> {
                // Show the loader while any dropdown action's result is LoadingSocialState or Fail
                CircularLoader(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(ComposeColors.currentColor(Token.Color.ButtonIconSurfaceSecondary))
                        .padding(6.dp),
                    colorStyle = LoaderColorStyle.Standard,
                    strokeWidth = 2.dp
                )
            }
            // Both a failed dropdown action and the menu-set flag are required. A failure alone
            // falls through to the button.
            failedAction != null && successDisplayed.value -> {
                SuccessFeedback(
                    visible = true,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(ComposeColors.currentColor(Token.Color.ButtonIconSurfaceSecondary))
                        .padding(6.dp),
                    iconStyle = IconSize.Small
                ) {
                    // Tapping the feedback dismisses the sheet with true and resets the failed
                    // action's state for this player.
                    onPlayerActionSelected(onDismissRequest, playerId, failedAction)
                }
            }
            else -> {
                // The enabled state uses every entry in socialActionResults, not just the dropdown
                // actions.
                HawkinsButton(
                    onClick = {
                        onConnectionSettingsClicked(
                            clEventHandler,
                            parentView,
                            menuExpanded
                        )
                    },
                    type = ButtonVariant.Secondary,
                    icon = HawkinsIcon.UserListIcon,
                    label = "More options",
                    size = ButtonSize.Small,
                    enabled = SocialActionResults.allIdle(socialActionResults) && SocialActionResults.noneAreLoaded(
                        socialActionResults
                    ),
                    modifier = Modifier.withTestTag("test_tag_manage_relationship_bottom_sheet_open")
                )
                // The 8dp extraSmall corner override applies only to the dropdown menu composed
                // inside this theme.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(
                        extraSmall = RoundedCornerShape(8.dp)
                    )
                ) {
                    RelationshipDropdownMenu(menuExpanded, dropdownActions, onDismissRequest, uiEventHandler, successDisplayed, clEventHandler).composeMenu()
                }
            }
        }
    }
}

/**
 * Opens the dropdown menu and logs that the connection-settings icon button was selected from
 * parentView.
 */
private fun onConnectionSettingsClicked(
    clEventHandler: ClEventHandler,
    parentView: AppView,
    menuExpanded: MutableState<Boolean>,
) {
    menuExpanded.value = true
    clEventHandler.onClEvent(
        SocialSelected(
            parentView = parentView,
            appView = AppView.socialConnectionSettingsIconButton
        )
    )
}

private fun onPlayerActionSelected(
    onDismissRequest: (Boolean, UiEvent?) -> Unit,
    playerId: String,
    selectedAction: SocialAction,
) {
    // Passes true together with an event that resets selectedAction's state for playerId.
    onDismissRequest(true, OnResetPlayerActionState(playerId, selectedAction))
}
