/*
 * Lays out a standard section as a top-aligned column: an optional heading taken from the
 * section's display string, then the caller's content. The caller's modifier applies only to the
 * column. The heading builds its own modifier with 12dp side padding and a test tag keyed by
 * section id.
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
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

object StandardSectionTreatment {

    @Composable
    fun renderStandardSection(
        renderer: Renderer,
        context: RendererContext,
        serverElement: ServerElementSectionData,
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top
        ) {
            (serverElement.data as PinotSectionData).displayString?.let {
                // Shown only when displayString is non-null; an empty string still renders a
                // padded blank row. As a tag example, section id 7 gives
                // "PinotStandardSectionTreatment_s:7".
                HawkinsText(
                    it,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 6.dp)
                        .fillMaxWidth().testTag("PinotStandardSectionTreatment_s:${serverElement.sectionId}"),
                    typographyToken = TypographyToken.SubtitleHeavy
                )
            }
            content()
        }
    }
}
