/*
 * Wraps a suspending hide of the given sheet state so hideThen can launch it as one coroutine job.
 */
package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetCoroutine(private val sheetState: SheetState) {
    suspend fun run() {
        sheetState.hide()
    }
}
