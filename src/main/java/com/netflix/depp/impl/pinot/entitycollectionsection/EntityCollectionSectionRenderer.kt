package com.netflix.depp.impl.pinot.entitycollectionsection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.Renderer
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.addElementItem
import com.netflix.depp.impl.pinot.entitycollectionsection.treatements.SectionTreatmentRouter
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Draws the sections of a page: a carousel as a scrolling row, a gallery as rows of three added
 * straight to the page's list, a list section as its entities one under the other, and sections
 * without entities as their treatment alone.
 */
internal class EntityCollectionSectionRenderer : ElementRenderer<ServerElementSectionData> {
    override fun addListItems(
        renderer: Renderer,
        rendererContext: RendererContext,
        element: ServerElementSectionData,
        listScope: LazyListScope,
        modifier: Modifier,
    ): RenderResult =
        when (element) {
            // A gallery's rows join the page's own list, so the page scrolls through them.
            is ServerElementSectionData.GalleryItemSectionData ->
                listScope.addGalleryItems(renderer, rendererContext, element)
            else -> addElementItem(renderer, rendererContext, element, listScope, modifier)
        }

    @Composable
    override fun render(
        renderer: Renderer,
        rendererContext: RendererContext,
        element: ServerElementSectionData,
        modifier: Modifier,
    ) {
        when (element) {
            is ServerElementSectionData.CarouselSectionData ->
                EntityCollectionSection(renderer, rendererContext, element)
            is ServerElementSectionData.GalleryItemSectionData ->
                renderSection(renderer, rendererContext, element)
            is ServerElementSectionData.ListItemSectionData ->
                SectionTreatmentRouter.renderSectionTreatment(renderer, rendererContext, element) {
                    Column(modifier = modifier) {
                        element.items.forEach { entity ->
                            renderer.renderElement(rendererContext, entity)
                        }
                    }
                }
            is ServerElementSectionData.ZeroItemSectionData,
            is ServerElementSectionData.SingleItemSectionData ->
                SectionTreatmentRouter.renderSectionTreatment(renderer, rendererContext, element) {}
        }
    }
}
