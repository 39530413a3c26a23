package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

// Error fallback for the profile icon: a centered settings icon, whatever the error was.
internal val ProfileIconLambda1: @Composable BoxScope.(Throwable) -> Unit = {
    HawkinsIconComponent(
        HawkinsIcon.SettingsIcon,
        "",
        Modifier.align(Alignment.Center),
        color = Token.Color.ButtonIconForegroundPrimary,
    )
}
