/*
 * Draws the discovery page's load-error notice. The portrait and landscape composables differ only
 * in horizontal padding, 24 dp against 48 dp. Both fill all the space they are given and pass the
 * same title and body resources to DiscoveryNotice, which stacks them as a centred column. The
 * offline notices reuse DiscoveryNotice with their own strings and fill only the width.
 */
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
    // The caller's modifier comes first, so any padding it already has adds to these 24 dp rather
    // than replacing them.
    DiscoveryNotice(modifier.padding(horizontal = 24.dp).fillMaxSize(), R.string.discovery_error_notice_title, R.string.discovery_error_notice_body)
}

/** [ErrorNoticePortrait] laid out for a landscape screen. */
@Composable
fun ErrorNoticeLandscape(modifier: Modifier = Modifier) {
    DiscoveryNotice(modifier.padding(horizontal = 48.dp).fillMaxSize(), R.string.discovery_error_notice_title, R.string.discovery_error_notice_body)
}

/** A discovery page's notice: a title and a body, centred. */
@Composable
internal fun DiscoveryNotice(modifier: Modifier, title: Int, body: Int) {
    // spacedBy with CenterVertically keeps 8 dp between title and body and centres the pair within
    // the height the modifier gives.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // title and body are string resource ids, resolved here when the notice is composed.
        StringTextWithTokens(
            text = stringResource(title),
            typographyToken = TypographyToken.SubtitleHeavy,
            textAlign = TextAlign.Center,
        )
        StringTextWithTokens(
            text = stringResource(body),
            typographyToken = TypographyToken.BodySmall,
            textAlign = TextAlign.Center,
        )
    }
}
