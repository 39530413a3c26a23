package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors

/** Filled 11dp status dot. */
internal val filledStatusDot: @Composable (Theme) -> Unit = {
    Circle(ComposeColors.currentColor(Token.Color.DotFill), Modifier.size(11.dp))
}
