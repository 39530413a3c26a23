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
    // The element's hash is the item key (a lazy list key must fit in a Bundle; the element's
    // classes don't), and its simple class name is the content type.
    // Adding one element twice to the same list repeats the key.
    listScope.item(serverElement.hashCode(), serverElement::class.simpleName) {
        render(renderer, rendererContext, serverElement, modifier)
    }
    return EmptyRenderResult
}
