/*
 * Draws a loading placeholder for a carousel. It is one horizontally scrollable row in which the
 * same entity data is rendered six times through the item renderer, so the placeholder takes the
 * shape of a row of real items.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

internal class CarouselShimmerContent(
    private val itemRenderer: ServerElementRenderer,
    private val entityData: ServerElementEntityData,
    private val modifier: Modifier
) {
    @Composable
    fun renderShimmer(components: ColumnScope) {
        // rememberScrollState keeps the scroll position across recompositions, so the row can
        // still be dragged even though every item in it is identical.
        val scrollModifier = Modifier.horizontalScroll(rememberScrollState())
        Row(
            modifier = scrollModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Spacing is a 12dp lead before the first item and 8dp between items, so six items add
            // 12 + 5 × 8 = 52dp of gaps. The spacers get a bare Modifier, while every item shares
            // the constructor's modifier.
            SpacerComponents.horizontalSpacer(dp = 12.0f, modifier = Modifier)
            itemRenderer.renderElement(entityData, modifier = modifier)
            SpacerComponents.horizontalSpacer(dp = 8.0f, modifier = Modifier)
            itemRenderer.renderElement(entityData, modifier = modifier)
            SpacerComponents.horizontalSpacer(dp = 8.0f, modifier = Modifier)
            itemRenderer.renderElement(entityData, modifier = modifier)
            SpacerComponents.horizontalSpacer(dp = 8.0f, modifier = Modifier)
            itemRenderer.renderElement(entityData, modifier = modifier)
            SpacerComponents.horizontalSpacer(dp = 8.0f, modifier = Modifier)
            itemRenderer.renderElement(entityData, modifier = modifier)
            SpacerComponents.horizontalSpacer(dp = 8.0f, modifier = Modifier)
            itemRenderer.renderElement(entityData, modifier = modifier)
        }
    }
}
