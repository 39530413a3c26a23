/*
 * Renders Content with fixed sample data for previews, inside a Box that fills the available
 * space. It calls Content directly rather than ProfileSettingsSheet, so no ModalBottomSheet is
 * shown and the game-handle label is supplied instead of derived from a profile. The caller
 * provides the SheetState, and all UI events go to an EmptyUiEventHandler.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.mediaclient.ui.menu.MenuAboutGame

/**
 * Holds the SheetState the caller supplies. The close button's hideThen call needs a real sheet
 * state even without a surrounding sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ProfileSettingsSheetPreviewContent(
    private val sheetState: SheetState
) {
    /**
     * Being an operator invoke, an instance can be called like a composable function, for example
     * content(theme).
     */
    @Composable
    operator fun invoke(theme: Theme) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // One value fills both of the trailing MenuAboutGame fields.
            val gameText = decodeString("")
            // The onDismiss is a no-op, so the close button only acts on the given sheetState.
            // Every other button goes to EmptyUiEventHandler.
            Content(
                game = MenuAboutGame(
                        decodeString(""),
                        gameText,
                        gameText
                    ),
                handler = EmptyUiEventHandler(),
                gameHandleText = decodeString(""),
                sheetState = sheetState,
                onDismiss = { }
            )
        }
    }
}
