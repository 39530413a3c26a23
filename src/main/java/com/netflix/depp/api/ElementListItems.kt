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
    // The item has no key (a lazy list key must be unique and fit in a Bundle; the element's
    // hash is not unique and its classes don't fit), and its simple class name is the content type.
    // Adding one element twice to the same list is therefore allowed.
    listScope.item(null, serverElement::class.simpleName) {
        render(renderer, rendererContext, serverElement, modifier)
    }
    return EmptyRenderResult
}
