/*
 * Draws an app icon entity through AppIconView, taking the title, sub-game subtitle, icon URL and
 * first genre tag from the element's treatment data. A click is reported to the renderer context
 * as a Click UiEvent carrying the element. Nothing is drawn when the treatment or its unified
 * entity is missing.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.commonui.AppIconView
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withTestTag

@Composable
internal fun renderAppIconEntity(
    context: RendererContext,
    serverElement: ServerElementEntityData.AppIconEntityData,
    modifier: Modifier
) {
    val unifiedEntity = serverElement.data.pinotAppIconEntityTreatment?.unifiedEntity ?: return
    // Section id "s1" and rank 2 give the tag "PinotAppIconEntityTreatment_s:s1_r:2".
    val testTag = "PinotAppIconEntityTreatment_s:${serverElement.sectionMetadata.sectionId}" +
            "_r:${serverElement.rank}"
    val finalModifier = modifier.withTestTag(testTag)
    AppIconView(
        title = unifiedEntity.onGame?.title ?: "",
        subGameTitle = unifiedEntity.subGameInfo?.subGame?.displaySubtitle,
        imageUrl = serverElement.data.pinotAppIconEntityTreatment!!.contextualArtwork?.icon?.basicImage?.url,
        genre = unifiedEntity.onGame?.tags?.firstOrNull()?.displayName,
        onClick = { context.onAppIconEntityClick(serverElement) },
        modifier = finalModifier
    )
}

private fun RendererContext.onAppIconEntityClick(serverElement: ServerElementEntityData.AppIconEntityData) {
    onUserInteraction(UiEvent(serverElement, UiEvent.InteractionType.Click))
}
