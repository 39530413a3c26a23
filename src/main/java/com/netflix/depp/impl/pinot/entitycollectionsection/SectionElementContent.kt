/*
 * Holds a renderer, a context and a list item section so that a lazy list item can render that
 * section through SectionTreatmentRouter.
 */
package com.netflix.depp.impl.pinot.entitycollectionsection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.netflix.depp.api.Renderer
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.entitycollectionsection.treatements.SectionTreatmentRouter
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * All three values are fixed at construction and are passed unchanged to the router on every
 * renderItem call.
 */
class SectionElementContent(
    val renderer: Renderer,
    val context: RendererContext,
    val serverElement: ServerElementSectionData.ListItemSectionData,
) {
    @Composable
    fun LazyItemScope.renderItem() {
        // Routes through the same router as the gallery header, with the same empty content.
        SectionTreatmentRouter.renderSectionTreatment(
            renderer,
            context,
            serverElement,
        ) {}
    }
}
