package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Font sizes for text that sets its size without a whole [TypographyToken]: a sheet subtitle and
 * the text of education cards, centred or start-aligned. Each takes its size from a body token.
 */
object Typography {
    val Subtitle: TextUnit = TypographyToken.BodyStandard.fontSize.sp
    val CardCentered: TextUnit = TypographyToken.BodySmall.fontSize.sp
    val CardStart: TextUnit = TypographyToken.BodySmall.fontSize.sp
}
