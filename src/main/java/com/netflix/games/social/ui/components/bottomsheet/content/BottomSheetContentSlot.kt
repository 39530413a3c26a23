/*
 * Renders the confirmation sheet's body for one player by passing the player's id and handle and
 * the current additional-info text to SheetContent, and writes the sheet's edits back into two
 * MutableState holders supplied by the caller. The class keeps no state of its own: the caller
 * owns both holders, so any reader of them sees the values written here.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialActionResults
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.collections.immutable.ImmutableMap

/**
 * Represents the content of the confirmation bottom sheet
 */
class BottomSheetContentSlot(
    private val additionalInfoState: MutableState<String>,
    private val actionHandlers: ImmutableMap<SocialAction, SocialPlayerLoadingResult>,
    private val reportPlayerDataState: MutableState<ReportPlayerData?>,
) {

    @Composable
    fun BoxWithConstraintsScope.Content(socialPlayer: SocialPlayer) {
        // A null handle is passed as an empty string. currentReportIsDirty is true only when both
        // SocialActionResults checks over actionHandlers return true, and it is worked out again
        // on every recomposition.
        SheetContent(
            playerId = socialPlayer.id,
            handle = socialPlayer.handle ?: "",
            additionalInfo = additionalInfoState.value,
            onAdditionalInfoUpdate = { setAdditionalInfo(additionalInfoState, it) },
            currentReportIsDirty = SocialActionResults.allIdle(actionHandlers) &&
                    SocialActionResults.noneAreLoaded(actionHandlers),
            onReportPlayerDataUpdate = { setReportPlayerData(reportPlayerDataState, it) },
        )
    }

    /**
     * Writing to a MutableState's value makes Compose recompose whatever reads it, including the
     * additionalInfo read above.
     */
    private fun setAdditionalInfo(
        additionalInfo: MutableState<String>,
        new: String
    ) {
        additionalInfo.value = new
    }

    private fun setReportPlayerData(reportPlayerData: MutableState<ReportPlayerData?>, new: ReportPlayerData) {
        reportPlayerData.value = new
    }
}
