/*
 * Builds a vertically scrollable profile-confirmation screen: an app icon and title, then
 * ConfirmProfile driven by the profile StateFlow, then a tappable "not you / switch profile" row.
 * The same flow and handler are passed unchanged to ConfirmProfile, and the row sends an
 * OpenProfileSelector event to that handler. The icon is a classic ImageView hosted through
 * AndroidView. createAppIconView creates it and setAppIconResource refreshes it, both with one
 * resource id remembered per composition. A preview composes the screen with a single debug
 * profile and a fake handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.currentColor
import com.netflix.hawkins.consumer.tokens.compose.toComposeColor
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.tools.DebugUserIdProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Test tags, decoded when the file class is loaded.
private val scrollTestTag = decryptString("")
private val iconTestTag = decryptString("")
private val titleTestTag = decryptString("")
private val confirmTestTag = decryptString("")
private val rowTestTag = decryptString("")

/**
 * The caller's modifier sizes and decorates only the outer Box. Inner layout always fills the Box
 * width and scrolls when the content is taller than the space it is given.
 */
@Composable
fun ProfileGateExpanded(
    flow: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // remember has no keys, so the icon id is looked up once when this composable enters
    // composition and is reused on every recomposition after that.
    val appIcon = remember { WindowUtils.getAppIconResId(context) }
    Box(modifier = modifier) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
                    .withTestTag(scrollTestTag),
            verticalArrangement = Arrangement.Top,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Top,
            ) {
                // factory runs once to create the ImageView, and update runs after creation and
                // again on recompositions that reach it, so both set the same id. Width 64dp with
                // aspectRatio 1f gives a 64x64dp square.
                AndroidView(
                    factory = { createAppIconView(appIcon, it) },
                    modifier =
                        Modifier
                            .padding(horizontal = 8.dp)
                            .width(64.dp)
                            .aspectRatio(1f)
                            .align(Alignment.CenterHorizontally)
                            .withTestTag(iconTestTag),
                    update = { setAppIconResource(appIcon, it) },
                )
                Spacer(modifier = Modifier.size(8.dp))
                // The title is centered twice: align centers the text block within the column, and
                // TextAlign.Center centers wrapped lines within that block.
                HawkinsText.TextWithColor(
                    text = stringResource(id = R.string.g2g_discovery_confirm_profile_title),
                    modifier =
                        Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterHorizontally)
                            .withTestTag(titleTestTag),
                    color = Token.Color.Foreground.currentColor(),
                    typographyToken = TypographyToken.SubheaderLarge,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // wrapContentWidth lets the Box shrink to ConfirmProfile's own width, so the centering
            // align applies to the whole confirm content.
            Box(
                modifier = Modifier.wrapContentWidth().align(Alignment.CenterHorizontally),
            ) {
                ConfirmProfile(flow, handler, Modifier.withTestTag(confirmTestTag))
            }
            Spacer(modifier = Modifier.size(16.dp))
            // clickable comes after padding in the chain, so the tappable area is the two texts
            // plus the spacer between them, not the 8dp horizontal padding outside them.
            Row(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 8.dp)
                        .clickable { openProfileSelector(handler) }
                        .withTestTag(rowTestTag),
                horizontalArrangement = Arrangement.Start,
            ) {
                HawkinsText.TextWithColor(
                    text = stringResource(id = R.string.g2g_discovery_not_you),
                    modifier = Modifier.wrapContentWidth(),
                    color = Token.Color.WhiteT70.currentColor(),
                    typographyToken = TypographyToken.BodySmall,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The second text uses the same WhiteT70 token as the first but a heavier
                // typography, which sets "switch profile" apart from "not you".
                HawkinsText.TextWithColor(
                    text = stringResource(id = R.string.g2g_discovery_switch_profile),
                    modifier = Modifier.wrapContentWidth(),
                    color = Token.Color.WhiteT70.toComposeColor(LocalTheme.current),
                    typographyToken = TypographyToken.BodySmallHeavy,
                )
            }
        }
    }
}

@Preview
@Composable
fun ProfileGateExpandedPreview() {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Cyan),
    ) {
        // The black background on the composable over the cyan parent shows in the preview exactly
        // which area the caller's modifier covers.
        ProfileGateExpanded(
            MutableStateFlow(UserProfileImpl(DebugUserIdProvider.userId())),
            FakeDiscoveryMenuFragmentEventHandler,
            Modifier.background(Color.Black),
        )
    }
}

/**
 * Used as the AndroidView factory, so the view shows the icon from its first frame rather than
 * waiting for the update pass.
 */
private fun createAppIconView(
    resId: Int,
    context: Context,
): ImageView =
    ImageView(context).also {
        it.setImageResource(resId)
    }

/**
 * Used as the AndroidView update callback, so it re-applies the remembered id on each update.
 */
private fun setAppIconResource(
    resId: Int,
    imageView: ImageView,
) {
    imageView.setImageResource(resId)
}

/**
 * Only sends the event; what happens to the screen is left to the handler.
 */
private fun openProfileSelector(handler: DiscoveryMenuFragmentEventHandler) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
}
