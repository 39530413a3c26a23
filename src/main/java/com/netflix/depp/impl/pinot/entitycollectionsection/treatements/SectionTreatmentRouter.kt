/*
 * Picks a layout for a section from the GraphQL typename of its sectionTreatment. It hands the
 * same renderer, context, section and content lambda to the matching treatment object. Any other
 * typename, or a null treatment, falls back to a private default layout: a column with an optional
 * heading followed by the content. Each path casts the section's data to PinotSectionData, so any
 * other data type throws ClassCastException.
 */
package com.netflix.depp.impl.pinot.entitycollectionsection.treatements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.Renderer
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

object SectionTreatmentRouter {

    @Composable
    private fun renderDefaultSection(
        renderer: Renderer,
        context: RendererContext,
        serverElement: ServerElementSectionData,
        content: @Composable () -> Unit
    ){
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // The heading appears only on non-tablet devices; on tablets the column holds just the
            // content.
            if (!DeviceUtil.tabletFlag) {
                // The heading text is the treatment typename itself, and a null treatment gives an
                // empty string that still takes up a padded row.
                HawkinsText(
                    (serverElement.data as PinotSectionData).sectionTreatment?.__typename ?: "",
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 6.dp)
                        .fillMaxWidth(),
                    typographyToken = TypographyToken.SubtitleHeavy
                )
            }
            content()
        }
    }

    @Composable
    fun renderSectionTreatment(
        renderer: Renderer,
        context: RendererContext,
        serverElement: ServerElementSectionData,
        content: @Composable () -> Unit
    ) {
        // Matching is exact and case-sensitive, so "PinotBillboardSectionTreatment" renders
        // content with no heading, while a null typename goes to the else branch.
        when ((serverElement.data as PinotSectionData).sectionTreatment?.__typename) {
            "PinotStandardSectionTreatment" -> {
                StandardSectionTreatment.renderStandardSection(renderer, context, serverElement, content)
            }
            "PinotBillboardSectionTreatment" -> {
                BillboardSectionTreatment.renderBillboardSection(renderer, context, serverElement, content)
            }
            "PinotMultiHeadlineSectionTreatment" -> {
                MultiHeadlineSectionTreatment.renderMultiHeadlineSection(renderer, context, serverElement, content)
            }
            else -> {
                renderDefaultSection(renderer, context, serverElement, content)
            }
        }
    }
}
