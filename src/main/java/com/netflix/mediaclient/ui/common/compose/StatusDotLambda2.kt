package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors

/** 11dp status ring with a 2dp stroke. */
internal val ringStatusDot: @Composable (Theme) -> Unit = {
    Ring(ComposeColors.currentColor(Token.Color.DotRing), 2.dp, Modifier.size(11.dp))
}
