/*
 * Routes server elements to their renderers, either as composables or as lazy list items. Each
 * entry point asks the resolver for a renderer by the element's data type. When one is found, it
 * receives this router as its Renderer, so nested elements come back through the same routing.
 * When none is found, the data is shown as debug text. Null elements draw nothing and add no
 * items.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.EmptyRenderResult
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.Renderer
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.ServerElement
import com.netflix.depp.impl.paging.PagedList
import com.netflix.depp.impl.pinot.FragmentDebugText

internal class ElementRouter(
    val elementRendererLookup: ElementRendererResolver
) : Renderer {

    @Composable
    override fun renderElement(
        rendererContext: RendererContext,
        element: ServerElement?
    ) {
        renderElementWithModifier(rendererContext, element, Modifier)
    }

    @Composable
    override fun renderElementWithModifier(
        rendererContext: RendererContext,
        element: ServerElement?,
        modifier: Modifier
    ) {
        if (element == null) return

        val pinotElementRenderer = elementRendererLookup.findRenderer<com.apollographql.apollo3.api.Fragment.Data, ServerElement>(element)

        if (pinotElementRenderer != null) {
            pinotElementRenderer.render(this, rendererContext, element, modifier)
        } else {
            FragmentDebugText(rendererContext, element.data)
        }
    }

    override fun renderSection(
        rendererContext: RendererContext,
        listScope: LazyListScope,
        sectionData: ServerElement?
    ): RenderResult {

        if (sectionData == null) return EmptyRenderResult

        val pinotElementRenderer = elementRendererLookup.findRenderer<com.apollographql.apollo3.api.Fragment.Data, ServerElement>(sectionData)

        return if (pinotElementRenderer != null) {
            return pinotElementRenderer.addListItems(this, rendererContext, sectionData, listScope, Modifier)
        } else {
            // With no renderer, the section still takes one list item that renders it through
            // renderElement, which then falls back to debug text. The content type groups these
            // fallback items.
            listScope.item(contentType = "PinotFragmentRouter") {
                renderElement(rendererContext, sectionData)
            }
            EmptyRenderResult
        }
    }

    @Composable
    override fun renderListElement(
        context: RendererContext,
        listElement: ServerElement,
        listState: LazyListState
    ) {
        // Paging and scrolling of the list are handled by PagedList with the given list state.
        PagedList(context, listElement, listState)
    }
}
