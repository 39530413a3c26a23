/*
 * Renders a gallery section as a vertically scrolling column: a section treatment item, then the
 * section's entities in rows of three, and an extra trailing item when more pages remain.
 * renderSection owns the scroll state and hands it both to the column and to PagedList.load.
 * addGalleryItems fills the column's scope, and its RenderResult tells renderSection whether to
 * add the trailing item.
 */
package com.netflix.depp.impl.pinot.entitycollectionsection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.EmptyRenderResult
import com.netflix.depp.api.GalleryRenderResult
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.Renderer
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.paging.PagedList
import com.netflix.depp.impl.pinot.entitycollectionsection.treatements.SectionTreatmentRouter
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

@Composable
fun renderSection(
    renderer: Renderer,
    context: RendererContext,
    serverElement: ServerElementSectionData.GalleryItemSectionData
) {
    // The same state is handed to PagedList.load below, so the column and the paging call share
    // one scroll position.
    val listState = rememberLazyListState()
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxWidth()
    ) {
        // A trailing item is added only while further pages can still be loaded
        if (addGalleryItems(renderer, context, serverElement) == GalleryRenderResult) {
            item {
                SectionHeaderItem(
                    serverElement
                )
            }
        }
    }
    PagedList.load(context, serverElement, listState)
}

/**
 * Returns GalleryRenderResult only when the page info reports a next page and the context is not
 * in inspection mode; false, or a null anywhere along the nullable chain, yields
 * EmptyRenderResult.
 */
fun LazyListScope.addGalleryItems(
    renderer: Renderer,
    context: RendererContext,
    serverElement: ServerElementSectionData.GalleryItemSectionData
): RenderResult {
    // The first item is always the section treatment, placed before any entity rows.
    item {
        SectionTreatmentRouter.renderSectionTreatment(renderer, context, serverElement) {}
    }
    // Entities are laid out in rows of three
    val chunked = serverElement.items.chunked(3)
    items(
        chunked,
        contentType = { "GalleryRow" }
    ) { row ->
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            row.forEach {
                Box(
                    modifier = Modifier
                        .padding(bottom = 6.dp)
                        .weight(1f, fill = true),
                    propagateMinConstraints = true
                ) {
                    renderer.renderElement(context, it)
                }
            }
            // Empty cells keep the last row's items at the same width
            repeat(3 - row.size) {
                Box(
                    modifier = Modifier
                        .padding(bottom = 6.dp)
                        .weight(1f, fill = true)
                )
            }
        }
    }

    val hasNextPage = serverElement.data.pinotGallerySection?.entities?.pinotEntityConnection?.pageInfo?.hasNextPage
    return if (hasNextPage != null && hasNextPage && !context.isInspectionMode) {
        GalleryRenderResult
    } else {
        EmptyRenderResult
    }
}
