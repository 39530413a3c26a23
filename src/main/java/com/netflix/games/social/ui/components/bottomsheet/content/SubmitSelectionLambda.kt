/*
 * Packs three texts and two flags into report player data and passes it to the selection callback.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.runtime.MutableState
import com.netflix.games.social.ui.models.ReportPlayerData
import kotlinx.coroutines.CoroutineScope

internal class SubmitSelectionLambda(
    private val onSelected: (ReportPlayerData) -> Unit,
    private val primaryText: String,
    private val secondaryText: String,
    private val tertiaryText: String,
    private val firstFlag: MutableState<Boolean>,
    private val secondFlag: MutableState<Boolean>
) {
    /**
     * The flags are read when invoke runs, not at construction, so each call sends their latest
     * values. The tertiary text is passed last, after both flags.
     */
    suspend fun invoke(scope: CoroutineScope) = onSelected(
        ReportPlayerData(
            primaryText,
            secondaryText,
            firstFlag.value,
            secondFlag.value,
            tertiaryText)
    )
}
