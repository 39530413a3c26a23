/*
 * Draws a box shot entity through BoxShotView, using the treatment's vertical artwork URL and the
 * title of its movie or show entity. A click is reported to the renderer context as a Click
 * UiEvent carrying the element.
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
internal fun renderBoxShotEntity(
    context: RendererContext,
    serverElement: ServerElementEntityData.BoxArtEntityData,
    modifier: Modifier
) {
    val contextualArtwork = serverElement.data.pinotBoxShotEntityTreatment?.contextualArtwork

    // Only a missing artwork URL skips drawing; a missing entity or title still draws the artwork
    // with an empty title.
    val artwork = contextualArtwork?.verticalArtwork?.basicImage?.url ?: return
    val unifiedEntity = serverElement.data.pinotBoxShotEntityTreatment?.unifiedEntity
    // Unlike the app icon tag there is no "_s:" marker, so section "s1" and rank 2 give
    // "PinotBoxShotEntityTreatment:s1_r:2".
    val testTag = "PinotBoxShotEntityTreatment:${serverElement.sectionMetadata.sectionId}" +
            "_r:${serverElement.rank}"
    val finalModifier = modifier.withTestTag(testTag)
    BoxShotView(
        title = unifiedEntity?.movieOrShowEntity?.videoSummaryData?.title ?: "",
        artwork = artwork,
        onClick = { context.onBoxShotEntityClick(serverElement) },
        modifier = finalModifier
    )
}

private fun RendererContext.onBoxShotEntityClick(serverElement: ServerElementEntityData.BoxArtEntityData) {
    onUserInteraction(UiEvent(serverElement, UiEvent.InteractionType.Click))
}
