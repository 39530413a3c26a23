/*
 * Renders the player sheet's body through RelationshipSheetBody using the action-state map held in
 * the shared State. When the body reports a dismissal as a hideSheet flag and an optional UiEvent,
 * dismissThenEmit passes the emission to hideThen on the sheet state within coroutineScope.
 * emitUiEvent then wraps both values into OnSocialsPlayerBottomSheetDismiss for uiEventHandler.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.components.bottomsheet.content.RelationshipSheetBody
import com.netflix.games.social.ui.viewmodels.socialevents.OnSocialsPlayerBottomSheetDismiss
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the player sheet; hides the sheet before the selected event is forwarded.
 */
internal class SheetContent(
    private val playersState: State<ImmutableMap<SocialAction, SocialPlayerLoadingResult>?>,
    private val socialPlayerLoadingResult: SocialPlayerLoadingResult,
    private val uiEventHandler: UiEventHandler,
    private val clEventHandler: ClEventHandler,
    private val parentView: AppView,
    private val bottomSheetState: SheetState,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * A ColumnScope extension declared as a member, reachable only with an instance as receiver.
     */
    @Composable
    fun ColumnScope.renderContent() {
        // Read during composition, so each recomposition passes the latest map, or null when the
        // player has none.
        val playerStates = playersState.value
        // Given a plain Modifier, with no system bar insets applied. The trailing lambda is the
        // body's dismissal callback.
        RelationshipSheetBody(
            playerResultState = socialPlayerLoadingResult,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            parentView = parentView,
            playersActionLoadingStates = playerStates,
            modifier = Modifier,
        ) { hideSheet: Boolean, uiEvent: UiEvent? ->
            bottomSheetState.dismissThenEmit(coroutineScope, uiEventHandler, hideSheet, uiEvent)
        }
    }

    /**
     * The event is not emitted from the body callback directly. It is handed to hideThen as
     * the block to run, within coroutineScope.
     */
    private fun SheetState.dismissThenEmit(
        coroutineScope: CoroutineScope,
        uiEventHandler: UiEventHandler,
        hideSheet: Boolean,
        uiEvent: UiEvent?,
    ) {
        // The parameters shadow the same-named fields, and renderContent passes exactly those
        // fields.
        hideThen(
            coroutineScope = coroutineScope,
        ) {
            // Executed as hideThen's block, not directly inside the body's callback.
            emitUiEvent(uiEventHandler, hideSheet, uiEvent)
        }
    }

    private fun emitUiEvent(uiEventHandler: UiEventHandler, hideSheet: Boolean, uiEvent: UiEvent?) {
        // The hideSheet flag and the possibly null event are forwarded together, unchanged.
        uiEventHandler.onUiEvent(
            OnSocialsPlayerBottomSheetDismiss(hideSheet, uiEvent),
        )
    }
}
