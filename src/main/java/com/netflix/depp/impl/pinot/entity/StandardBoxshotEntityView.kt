/*
 * Draws a standard box shot entity through BoxShotView, using the standard treatment's vertical
 * artwork URL and a title from the box shot treatment's entity. A click is reported to the
 * renderer context as a Click UiEvent carrying the element.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.commonui.BoxShotView
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withTestTag

@Composable
internal fun renderStandardBoxshotEntity(
    context: RendererContext,
    serverElement: ServerElementEntityData.StandardBoxArtEntityData,
    modifier: Modifier
) {
    val artworkDynamic = serverElement.data.pinotStandardBoxshotEntityTreatment?.contextualArtwork
    // Without an artwork URL in the standard treatment nothing is drawn.
    val artwork = artworkDynamic?.verticalArtwork?.basicImage?.url ?: return
    // The title is read from the box shot treatment, not the standard one, so it is empty whenever
    // that treatment is absent.
    val unifiedEntity = serverElement.data.pinotBoxShotEntityTreatment?.unifiedEntity
    // Section "s1" and rank 2 give "PinotStandardBoxshotEntityTreatment:s1_r:2".
    val testTag = "PinotStandardBoxshotEntityTreatment:${serverElement.sectionMetadata.sectionId}" +
            "_r:${serverElement.rank}"
    val finalModifier = modifier.withTestTag(testTag)
    BoxShotView(
        title = unifiedEntity?.movieOrShowEntity?.videoSummaryData?.title ?: "",
        artwork = artwork,
        onClick = { context.onStandardBoxshotEntityClick(serverElement) },
        modifier = finalModifier
    )
}

private fun RendererContext.onStandardBoxshotEntityClick(serverElement: ServerElementEntityData.StandardBoxArtEntityData) {
    onUserInteraction(UiEvent(serverElement, UiEvent.InteractionType.Click))
}
