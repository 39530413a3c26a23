/*
 * Maps a server element to the renderer for the kind of data it carries, handing out the shared
 * instances held by RendererRegistry.
 */
package com.netflix.depp.impl

import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.ElementRendererLookup
import com.netflix.depp.api.ServerElement
import com.netflix.depp.impl.pinot.entity.ServerElementEntityRenderer
import com.netflix.depp.impl.pinot.entitycollectionsection.EntityCollectionSectionRenderer
import com.netflix.depp.impl.pinot.pagesection.PinotPageRenderer
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity

class ElementRendererResolver : ElementRendererLookup {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Fragment.Data, U : ServerElement> findRenderer(
        element: ServerElement,
    ): ElementRenderer<U>? {

        // The branch is picked by the runtime type of element.data. A section list page goes to
        // the page renderer, section data goes to the entity collection section renderer, and a UI
        // entity goes to the entity renderer. Any other data gives null. The final cast to
        // ElementRenderer<U> is unchecked.
        return when( val data = element.data ) {
            is PinotSectionListPage -> {
                RendererRegistry.pageSectionRenderer.value as PinotPageRenderer
            }
            is PinotSectionData -> {
                RendererRegistry.entityCollectionSectionRenderer.value as EntityCollectionSectionRenderer
            }
            is PinotUIEntity -> {
                RendererRegistry.entityRenderer.value as ServerElementEntityRenderer
            }
            else -> null
        } as ElementRenderer<U>?
    }
}
