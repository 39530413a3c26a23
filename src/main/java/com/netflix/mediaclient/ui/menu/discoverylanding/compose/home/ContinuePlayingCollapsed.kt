/*
 * Renders a collapsed "continue playing" control: a full-size tappable box with a rounded,
 * primary-colored pill at its end, holding a title and the app icon. Any tap on the box goes
 * through onContinuePlayingClick, which sends an OpenContinueToPlay event to the given handler.
 * The icon is an Android ImageView hosted through AndroidView, built by createImageView and
 * rebound by bindImageResource. Test tags for the pill, title and icon come from top-level
 * lateinit strings that initStrings fills when the file's class loads, so they are set before the
 * composable reads them.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.TestTags
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.nfgsdk.R

/**
 * These lateinit fields hold nothing until initStrings runs, and reading one before that throws
 * UninitializedPropertyAccessException. Of them, only rowTestTag, titleTestTag and imageTestTag
 * are read in this file.
 */
private lateinit var previewHandlerName: String

private lateinit var rowTestTag: String

private lateinit var handlerName: String

private lateinit var contextName: String

private lateinit var viewName: String

private lateinit var imageTestTag: String

private lateinit var titleTestTag: String

// Fills the string fields once when this file's class is loaded.
private val stringsInitialized: Unit = initStrings(false)

/**
 * Shows the control on a cyan backdrop with a fake handler, so taps raise no real navigation.
 */
@Composable
fun ContinuePlayingCollapsedPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan)
    ) {
        // The black background comes before fillMaxSize in the modifier chain, so it paints the
        // whole area the control fills, not just the pill.
        ContinuePlayingCollapsed(
            titleStringId = R.string.g2g_discovery_play,
            handler = FakeDiscoveryMenuFragmentEventHandler,
            modifier = Modifier.background(Color.Black)
        )
    }
}

/**
 * Every tap sends the same event with a fixed false argument, and the handler alone decides what
 * it leads to.
 */
private fun onContinuePlayingClick(handler: DiscoveryMenuFragmentEventHandler) {
    handler.handleEvent(
        DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(
            false
        )
    )
}

/**
 * Runs once, when AndroidView first needs its view.
 */
private fun createImageView(appIconResId: Int, context: Context): ImageView {
    return ImageView(context).apply {
        setImageResource(appIconResId)
    }
}

/**
 * Runs after creation and again on recompositions, setting the same icon id the view was built
 * with.
 */
private fun bindImageResource(appIconResId: Int, view: ImageView) {
    view.setImageResource(appIconResId)
}

/**
 * The icon sits in a 28dp by 28dp box with 8dp of start padding, which leaves 20dp of width. The
 * aspect ratio of 1 then squares it to a 20dp by 20dp image.
 */
@Composable
fun ContinuePlayingCollapsed(
    titleStringId: Int,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // With no keys, the icon id is looked up once while this call stays in the composition and is
    // kept even if the context changes.
    val appIconResId = remember { WindowUtils.getAppIconResId(context) }
    val title = stringResource(id = titleStringId)
    // clickable comes after fillMaxSize, so the whole filled area takes taps, not only the pill.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable { onContinuePlayingClick(handler) }
    ) {
        // clip comes before background, so the fill gets the 8dp rounded corners. padding comes
        // after background, so the 16dp and 8dp insets fall inside the colored area.
        Row(
            modifier = TestTags.withTestTag(
                Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterEnd)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(ComposeColors.currentColor(Token.Color.ButtonSurfacePrimary))
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                rowTestTag
            ),
            horizontalArrangement = Arrangement.Start,
            content = {
                HawkinsText.TextWithColor(
                    text = title,
                    color = ComposeColors.currentColor(Token.Color.ButtonForegroundPrimary),
                    modifier = TestTags.withTestTag(
                        Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterVertically),
                        titleTestTag
                    ),
                    typographyToken = TypographyToken.ButtonText,
                    maxLines = 2
                )
                AndroidView(
                    factory = { context -> createImageView(appIconResId, context) },
                    update = { view -> bindImageResource(appIconResId, view) },
                    modifier = TestTags.withTestTag(
                        Modifier
                            .size(28.dp)
                            .padding(start = 8.dp)
                            .aspectRatio(ratio = 1f)
                            .align(Alignment.CenterVertically),
                        imageTestTag
                    )
                )
            }
        )
    }
}

/**
 * With reset set to true, the nested call assigns every field and then this call assigns them all
 * again. With false, each field is assigned once.
 */
fun initStrings(reset: Boolean) {
    if (reset) initStrings(reset = false)
    previewHandlerName = decodeString("")
    rowTestTag = decodeString("")
    handlerName = decodeString("")
    contextName = decodeString("")
    viewName = decodeString("")
    imageTestTag = decodeString("")
    titleTestTag = decodeString("")
}
