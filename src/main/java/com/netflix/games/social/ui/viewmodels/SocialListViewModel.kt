/*
 * Drives the social list screen by opening block, report or player sheets for a chosen player, and
 * raises a refresh signal when a handled event asks for one. Block and report each keep their own
 * job, which is cancelled before a new load starts, so only the latest request of each kind keeps
 * running. When sheets are disabled, the request emits a -7 error carrying the matching dismiss
 * event instead of loading.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.InGameSocialActivity.WorkflowType
import com.netflix.games.social.cl.SocialClImpl
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.games.social.ui.viewmodels.socialevents.OnBlockConfirmationBottomSheetDismiss
import com.netflix.games.social.ui.viewmodels.socialevents.OnReportConfirmationBottomSheetDismiss
import com.netflix.games.social.ui.viewmodels.socialevents.SocialUiEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SocialListViewModel(
    socialRepo: SocialRepoImpl,
    appView: AppView
) : BaseViewModel(socialRepo, appView, SocialClImpl()) {

    val refreshSignal = MutableStateFlow<Unit?>(null)

    fun showWorkflowSheet(playerId: String, workflowType: WorkflowType) {
        when (workflowType) {
            WorkflowType.BLOCK_CONFIRMATION -> {
                val view = this.appView
                Log.debug("SocialListViewModel", "showBlockConfirmationBottomSheet: $playerId")
                // The previous block load is cancelled first so an older request cannot finish
                // after this one. The loading state is set before the enabled check, so it stays
                // set even when sheets are disabled.
                blockConfirmationJob?.cancel()
                playerProfileState.value = view to LoadingSocialState
                val isSheetEnabled = sheetEnabled.value
                if (!isSheetEnabled) {
                    emitError(
                        LoadErrorState(
                            -7,
                            OnBlockConfirmationBottomSheetDismiss(true)
                        )
                    )
                    return
                }
                // The job is stored so that the next block request can cancel it.
                blockConfirmationJob = viewModelScope.launch {
                    LoadPlayerProfile(this@SocialListViewModel, playerId, view)()
                }
            }
            WorkflowType.REPORT_CONFIRMATION -> {
                val view = this.appView
                Log.debug("SocialListViewModel", "showReportConfirmationBottomSheet: $playerId")
                reportConfirmationJob?.cancel()
                // Before its enabled check, the report path shows an empty state rather than a
                // loading one.
                ShowEmptyState(this, view)()
                val isSheetEnabled = sheetEnabled.value
                if (!isSheetEnabled) {
                    emitError(
                        LoadErrorState(
                            -7,
                            OnReportConfirmationBottomSheetDismiss(true)
                        )
                    )
                    return
                }
                reportConfirmationJob = viewModelScope.launch {
                    LoadFriendProfile(this@SocialListViewModel, playerId, view)()
                }
            }
            // Player sheets skip both the job tracking and the enabled check.
            WorkflowType.SOCIAL_PLAYER -> openPlayerBottomSheet(playerId)
        }
    }

    /**
     * This handler and the two below call the base handler first, then set refreshSignal only when
     * the flag is true.
     */
    override fun onUiEventDismissed(refreshState: Boolean, events: UiEvent) {
        super.onUiEventDismissed(refreshState, events)
        if (refreshState) {
            refreshSignal.value = Unit
        }
    }

    override fun onUiEvent(refreshRequest: Boolean, event: UiEvent) {
        super.onUiEvent(refreshRequest, event)
        if (refreshRequest) {
            refreshSignal.value = Unit
        }
    }

    override fun onSocialUiEvent(refreshRequest: Boolean, event: SocialUiEvent) {
        super.onSocialUiEvent(refreshRequest, event)
        if (refreshRequest) {
            refreshSignal.value = Unit
        }
    }

    /**
     * No loads are checked here, so this always reports success.
     */
    override suspend fun checkResultsSucceeded(): Boolean  = true

    companion object
}
