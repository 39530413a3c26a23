/*
 * Routes social UI events to a shared view model. Invite, friend, block, unblock and report events
 * each build an action object bound to the player id and hand it to runSocialOperation with a
 * matching SocialAction. Sheet open and dismiss events call the view model's sheet methods. Two
 * drop-down events write a profile state directly from the player carried in the event. Any event
 * that is not a SocialUiEvent goes on to the view model's next handler, so handlers form a chain.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.viewmodels.socialevents.OnAddFriendsClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnBlockConfirmationBottomSheetDismiss
import com.netflix.games.social.ui.viewmodels.socialevents.OnBlockPlayerConfirmedClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnDropDownBlockPlayerClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnDropDownReportPlayerClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnIncomingInviteAcceptClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnIncomingInviteDeclineClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnPlayerRowClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnRemoveFriendClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnReportConfirmationBottomSheetDismiss
import com.netflix.games.social.ui.viewmodels.socialevents.OnResetPlayerActionState
import com.netflix.games.social.ui.viewmodels.socialevents.OnSendInviteClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnSocialPlayerBottomSheetRequest
import com.netflix.games.social.ui.viewmodels.socialevents.OnSocialsPlayerBottomSheetDismiss
import com.netflix.games.social.ui.viewmodels.socialevents.OnUnblockPlayerClick
import com.netflix.games.social.ui.viewmodels.socialevents.ReportPlayerEvent
import com.netflix.games.social.ui.viewmodels.socialevents.SocialUiEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * Holds no state of its own; every read and write goes through the view model passed in, including
 * the repository the action objects reach through it.
 */
class SocialEventHandler2(
    private val viewModel: BaseViewModel,
) : UiEventHandler {
    override fun onUiEvent(uiEvent: UiEvent) {
        // This type check picks the path: SocialUiEvent subtypes are handled below, and everything
        // else is forwarded unchanged at the end.
        if (uiEvent is SocialUiEvent) {
            when (uiEvent) {
                is OnIncomingInviteAcceptClick -> with(uiEvent) {
                    viewModel.apply {
                        Log.debug("SocialListViewModel", "acceptIncomingInvite: $playerId")
                        // The player id fills playerName, and AcceptInviteAction is built with the
                        // same id; byPassSuccessState comes from the event and is passed straight
                        // through.
                        runSocialOperation(
                            playerName = playerId,
                            socialAction = SocialAction.ACCEPT_INVITE,
                            operation = AcceptInviteAction(viewModel, playerId),
                            byPassSuccessState = byPassSuccessState,
                        )
                    }
                }

                is OnIncomingInviteDeclineClick -> with(uiEvent) {
                    viewModel.apply {
                        Log.debug("SocialListViewModel", "declineIncomingInvite: $playerId")
                        runSocialOperation(
                            playerName = playerId,
                            socialAction = SocialAction.DECLINE_INVITE,
                            operation = DeclineInviteAction(viewModel, playerId),
                            byPassSuccessState = byPassSuccessState,
                        )
                    }
                }

                // OnAddFriendsClick is matched by equality rather than by type, so it is a single
                // object; it only posts CloseEvent to the view model's event holder and starts no
                // operation.
                OnAddFriendsClick -> viewModel.event.postValue(CloseEvent)

                is OnSendInviteClick -> with(uiEvent) {
                    viewModel.apply {
                        Log.debug("SocialListViewModel", "sendFriendInvite: $playerId")
                        runSocialOperation(
                            playerName = playerId,
                            socialAction = SocialAction.INVITE,
                            operation = SendInviteAction(viewModel, playerId),
                            byPassSuccessState = byPassSuccessState,
                        )
                    }
                }

                is OnRemoveFriendClick -> with(uiEvent) {
                    viewModel.apply {
                        Log.debug("SocialListViewModel", "removeFriend: $playerId")
                        // Unlike accept, decline, invite and unblock, no byPassSuccessState is
                        // passed here, so runSocialOperation's own default for that parameter
                        // applies; block and report do the same.
                        runSocialOperation(
                            playerName = playerId,
                            socialAction = SocialAction.REMOVE_FRIEND,
                            operation = RemoveFriendAction(viewModel, playerId),
                        )
                    }
                }

                is OnPlayerRowClick -> with(uiEvent) {
                    // Row clicks and explicit sheet requests are handled identically: both open
                    // the player sheet for the event's id.
                    viewModel.openPlayerBottomSheet(playerId = playerId)
                }
                is OnSocialPlayerBottomSheetRequest -> with(uiEvent) {
                    viewModel.openPlayerBottomSheet(playerId = playerId)
                }
                is OnSocialsPlayerBottomSheetDismiss -> with(uiEvent) {
                    // The event's endOfFlow flag and optional follow-up event are passed on
                    // unchanged; LoadPlayerState emits this event type inside its load error
                    // state.
                    viewModel.dismissSocialsPlayerBottomSheet(
                        endOfFlowRequest = endOfFlow,
                        uiEventAfterDismiss = uiEventAfterDismiss,
                    )
                }
                is OnResetPlayerActionState -> with(uiEvent) {
                    viewModel.resetPlayerActionState(
                        playerId = playerId,
                        socialAction = socialAction,
                    )
                }
                is OnDropDownBlockPlayerClick -> with(uiEvent) {
                    viewModel.apply {
                        // cancel any running profile job
                        playerProfileJob?.cancel()
                        // No fetch happens here: the player object carried by the event is shown
                        // at once in playerProfileState, after cancelling playerProfileJob, the
                        // same steps LoadPlayerProfile takes on success.
                        playerProfileState.value = parentView to LoadedSocialState(socialPlayer)
                    }
                }
                is OnBlockPlayerConfirmedClick -> with(uiEvent) {
                    viewModel.apply {
                        Log.debug("SocialListViewModel", "blockPlayer: $playerId")
                        // Blocking runs only on the confirmation click; the drop-down click above
                        // just loads the player into the profile state.
                        runSocialOperation(
                            playerName = playerId,
                            socialAction = SocialAction.BLOCK,
                            operation = BlockPlayerAction(viewModel, playerId),
                        )
                    }
                }
                is OnBlockConfirmationBottomSheetDismiss -> with(uiEvent) {
                    // Block and report confirmation dismissals both call
                    // dismissConfirmationBottomSheet with the event's endOfFlow flag and follow-up
                    // event; only the event type differs.
                    viewModel.dismissConfirmationBottomSheet(
                        endOfFlowRequest = endOfFlow,
                        uiEventAfterDismiss = uiEventAfterDismiss,
                    )
                }
                is OnUnblockPlayerClick -> with(uiEvent) {
                    viewModel.apply {
                        Log.debug("SocialListViewModel", "unblockPlayer: $playerId")
                        runSocialOperation(
                            playerName = playerId,
                            socialAction = SocialAction.UNBLOCK,
                            operation = UnblockPlayerAction(viewModel, playerId),
                            byPassSuccessState = byPassSuccessState,
                        )
                    }
                }

                is OnDropDownReportPlayerClick -> with(uiEvent) {
                    viewModel.apply {
                        // cancel any running profile job
                        friendProfileJob?.cancel()
                        // The report drop-down writes friendProfileState, not playerProfileState,
                        // and cancels friendProfileJob, the same steps LoadFriendProfile takes on
                        // success.
                        friendProfileState.value = parentView to LoadedSocialState(socialPlayer)
                    }
                }
                is ReportPlayerEvent -> with(uiEvent) {
                    viewModel.apply {
                        Log.debug("SocialListViewModel", "reportPlayer: ${reportPlayerData.id}")
                        // The report data's id is used for the log line and as playerName, while
                        // ReportPlayerAction receives the whole report data rather than just the
                        // id.
                        runSocialOperation(
                            playerName = reportPlayerData.id,
                            socialAction = SocialAction.REPORT,
                            operation = ReportPlayerAction(viewModel, reportPlayerData),
                        )
                    }
                }

                is OnReportConfirmationBottomSheetDismiss -> with(uiEvent) {
                    // Handled exactly like the block confirmation dismissal above.
                    viewModel.dismissConfirmationBottomSheet(
                        endOfFlowRequest = endOfFlow,
                        uiEventAfterDismiss = uiEventAfterDismiss,
                    )
                }
            }
        } else {
            // Events outside SocialUiEvent are never handled here; they go to the view model's
            // next handler as is.
            viewModel.nextUiEventHandler.onUiEvent(uiEvent)
        }
    }
}
