package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.StringTextWithTokens
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.nfgsdk.R

/** The notice a discovery page shows in place of its content when its data could not be loaded. */
@Composable
fun ErrorNoticePortrait(modifier: Modifier = Modifier) {
    ErrorNotice(modifier.padding(horizontal = 24.dp))
}

/** [ErrorNoticePortrait] laid out for a landscape screen. */
@Composable
fun ErrorNoticeLandscape(modifier: Modifier = Modifier) {
    ErrorNotice(modifier.padding(horizontal = 48.dp))
}

@Composable
private fun ErrorNotice(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StringTextWithTokens(
            text = stringResource(R.string.discovery_error_notice_title),
            typographyToken = TypographyToken.SubtitleHeavy,
            textAlign = TextAlign.Center,
        )
        StringTextWithTokens(
            text = stringResource(R.string.discovery_error_notice_body),
            typographyToken = TypographyToken.BodySmall,
            textAlign = TextAlign.Center,
        )
    }
}
