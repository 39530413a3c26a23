/*
 * Composables for a billboard action button on the discovery landing home, plus two trailing
 * extras for its label row. BillboardActionButton stacks a full-width secondary button and an
 * icon-and-text row in a Box, then runs an optional RowScope content lambda at the row's end.
 * FriendsExtraInfo and AchievementsExtraInfo are RowScope extensions, so they can fill that slot
 * and use weighted spacers. Both extras share one scale-and-fade transition pair, so their items
 * pop in and out as their inputs change.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.component.text.StringTextWithTokens
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.currentColor
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.menu.menu2.MenuStatusCounts
import com.netflix.mediaclient.util.withTestTag

/**
 * High-bouncy damping with stiffness 400 makes the scale overshoot before settling, and the enter
 * and exit scales both use it.
 */
private val transitionSpec = spring<Float>(dampingRatio = Spring.DampingRatioHighBouncy, stiffness = 400f)
/**
 * Entering grows from 75% size while fading in, and the exit below is its mirror; the fades keep
 * their default specs, not the spring.
 */
private val enterTransition = scaleIn(animationSpec = transitionSpec, initialScale = 0.75f) + fadeIn()
private val exitTransition = scaleOut(animationSpec = transitionSpec, targetScale = 0.75f) + fadeOut()

/**
 * Shows a friends count at the row's start and an online indicator at its end, and hides each side
 * independently when its count is zero or less; for example, friendsCount 3 with onlineCount 0
 * shows only the count.
 */
@Composable
fun RowScope.FriendsExtraInfo(friendsCount: Int, onlineCount: Int) {
    AnimatedVisibility(
        visible = friendsCount > 0,
        enter = enterTransition,
        exit = exitTransition
    ) {
        MenuStatusCounts(
            notificationCount = friendsCount,
            Modifier.padding(start = 12.dp)
        )
    }
    // The weight-1 spacer takes all spare width, so the online group stays at the end even while
    // the friends count is hidden.
    Spacer(Modifier.weight(1f))
    AnimatedVisibility(
        visible = onlineCount > 0,
        enter = enterTransition,
        exit = exitTransition
    ) {
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
                Circle(
                    Token.Color.Green400.currentColor(),
                    modifier = Modifier.size(10.dp)
                )
            StringTextWithTokens(
                text = onlineCount.toString(),
                modifier = Modifier.padding(start = 6.dp),
                typographyToken = TypographyToken.BodySmall
            )
        }
    }
}

/**
 * Shows one line of text at the row's end, and animates it out when the string is null or empty.
 */
@Composable
fun RowScope.AchievementsExtraInfo(string: String?) {
    // The spacer pushes the text to the end but always leaves at least 12dp between it and the
    // label before it.
    Spacer(Modifier.weight(1f).widthIn(min = 12.dp))
    AnimatedVisibility(
        visible = string !=null && string.isNotEmpty(),
        enter = enterTransition,
        exit = exitTransition
    ) {
        // Content stays composed while the exit animation runs, when the string may already be
        // null, so the empty fallback keeps it drawable.
        StringTextWithTokens(
            text = string ?: "",
            typographyToken = TypographyToken.BodySmall,
            maxLines = 1
        )
    }
}

/**
 * The button carries the click, accessibility description and test tag. The overlaid row draws the
 * visible icon, label and extras, with Users3Icon used when no icon is given.
 */
@Composable
fun BillboardActionButton(
    text: String,
    contentDescription: String,
    testTag: String,
    icon: HawkinsIcon = HawkinsIcon.Users3Icon,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable (RowScope.() -> Unit)? = null,
) {
    Box(contentAlignment = Alignment.CenterStart) {
        // The button itself carries no label; the row below is drawn on top of it.
        HawkinsButton(
            type = ButtonVariant.Secondary,
            icon = icon, label = null,
            onClick = onClick,
            modifier = modifier.fillMaxWidth().semantics {
                this.contentDescription = contentDescription
            }.withTestTag(testTag),
            size = ButtonSize.Large
        )

        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null description keeps this icon out of accessibility, since the button's
            // semantics already describe the action.
            HawkinsIconComponent(
                icon,
                null,
                size = IconSize.Standard,
                color = Token.Color.Foreground
            )
            Spacer(Modifier.width(12.dp))
            // One line with an ellipsis keeps a long label from wrapping or pushing the trailing
            // content out of the row.
            StringTextWithTokens(
                text = text,
                color = Token.Color.Foreground,
                typographyToken = TypographyToken.BodyStandardHeavy,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1
            )
            // Invoked with this Row as receiver, so the extras' weighted spacers share the row's
            // space with the label.
            content?.invoke(this)
        }
    }
}
