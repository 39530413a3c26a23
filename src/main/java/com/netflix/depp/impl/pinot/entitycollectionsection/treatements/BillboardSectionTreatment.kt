/*
 * Renders a billboard section by calling the supplied content composable directly, with no column,
 * heading or padding around it. It takes the same arguments as the standard treatment, so
 * SectionTreatmentRouter can call either one the same way.
 */
package com.netflix.depp.impl.pinot.entitycollectionsection.treatements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.Renderer
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

object BillboardSectionTreatment {

    @Composable
    fun renderBillboardSection(
        renderer: Renderer,
        context: RendererContext,
        serverElement: ServerElementSectionData,
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Billboard sections render only their content, without a header.
        content()
    }
}
