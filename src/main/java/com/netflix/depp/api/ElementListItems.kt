package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.apollographql.apollo3.api.Fragment

object ElementListItems {
    @JvmStatic
    fun <U : Fragment.Data, T : ServerElement> addElementItem(
        elementRenderer: ElementRenderer,
        renderer: Renderer,
        rendererContext: RendererContext,
        serverElement: T,
        listScope: LazyListScope,
        modifier: Modifier
    ): RenderResult {
        // The element itself is the item key, and its simple class name is the content type.
        // Adding one element twice to the same list repeats the key.
        listScope.item(serverElement, serverElement::class.simpleName) {
            elementRenderer.render(renderer, rendererContext, serverElement, modifier)
        }
        return EmptyRenderResult
    }
}
