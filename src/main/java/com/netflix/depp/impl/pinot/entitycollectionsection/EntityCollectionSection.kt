/*
 * Renders a carousel section as a horizontally scrolling lazy row inside whatever treatment the
 * section router picks, reports item impressions and drives paging. EntityCollectionSection
 * creates one lazy list state and shares it three ways: with the row, with the impression
 * controller and with PagedList.load. renderRow adds one lazy item per server element, then one
 * trailing item when the page info says more pages exist. Each item's key, content type and
 * impression id come from the entity's GraphQL typename, which the helper at the end reads.
 */
package com.netflix.depp.impl.pinot.entitycollectionsection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.Renderer
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.ComponentFactory
import com.netflix.depp.impl.ElementRouter
import com.netflix.depp.impl.ServerElementRenderer
import com.netflix.depp.impl.spacer
import com.netflix.depp.impl.impression.ImpressionController
import com.netflix.depp.impl.impression.ImpressionListener
import com.netflix.depp.impl.impression.ImpressionState
import com.netflix.depp.impl.impression.ImpressionTracker
import com.netflix.depp.impl.paging.PagedList
import com.netflix.depp.impl.pinot.entitycollectionsection.treatements.SectionTreatmentRouter
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun EntityCollectionSection(
    renderer: Renderer,
    context: RendererContext,
    serverElement: ServerElementSectionData.CarouselSectionData
) {
    val sectionData = serverElement.data

    // Coroutines launched for impression events are tied to this composition and are cancelled
    // when the section leaves it.
    val viewCreationCoroutineScope = rememberCoroutineScope()
    val listStateReference = rememberLazyListState()
    // This set is rebuilt on every recomposition, but the remembered controller below keeps the
    // set from the first composition.
    val impressionListenerSet = setOf<ImpressionListener>(ImpressionListener())
    val impressionController = remember { ImpressionController(listStateReference, impressionListenerSet) }

    // The row is passed as a content lambda, so the treatment decides where it sits relative to
    // any header or decoration.
    SectionTreatmentRouter.renderSectionTreatment(renderer, context, serverElement) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            state = listStateReference,
            contentPadding = PaddingValues(start = 12.dp),
            userScrollEnabled = true,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            renderRow(serverElement, sectionData, renderer, context, impressionController, viewCreationCoroutineScope)
        }
    }

    // Paging watches the same list state the row scrolls, so it sees the row's current scroll
    // position.
    PagedList.load(context, serverElement, listStateReference)
}

private fun LazyListScope.renderRow(
    serverElement: ServerElementSectionData.CarouselSectionData,
    sectionData: PinotSectionData,
    renderer: Renderer,
    context: RendererContext,
    impressionController: ImpressionState,
    viewCreationCoroutineScope: CoroutineScope
)
{
    // Keys append the index to the typename, so two entities of the same type stay distinct:
    // typename Foo at index 2 gives key Foo_2.
    items(
        count = serverElement.items.size,
        key = {
            index ->
            val element = serverElement.items[index]
            "${typeNameFromServerElementEntityData(element)}_$index"
        },
        contentType = {
            typeNameFromServerElementEntityData(serverElement.items[it])
        }
    ) {
        // The renderer must be an ElementRouter for the cast below to succeed; the tracking
        // modifier is handed to it so the rendered element carries impression tracking.
        val element = serverElement.items[it]
        // The impression id is built exactly like the lazy key, so each id matches one item
        // position.
        val impressionModifier = ImpressionTracker.track(
            modifier = Modifier,
            impressionId = "${typeNameFromServerElementEntityData(element)}_$it",
            impressionState = impressionController
        ) { impression ->
            viewCreationCoroutineScope.launch {
                // Each reported impression becomes a UiEvent sent to the renderer context on the
                // composition's coroutine scope.
                context.onSystemEvent(UiEvent(element, UiEvent.ListEventType.Impression))
            }
        }
        (renderer as ElementRouter).renderElementWithModifier(context, element, impressionModifier)
    }
    // Any null link in this chain makes page null, and then no trailing item is added.
    val page = sectionData.pinotCarouselSection?.entities?.pinotEntityConnection?.pageInfo

    // Only a section with a next page gets the trailing item (a last page may still carry an end cursor).
    if (page?.hasNextPage == true) {
        // The trailing item renders the last element of items again. With no items, lastOrNull
        // returns null and nothing is added.
        val spinnerElement = serverElement.items.lastOrNull()
        if(spinnerElement != null)
        {
            item {
                (ComponentFactory.get() as ServerElementRenderer).renderElement(
                    serverElement = spinnerElement,
                    modifier = Modifier
                )
                // A 16 dp spacer follows the trailing element inside the same lazy item.
                spacer(16, Modifier)
            }
        }
    }
}

/**
 * The data must be a PinotUIEntity, or the cast throws. Its typename is used for keys, content
 * types and impression ids.
 */
private fun typeNameFromServerElementEntityData(serverElementEntityData: ServerElementEntityData): String {
    return (serverElementEntityData.data as PinotUIEntity).__typename
}
