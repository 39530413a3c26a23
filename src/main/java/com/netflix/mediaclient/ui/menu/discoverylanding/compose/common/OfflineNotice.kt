package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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

/** The notice a discovery page shows in place of its rows while the device is offline. */
@Composable
fun OfflineNoticePortrait(modifier: Modifier = Modifier) {
    OfflineNotice(modifier.padding(horizontal = 24.dp, vertical = 32.dp))
}

/** [OfflineNoticePortrait] laid out for a landscape screen. */
@Composable
fun OfflineNoticeLandscape(modifier: Modifier = Modifier) {
    OfflineNotice(modifier.padding(horizontal = 48.dp))
}

@Composable
private fun OfflineNotice(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StringTextWithTokens(
            text = stringResource(R.string.discovery_offline_notice_title),
            typographyToken = TypographyToken.SubtitleHeavy,
            textAlign = TextAlign.Center,
        )
        StringTextWithTokens(
            text = stringResource(R.string.discovery_offline_notice_body),
            typographyToken = TypographyToken.BodySmall,
            textAlign = TextAlign.Center,
        )
    }
}
