/*
 * Builds a Compose TextStyle from a typography token, converting size and line height to sp and
 * weight to FontWeight; the object entry just delegates.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.TypographyToken

object TokenTextStyles {
    fun toTextStyle(token: TypographyToken): TextStyle = token.toTextStyle()
}

fun TypographyToken.toTextStyle(): TextStyle = TextStyle(
    fontSize = fontSize.sp,
    fontWeight = FontWeight(fontWeight.toInt()),
    fontFamily = when (fontFamily) {
        // Used as an expression, this when must cover every font family value, so a new value
        // needs a branch here.
        TypographyToken.FontFamily.NETFLIX_SANS -> FontFamily.NetflixSans
    },
    platformStyle = PlatformTextStyle(false),
).merge(
    ParagraphStyle(
        lineHeight = lineHeight.sp,
    ),
)
