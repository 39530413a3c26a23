package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

internal object ProfileIconLambda1 : Function4<BoxScope, Throwable, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxScope,
        error: Throwable,
        composer: Composer,
        changed: Int
    ) {
        HawkinsIconComponent(
            HawkinsIcon.SettingsIcon,
            "",
            with(scope) { Modifier.align(Alignment.Center) },
            null,
            null,
            Token.Color.ButtonIconForegroundPrimary,
            composer,
            196662,
            24
        )
    }
}
