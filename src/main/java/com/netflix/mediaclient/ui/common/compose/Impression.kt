package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Reports [id] to [onImpression] once, the first time the list item keyed [id] is shown in
 * [listState]'s viewport.
 */
fun Modifier.impression(id: String, listState: LazyListState, onImpression: (String) -> Unit): Modifier =
    composed {
        LaunchedEffect(id, listState) {
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.any { it.key == id } }
                .filter { it }
                .first()
            onImpression(id)
        }
        this
    }
