/*
 * Shows an offline notice in three layouts built from the same icon, title and body strings.
 * OfflineHint draws a full-width box with a transparent-to-black gradient and picks the narrow or
 * wide layout inside it. AnimatedOfflineHint pins that box to the bottom of a parent Box and fades
 * and slides it in and out. OfflineHintFullScreen is a separate column that ends in either a
 * loader or a retry button. The two private test tags are lateinit and are filled by initStrings,
 * which runs when the file's top-level values are initialized, before any composable here can read
 * them.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.depp.impl.SpacerComponents
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.ButtonTextOnlyContent
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.component.loader.CircularLoader
import com.netflix.hawkins.consumer.component.loader.LoaderColorStyle
import com.netflix.hawkins.consumer.component.text.StringTextWithTokens
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.mediaclient.util.TestTags
import com.netflix.nfgsdk.R

public const val TEST_TAG_SOCIAL_OFFLINE_FULLSCREEN: String = ""
public const val TEST_TAG_SOCIAL_OFFLINE_MESSAGE: String = ""

/**
 * Assigned only in initStrings and read by OfflineHint to tag its gradient box. Reading it before
 * assignment throws UninitializedPropertyAccessException.
 */
private lateinit var backgroundTestTag: String
/**
 * Same lifecycle as backgroundTestTag. Tags the padded column in OfflineHintFullScreen.
 */
private lateinit var contentPaddingTag: String

// Decodes the test tags once when the file class is loaded.
private val stringsInitialized: Unit = initStrings(false)

/**
 * Chooses the layout from isNarrow and centers it inside a gradient box that is tagged for tests.
 */
@Composable
public fun OfflineHint(
    modifier: Modifier = Modifier,
    isNarrow: Boolean = false
): Unit {
    // The gradient runs from transparent at the top to black at the bottom, so content behind the
    // hint shows through above and darkens toward the text.
    val backgroundGradient = Brush.verticalGradient(listOf(Color.Transparent, Color.Black));

    // The caller's modifier comes first in the chain, so padding passed in sits outside the
    // full-width gradient rather than inside it.
    val fullModifier = modifier.then(
        Modifier.fillMaxWidth()
    ).then(
        Modifier.background(backgroundGradient)
    );

    Box(
        modifier = TestTags.withTestTag(fullModifier, backgroundTestTag),
        contentAlignment = Alignment.Center
    ) {
        if (isNarrow) {
            OfflineHintNarrow();
        } else {
            OfflineHintWide();
        }
    }
}

/**
 * The column's last element depends on onRetryClick: with null it shows a loader, and with a
 * callback it shows a spacer and a primary button that invokes the callback.
 */
@Composable
public fun OfflineHintFullScreen(
    modifier: Modifier = Modifier,
    onRetryClick: (Function0<Unit>)? = null
): Unit {
    val fullModifier = modifier.then(
        Modifier.wrapContentHeight()
    ).then(
        Modifier.padding(horizontal = 12.dp)
    );

    // The tag is applied after wrapContentHeight and the 12dp horizontal padding, so it wraps the
    // padded content.
    val taggedModifier = TestTags.withTestTag(fullModifier, contentPaddingTag);

    Column(
        modifier = taggedModifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HawkinsIconComponent(
            icon = HawkinsIcon.SignalWifiOffIcon,
            contentDescription = null,
            size = IconSize.Standard,
            color = Token.Color.Foreground
        );

        StringTextWithTokens(
            text = androidx.compose.ui.res.stringResource(R.string.social_offline_screen_title),
            color = Token.Color.Foreground,
            typographyToken = TypographyToken.TitleHeavy,
            textAlign = TextAlign.Center
        );

        StringTextWithTokens(
            text = androidx.compose.ui.res.stringResource(R.string.social_offline_screen_body),
            color = Token.Color.ForegroundSubtle,
            typographyToken = TypographyToken.Caption,
            textAlign = TextAlign.Center,
            minLines = 2
        );

        // Example: the default argument gives null, so this draws a 32dp loader inside 16dp
        // padding, which takes 64dp of height in total.
        if (onRetryClick == null) {
            CircularLoader(
                modifier = Modifier.then(
                    Modifier.padding(16.dp).size(32.dp)
                ),
                colorStyle = LoaderColorStyle.Standard,
                strokeWidth = 2.dp
            );
        } else {
            SpacerComponents.VerticalSpacer(
                16,
                Modifier
            );

            ButtonTextOnlyContent(
                variant = ButtonVariant.Primary,
                text = androidx.compose.ui.res.stringResource(R.string.social_offline_screen_retry_cta_button),
                onClick = onRetryClick
            );
        }
    }
}

/**
 * Stacks a row holding the icon and title above the body text, with 55dp of padding above and
 * below.
 */
@Composable
public fun OfflineHintNarrow(modifier: Modifier = Modifier): Unit {
    val fullModifier = modifier.then(
        Modifier.padding(vertical = 55.dp, horizontal = 12.dp)
    );

    Column(
        modifier = fullModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            HawkinsIconComponent(
                icon = HawkinsIcon.SignalWifiOffIcon,
                contentDescription = null,
                size = IconSize.Small,
                color = Token.Color.Foreground
            );

            // Puts 8 units of space between the small icon and the title in the row.
            SpacerComponents.horizontalSpacer(
                8f,
                Modifier
            );

            StringTextWithTokens(
                text = androidx.compose.ui.res.stringResource(R.string.social_offline_screen_title),
                color = Token.Color.Foreground,
                typographyToken = TypographyToken.CaptionHeavy,
                textAlign = TextAlign.Center
            );
        }

        // Adds 2 units of space between the icon-and-title row and the body text.
        SpacerComponents.VerticalSpacer(
            2,
            Modifier
        );

        // minLines = 2 reserves two lines of height even when the body text is short, so the hint
        // keeps a steady height.
        StringTextWithTokens(
            text = androidx.compose.ui.res.stringResource(R.string.social_offline_screen_body),
            color = Token.Color.ForegroundSubtle,
            typographyToken = TypographyToken.Caption,
            textAlign = TextAlign.Center,
            minLines = 2
        );
    }
}

/**
 * Puts the icon, title and body in a single vertically centered row with 8dp gaps, capped at
 * width_narrowed_content.
 */
@Composable
public fun OfflineHintWide(modifier: Modifier = Modifier): Unit {
    val fullModifier = modifier.then(
        Modifier.widthIn(
            max = width_narrowed_content
        )
    ).then(
        Modifier.padding(vertical = 24.dp, horizontal = 12.dp)
    );

    Row(
        modifier = fullModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        HawkinsIconComponent(
            icon = HawkinsIcon.SignalWifiOffIcon,
            contentDescription = null,
            size = IconSize.Small,
            color = Token.Color.Foreground
        );

        StringTextWithTokens(
            text = androidx.compose.ui.res.stringResource(R.string.social_offline_screen_title),
            color = Token.Color.Foreground,
            typographyToken = TypographyToken.CaptionHeavy,
            textAlign = TextAlign.Center
        );

        StringTextWithTokens(
            text = androidx.compose.ui.res.stringResource(R.string.social_offline_screen_body),
            color = Token.Color.ForegroundSubtle,
            typographyToken = TypographyToken.Caption,
            textAlign = TextAlign.Center,
            minLines = 2
        );
    }
}

/**
 * Passes no callback, so the preview shows the loader branch.
 */
@Composable
public fun OOfflineHintFullScreenNoRetryPreview(): Unit {
    OfflineHintFullScreen();
}

/**
 * The empty lambda is non-null, so the preview shows the retry button branch, and clicking it does
 * nothing.
 */
@Composable
public fun OOfflineHintFullScreenPreview(): Unit {
    OfflineHintFullScreen(
        onRetryClick = {}
    );
}

/**
 * isNarrow = true renders the stacked layout inside the gradient box.
 */
@Composable
public fun OfflineHintPreview(): Unit {
    OfflineHint(
        modifier = Modifier,
        isNarrow = true
    );
}

/**
 * isNarrow = false renders the single-row layout inside the gradient box.
 */
@Composable
public fun OfflineHintWidePreview(): Unit {
    OfflineHint(
        modifier = Modifier,
        isNarrow = false
    );
}

/**
 * The BoxScope receiver is needed for align. isVisible defaults to false, so the hint stays hidden
 * unless the caller passes true.
 */
@Composable
public fun BoxScope.AnimatedOfflineHint(
    isVisible: Boolean = false,
    modifier: Modifier = Modifier,
    isNarrow: Boolean = false
): Unit {
    // Pins the animated container to the bottom center of the parent Box, so the slide starts and
    // ends at the bottom edge.
    val alignedModifier = modifier.align(Alignment.BottomCenter);

    // For a hint 120px tall, it enters from 60px below its resting place and exits by moving 60px
    // down, fading in and out at the same time.
    AnimatedVisibility(
        visible = isVisible,
        modifier = alignedModifier,
        enter = fadeIn().plus(
            slideInVertically(
                initialOffsetY = { halfValue(it) }
            )
        ),
        exit = fadeOut().plus(
            slideOutVertically(
                targetOffsetY = { halfDimension(it) }
            )
        )
    ) {
        OfflineHint(
            modifier = Modifier,
            isNarrow = isNarrow
        );
    };
}

/**
 * With reinitialize true, this makes one nested call with false, which assigns both tags, and then
 * assigns them again itself. The recursion therefore goes at most one level deep.
 */
public fun initStrings(reinitialize: Boolean): Unit {
    if (reinitialize) {
        initStrings(false);
    }

    backgroundTestTag = decodeString("");
    contentPaddingTag = decodeString("");
}

/**
 * Integer division truncates toward zero, so 121 gives 60. Used as the starting slide offset from
 * the measured height.
 */
public fun halfValue(value: Int): Int {
    return value / 2;
}

/**
 * Same arithmetic as halfValue. Used as the exit slide target, so the enter and exit distances
 * match.
 */
public fun halfDimension(value: Int): Int {
    return value / 2;
}
