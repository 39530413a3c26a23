/*
 * Draws two shimmer loading shapes with the same 6dp rounded corners and dim border.
 * renderPlaceholder draws a full-width 120dp block. renderContainer draws a half-width bar one
 * text line tall and then the caller's content below it. Both end with a 32dp spacer so stacked
 * placeholders stay apart.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

object ShimmerPlaceholder {
    @Composable
    fun renderPlaceholder(modifier: Modifier = Modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // Padding comes before clip, so the 12dp bottom gap stays outside the rounded shimmer
            // area, leaving a visible block of 120 − 12 = 108dp; the caller's modifier is applied
            // before all of these.
            Box(
                modifier = modifier
                    .height(120.dp)
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .border(
                        width = 1.dp,
                        color = ComposeColors.currentColor(
                            token = Token.Color.BorderDim,
                        ),
                        shape = RoundedCornerShape(6.dp),
                    )
                    .shimmerBrush(),
            )
            // This 32dp gap is always added below the block, whatever modifier the caller passes.
            Spacer(Modifier.size(32.dp))
        }
    }

    /**
     * Unlike renderPlaceholder, the height here comes from the text line inside the bar, not from
     * a fixed value.
     */
    @Composable
    fun renderContainer(
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // The 4dp top and 6dp bottom padding sit outside the clipped, bordered shimmer, and
            // fillMaxWidth(0.5f) makes the bar half the available width; on the carousel path, the
            // incoming modifier adds a 12dp start padding first.
            Box(
                modifier = modifier
                    .padding(top = 4.dp, bottom = 6.dp)
                    .fillMaxWidth(0.5f)
                    .clip(RoundedCornerShape(6.dp))
                    .border(
                        width = 1.dp,
                        color = ComposeColors.currentColor(
                            token = Token.Color.BorderDim,
                        ),
                        shape = RoundedCornerShape(6.dp),
                    )
                    .shimmerBrush(),
            ) {
                // Empty text gives the shimmer box the height of one text line
                HawkinsText.StringTextWithTokens(
                    text = "",
                    modifier = Modifier.fillMaxWidth(),
                    typographyToken = TypographyToken.SubtitleHeavy,
                )
            }
            // The content runs with ColumnScope as its receiver and is placed below the bar, and
            // unlike the bar its width is not limited to half.
            content()
            // Spacing below the placeholder
            Spacer(Modifier.size(32.dp))
        }
    }
}
