package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

/**
 * Adds [serverElement] to [listScope] as one item drawn by this renderer.
 */
fun <T : ServerElement> ElementRenderer<T>.addElementItem(
    renderer: Renderer,
    rendererContext: RendererContext,
    serverElement: T,
    listScope: LazyListScope,
    modifier: Modifier
): RenderResult {
    // The element itself is the item key, and its simple class name is the content type.
    // Adding one element twice to the same list repeats the key.
    listScope.item(serverElement, serverElement::class.simpleName) {
        render(renderer, rendererContext, serverElement, modifier)
    }
    return EmptyRenderResult
}
