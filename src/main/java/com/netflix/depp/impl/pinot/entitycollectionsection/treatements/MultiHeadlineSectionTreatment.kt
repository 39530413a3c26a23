package com.netflix.depp.impl.pinot.entitycollectionsection.treatements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.Renderer
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Treatment for sections whose typename is PinotMultiHeadlineSectionTreatment. The headlines are
 * the section's own entities, so it draws the section's header as a standard section does, above
 * the content.
 */
object MultiHeadlineSectionTreatment {

    @Composable
    fun renderMultiHeadlineSection(
        renderer: Renderer,
        context: RendererContext,
        serverElement: ServerElementSectionData,
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier
    ) {
        StandardSectionTreatment.renderStandardSection(renderer, context, serverElement, content, modifier)
    }
}
