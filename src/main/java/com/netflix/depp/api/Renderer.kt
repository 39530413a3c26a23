package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Routes each server element to the renderer of its type.
 */
interface Renderer {
    @Composable
    fun renderElement(rendererContext: RendererContext, element: ServerElement?)

    @Composable
    fun renderElementWithModifier(rendererContext: RendererContext, element: ServerElement?, modifier: Modifier)

    /**
     * Adds the list items of a section to [listScope].
     */
    fun renderSection(rendererContext: RendererContext, listScope: LazyListScope, sectionData: ServerElement?): RenderResult

    /**
     * Loads the next page of [listElement] when [listState] nears its end.
     */
    @Composable
    fun renderListElement(context: RendererContext, listElement: ServerElement, listState: LazyListState)
}
