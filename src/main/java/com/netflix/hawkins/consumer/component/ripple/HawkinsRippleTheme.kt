package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration

/**
 * The ripple of a Hawkins component: the token's opaque colour, drawn at the token's alpha in
 * every interaction state. Provide it through LocalRippleConfiguration.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun HawkinsRippleTheme(color: RippleColor): RippleConfiguration =
    RippleConfiguration(
        color = color.opaqueColor,
        rippleAlpha = RippleAlpha(color.alpha, color.alpha, color.alpha, color.alpha),
    )
