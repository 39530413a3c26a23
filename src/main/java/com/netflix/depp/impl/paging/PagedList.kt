package com.netflix.depp.impl.paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.ServerElement
import com.netflix.depp.api.UiEvent

/**
 * Asks for the next page of a server element once its list is scrolled near the end.
 */
object PagedList {
    /** How many items before the last one the next page is asked for. */
    private const val PREFETCH_DISTANCE = 2

    @Composable
    fun load(context: RendererContext, element: ServerElement, listState: LazyListState) {
        val nearEnd by remember(listState) {
            derivedStateOf {
                val layoutInfo = listState.layoutInfo
                val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
                layoutInfo.totalItemsCount > 0 && lastVisible >= layoutInfo.totalItemsCount - 1 - PREFETCH_DISTANCE
            }
        }
        // Sent once each time the list reaches its end, and never in inspection mode.
        LaunchedEffect(nearEnd, element) {
            if (nearEnd && !context.isInspectionMode) {
                context.onSystemEvent(UiEvent(element, UiEvent.ListEventType.ScrollToEnd))
            }
        }
    }
}

/**
 * [PagedList.load] for [listElement] scrolled by [listState].
 */
@Composable
fun PagedList(context: RendererContext, listElement: ServerElement, listState: LazyListState) {
    PagedList.load(context, listElement, listState)
}
