/*
 * Turns social UI events into client-logging (CL) events. onClEvent acts only on SocialEvent2
 * subtypes: each one is mapped to a CL model object, passed to the logger held by the view model's
 * socialCl, and then written to the debug log. Every branch except SocialSelected needs the
 * current profile GUID, read once when the handler is built, to convert the event's player into a
 * social DB record through AppViewMapper; without that GUID the branch writes an error log and
 * returns. Row impressions are deduplicated through a set of player ids kept on the same socialCl
 * object, so that state is shared by every handler built on a view model with that socialCl.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.SocialActionSelected
import com.netflix.cl.model.event.discrete.game.SocialPlayerCardPresented
import com.netflix.cl.model.event.discrete.game.SocialPlayerRowPresented
import com.netflix.games.social.cl.AppViewMapper
import com.netflix.games.social.cl.SocialClImpl
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.socialplayerslist.PlayerListSection
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelected as SocialActionSelected2
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelectedCancelled
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelectedClosed
import com.netflix.games.social.ui.viewmodels.socialevents.SocialEvent2
import com.netflix.games.social.ui.viewmodels.socialevents.SocialPlayerCardPresented as SocialPlayerCardPresented2
import com.netflix.games.social.ui.viewmodels.socialevents.SocialPlayerRowPresented as SocialPlayerRowPresented2
import com.netflix.games.social.ui.viewmodels.socialevents.SocialSelected
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler

/**
 * Takes the view model for its repository and CL objects, and the view that row impressions are
 * logged under; the other event kinds carry their own views.
 */
class SocialClEventHandler(private val viewModel: BaseViewModel, private val appView: AppView) :
    ClEventHandler {

    /**
     * Read once at construction through null-safe calls, so a missing user agent gives null and
     * this instance never sees a later profile change; every branch but SocialSelected returns
     * early when it is null.
     */
    private val profileGuid: String? = viewModel.socialRepo.agent.userAgent?.currentProfileGuid

    override fun onClEvent(clEvent: ClEvent) {
        // Any ClEvent that is not a SocialEvent2 falls through both whens and is ignored without a
        // log.
        when (clEvent) {
            is SocialEvent2 -> {
                when (clEvent) {
                    is SocialSelected -> {
                        // The cast throws ClassCastException if socialCl is some other
                        // implementation; each branch repeats it because clLogger and
                        // seenPlayerIds are read from the SocialClImpl type.
                        val viewModelSocialClImpl = viewModel.socialCl as SocialClImpl
                        val parentView: AppView? = clEvent.parentView
                        val appView: AppView = clEvent.appView

                        // A plain Selected event needs no player or profile, so this branch logs
                        // even when profileGuid is null; its last argument is left null.
                        viewModelSocialClImpl.clLogger.log(
                            Selected(appView, parentView, CommandValue.SelectCommand, null)
                        )

                        Log.debug(TAG, "logSelectedEvent() called with: view = $appView, ")
                    }

                    is SocialActionSelected2 -> {
                        val viewModelSocialClImpl = viewModel.socialCl as SocialClImpl
                        // Copied into a local so the null check below can smart-cast it to a
                        // non-null String.
                        val profileUcid = this.profileGuid
                        val parentView: AppView? = clEvent.parentView
                        val appView: AppView = clEvent.appView
                        val socialsPlayer = clEvent.socialPlayer
                        val action = clEvent.socialAction

                        // Checked before any mapping, so a null profile produces only this error
                        // log and no CL event.
                        if (profileUcid == null) {
                            Log.error(TAG, "logSocialActionSelected: profileUcid is null")
                            return
                        }

                        // The event's player is converted together with the viewer's profile GUID,
                        // which is smart-cast to non-null by the check above.
                        val mappedSocialPlayer =
                            AppViewMapper.toSocialDbRecord(socialsPlayer, profileUcid)

                        // This when has no else branch, so a new SocialAction value will not
                        // compile until it is mapped here.
                        val commandValue: CommandValue? = when (action) {
                            // For example, a DECLINE_INVITE selection is logged as
                            // DeclineFriendRequestCommand with the same session id, player record
                            // and views that the cancel and close branches use.
                            SocialAction.DECLINE_INVITE -> {
                                CommandValue.DeclineFriendRequestCommand
                            }

                            SocialAction.ACCEPT_INVITE -> {
                                CommandValue.AcceptFriendRequestCommand
                            }

                            SocialAction.INVITE -> {
                                CommandValue.SendFriendRequestCommand
                            }

                            SocialAction.REMOVE_FRIEND -> {
                                CommandValue.RemoveFriendCommand
                            }

                            SocialAction.REPORT -> {
                                CommandValue.ReportPlayerCommand
                            }

                            SocialAction.BLOCK -> {
                                CommandValue.BlockPlayerCommand
                            }

                            SocialAction.UNBLOCK -> {
                                CommandValue.UnblockPlayerCommand
                            }
                        }

                        // A null command writes an error log instead of a CL event.
                        if (commandValue != null) {
                            // The game-play session id is read at each call rather than stored by
                            // the handler.
                            viewModelSocialClImpl.clLogger.log(
                                SocialActionSelected(
                                    NetflixPlatformProvider.getGamePlaySessionId(),
                                    mappedSocialPlayer,
                                    appView,
                                    parentView,
                                    commandValue,
                                    null
                                )
                            )

                            Log.debug(
                                TAG,
                                "logSocialActionSelected() called with: profileUcid = $profileUcid, parentView = $parentView, socialsPlayer = $socialsPlayer, command = $commandValue, "
                            )
                        } else {
                            Log.error(
                                TAG,
                                "logSocialActionSelected: command value for social action ($action) is missing"
                            )
                        }
                    }

                    is SocialActionSelectedCancelled -> {
                        // Cancelling logs the same SocialActionSelected event type as a chosen
                        // action and is told apart only by CancelCommand in place of an action's
                        // command.
                        val viewModelSocialClImpl = viewModel.socialCl as SocialClImpl
                        val profileUcid = this.profileGuid
                        val parentView: AppView? = clEvent.parentView
                        val appView: AppView = clEvent.appView
                        val socialsPlayer = clEvent.socialPlayer

                        if (profileUcid == null) {
                            Log.error(TAG, "logSocialActionSelectedCancelled: profileUcid is null")
                            return
                        }

                        val mappedSocialPlayer =
                            AppViewMapper.toSocialDbRecord(socialsPlayer, profileUcid)

                        viewModelSocialClImpl.clLogger.log(
                            SocialActionSelected(
                                NetflixPlatformProvider.getGamePlaySessionId(),
                                mappedSocialPlayer,
                                appView,
                                parentView,
                                CommandValue.CancelCommand,
                                null
                            )
                        )

                        Log.debug(
                            TAG,
                            "logSocialActionSelectedCancelled() called with: profileUcid = $profileUcid, parentView = $parentView, socialsPlayer = $socialsPlayer, "
                        )
                    }

                    is SocialActionSelectedClosed -> {
                        // Closing follows the cancel branch step for step, so in the CL stream the
                        // two differ only by CloseCommand versus CancelCommand.
                        val viewModelSocialClImpl = viewModel.socialCl as SocialClImpl
                        val profileUcid = this.profileGuid
                        val parentView: AppView? = clEvent.parentView
                        val appView: AppView = clEvent.appView
                        val socialsPlayer = clEvent.socialPlayer

                        if (profileUcid == null) {
                            Log.error(TAG, "logSocialActionSelectedDismissed: profileUcid is null")
                            return
                        }

                        val mappedSocialPlayer =
                            AppViewMapper.toSocialDbRecord(socialsPlayer, profileUcid)

                        viewModelSocialClImpl.clLogger.log(
                            SocialActionSelected(
                                NetflixPlatformProvider.getGamePlaySessionId(),
                                mappedSocialPlayer,
                                appView,
                                parentView,
                                CommandValue.CloseCommand,
                                null
                            )
                        )

                        Log.debug(
                            TAG,
                            "logSocialActionSelectedClosed() called with: profileUcid = $profileUcid, parentView = $parentView, socialsPlayer = $socialsPlayer, "
                        )
                    }

                    is SocialPlayerCardPresented2 -> {
                        // Here parentView is non-null, unlike in the selection branches, and it is
                        // passed ahead of the player record, which is the argument order
                        // SocialPlayerCardPresented takes.
                        val viewModelSocialClImpl = viewModel.socialCl as SocialClImpl
                        val profileUcid = this.profileGuid
                        val parentView: AppView = clEvent.parentView
                        val appView: AppView = clEvent.appView
                        val socialPlayerCardPresented = clEvent.socialPlayer

                        if (profileUcid == null) {
                            Log.error(TAG, "logSocialPlayerCardPresented: profileUcid is null")
                            return
                        }

                        val mappedSocialPlayer =
                            AppViewMapper.toSocialDbRecord(socialPlayerCardPresented, profileUcid)

                        viewModelSocialClImpl.clLogger.log(
                            SocialPlayerCardPresented(
                                NetflixPlatformProvider.getGamePlaySessionId(),
                                parentView,
                                mappedSocialPlayer,
                                appView,
                                null,
                                null
                            )
                        )

                        Log.debug(
                            TAG,
                            "logSocialPlayerCardPresented() called with: profileUcid = $profileUcid, parentView = $parentView, socialPlayerCardPresented = $socialPlayerCardPresented, appView = $appView"
                        )
                    }

                    is SocialPlayerRowPresented2 -> {
                        val viewModelSocialClImpl = viewModel.socialCl as SocialClImpl
                        val profileUcid = this.profileGuid
                        // Row events carry no views of their own; they give a row index, a section
                        // and the player.
                        val row = clEvent.row
                        val listType = clEvent.sectionType
                        val socialsPlayer = clEvent.socialPlayer

                        if (profileUcid == null) {
                            Log.error(TAG, "logSocialPlayerRowPresented: profileUcid is null")
                            return
                        }

                        // Section names are fixed English labels; for example, an IncomingInvite
                        // row is logged as "Friend Requests". The when covers every
                        // PlayerListSection value, which is why it compiles as an expression
                        // without an else.
                        val listName = when (listType) {
                            PlayerListSection.MyFriend -> "Friends"
                            PlayerListSection.SuggestedFriend -> "Suggested Friends"
                            PlayerListSection.IncomingInvite -> "Friend Requests"
                        }

                        // only log the first time an individual socialsPlayer row is shown
                        val added = viewModelSocialClImpl.seenPlayerIds.add(socialsPlayer.id)
                        // Dedup is keyed only by player id, not by section or row. If player p1 is
                        // first seen at row 0 of Friends and later at row 3 of Suggested Friends,
                        // the second add returns false and nothing is logged. The check runs after
                        // the profile check, so a null profile does not mark the player as seen.
                        if (!added) {
                            return
                        }

                        val mappedSocialPlayer =
                            AppViewMapper.toSocialDbRecord(socialsPlayer, profileUcid)

                        // The impression uses the appView given at construction, not a view from
                        // the event, and the row index becomes a Double; for example, row 3 is
                        // logged as 3.0.
                        viewModelSocialClImpl.clLogger.log(
                            SocialPlayerRowPresented(
                                NetflixPlatformProvider.getGamePlaySessionId(),
                                listName,
                                row.toDouble(),
                                mappedSocialPlayer,
                                this.appView,
                                null,
                                null
                            )
                        )

                        Log.debug(
                            TAG,
                            "logSocialPlayerRowPresented() called with: profileUcid = $profileUcid, view = ${this.appView}, row = $row, socialsPlayer = $socialsPlayer, "
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tag for every debug and error log this handler writes.
         */
        private const val TAG = "SocialClImpl"
    }
}
