/*
 * Draws a player card across the top of the enclosing box and, at its top-end corner, a dropdown
 * of the relationship actions that suit the player's connection state. The connection state picks
 * a list of actions. Each action becomes a SocialBottomSheetDropdownAction that carries its label,
 * icon, UI event, logging event and dismiss flag. The finished list goes to
 * ManageRelationshipBottomSheetContent together with the event handlers and the action results
 * map, and dismiss requests are passed straight to onUiEvent. Everything is rebuilt from the
 * constructor values on each recomposition.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.cl.AppViewMapper
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.components.socialplayerdetails.renderCard
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.OnDropDownBlockPlayerClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnDropDownReportPlayerClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnRemoveFriendClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnUnblockPlayerClick
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelected as SocialActionSelected2
import com.netflix.games.social.ui.viewmodels.socialevents.SocialSelected
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/**
 * Player card together with a dropdown of the relationship actions (report, block, unblock,
 * remove friend) available for the player.
 */
class ManageRelationshipDropdown(
    private val socialPlayer: SocialPlayer,
    private val parentView: AppView,
    private val actionHandlers: ImmutableMap<SocialAction, SocialPlayerLoadingResult>,
    private val uiEventHandler: UiEventHandler,
    private val clEventHandler: ClEventHandler,
    private val onUiEvent: (Boolean, UiEvent?) -> Unit) {

    @Composable
    fun BoxWithConstraintsScope.Content() {
        // The card fills the width at the top. The dropdown is added later in the same box, so it
        // is drawn on top of the card at the top-end corner.
        val modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth()
        renderCard(socialPlayer, modifier)

        // The view mapped from the relationship serves as the parent view in every event built
        // below.
        val appView = AppViewMapper.toAppView(socialPlayer.socialRelationship)

        // This when produces a value and has no else branch, so the states listed must cover every
        // ConnectionState. A new state would need its own branch here before this compiles.
        val actions: List<SocialAction> = when (socialPlayer.socialRelationship) {
            // Players who are not connected, or not yet connected, can only be reported or
            // blocked.
            ConnectionState.NONE,
            ConnectionState.OUTGOING_INVITE,
            ConnectionState.OUTGOING_INVITE_ACCEPTED,
            ConnectionState.INCOMING_INVITE,
            ConnectionState.MUTUAL_INVITE,
            ConnectionState.SUGGESTED -> {
                listOf(
                    SocialAction.REPORT,
                    SocialAction.BLOCK
                )
            }
            // Connected players also get remove friend. The order of each list is kept in
            // dropdownActions.
            ConnectionState.CONNECTED ->
                listOf(
                    SocialAction.REPORT,
                    SocialAction.REMOVE_FRIEND,
                    SocialAction.BLOCK
                )
            // Blocked players get unblock in place of block, and no remove friend.
            ConnectionState.BLOCKED ->
                listOf(
                    SocialAction.REPORT,
                    SocialAction.UNBLOCK
                )
        }

        // map actions to UI elements
        val dropdownActions: MutableList<SocialBottomSheetDropdownAction> = mutableListOf()
        // Each action in the list maps to one entry, in the same order. If a list held a duplicate
        // action, it would produce a duplicate entry.
        for (action in actions) {
            // The lists above hold only the four actions handled here, so else never runs for
            // them. Any other SocialAction would add nothing.
            when (action) {
                // Block and report dismiss the sheet on click and log SocialSelected with a
                // fixed target. Unblock and remove friend leave the flag at its default and log
                // SocialActionSelected2 with `parentView`.
                SocialAction.BLOCK -> {
                    // Both of block's events take the relationship-derived appView as their
                    // parent. The constructor's parentView is not used for this action.
                    dropdownActions.add(
                        SocialBottomSheetDropdownAction(
                            socialAction = SocialAction.BLOCK,
                            textStringRes = R.string.social_player_card_block_action,
                            icon = HawkinsIcon.CircleSlashIcon,
                            socialsListUiEventOnClicked = OnDropDownBlockPlayerClick(
                                socialPlayer = socialPlayer,
                                parentView = appView,
                            ),
                            socialsListClEventOnClicked = SocialSelected(
                                parentView = appView,
                                appView = AppView.blockPlayer,
                            ),
                            dismissBottomSheetOnClicked = true,
                        )
                    )
                }

                // Unblock shares CircleSlashIcon with block. Its UI event carries only the player
                // id.
                SocialAction.UNBLOCK -> {
                    dropdownActions.add(
                        SocialBottomSheetDropdownAction(
                            socialAction = SocialAction.UNBLOCK,
                            textStringRes = R.string.social_player_card_unblock_action,
                            icon = HawkinsIcon.CircleSlashIcon,
                            socialsListUiEventOnClicked = OnUnblockPlayerClick(
                                playerId = socialPlayer.id,
                            ),
                            socialsListClEventOnClicked = SocialActionSelected2(
                                socialPlayer = socialPlayer,
                                socialAction = SocialAction.UNBLOCK,
                                parentView = parentView,
                                appView = appView,
                            )
                        )
                    )
                }

                // Remove friend follows the same pattern as unblock, with CircleXIcon. Its logging
                // event gets both the constructor's parentView and the mapped appView.
                SocialAction.REMOVE_FRIEND -> {
                    dropdownActions.add(
                        SocialBottomSheetDropdownAction(
                            socialAction = SocialAction.REMOVE_FRIEND,
                            textStringRes = R.string.social_player_card_remove_friend_action,
                            icon = HawkinsIcon.CircleXIcon,
                            socialsListUiEventOnClicked = OnRemoveFriendClick(
                                playerId = socialPlayer.id,
                            ),
                            socialsListClEventOnClicked = SocialActionSelected2(
                                socialPlayer = socialPlayer,
                                socialAction = SocialAction.REMOVE_FRIEND,
                                parentView = parentView,
                                appView = appView,
                            )
                        )
                    )
                }

                // Report mirrors block, using AppView.reportPlayer as the logged target and an
                // exclamation icon.
                SocialAction.REPORT -> {
                    dropdownActions.add(
                        SocialBottomSheetDropdownAction(
                            socialAction = SocialAction.REPORT,
                            textStringRes = R.string.social_player_card_report_action,
                            icon = HawkinsIcon.CircleExclamationPointIcon,
                            socialsListUiEventOnClicked = OnDropDownReportPlayerClick(
                                socialPlayer = socialPlayer,
                                parentView = appView,
                            ),
                            socialsListClEventOnClicked = SocialSelected(
                                parentView = appView,
                                appView = AppView.reportPlayer,
                            ),
                            dismissBottomSheetOnClicked = true,
                        )
                    )
                }

                else -> {}
            }
        }

        // Every branch of the when above yields at least two actions, so the dropdown is shown for
        // every state it handles. The check only matters if a list ever comes out empty.
        if (dropdownActions.isNotEmpty()) {
            // The test tag lets UI tests find the dropdown. Its parentView comes from the same
            // mapper call on the same relationship that produced appView.
            ManageRelationshipBottomSheetContent(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .withTestTag("test_tag_manage_relationship_bottom_sheet_dropdown"),
                playerId = socialPlayer.id,
                socialActionResults = actionHandlers,
                dropdownActions = dropdownActions,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                parentView = AppViewMapper.toAppView(socialPlayer.socialRelationship),
                onDismissRequest = onUiEvent,
            )
        }
    }
}
