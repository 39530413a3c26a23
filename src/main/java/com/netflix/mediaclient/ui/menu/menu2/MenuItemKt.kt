/*
 * Social-menu rows built in Compose. MenuItem draws a rounded, tinted row with an icon and a
 * single-line label. It then runs any trailing content the caller passes in RowScope. The
 * achievements and friends rows reuse it: one adds a formatted unlocked-over-total count, and the
 * other adds a status badge and a friend count. Both of those fade and scale in and out with the
 * shared spring transitions. Nothing is stored between calls; every row is driven purely by its
 * parameters.
 */
package com.netflix.mediaclient.ui.menu.menu2

import android.icu.text.MessageFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.component.text.StringTextWithTokens
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Medium-low stiffness with a highly bouncy damping ratio makes the scale overshoot before it
 * settles. Both scale transitions below use this one spec, so appearing and disappearing feel the
 * same.
 */
private val springSpec = spring<Float>(
    stiffness = Spring.StiffnessMediumLow,
    dampingRatio = Spring.DampingRatioHighBouncy
)

/**
 * Grows from 75% to full size on the spring while fading in.
 */
val enterTransition: EnterTransition = scaleIn(animationSpec = springSpec, initialScale = 0.75f) + fadeIn()

/**
 * Mirrors the enter transition: shrinks back to 75% on the same spring while fading out.
 */
val exitTransition: ExitTransition = scaleOut(animationSpec = springSpec, targetScale = 0.75f) + fadeOut()

/**
 * The trailing count appears only when count is non-null and totalAchievements is above zero;
 * otherwise the row shows just the icon and label. For 3 unlocked of 10, the two named arguments
 * in the map receive "3" and "10", and MessageFormat substitutes them into the string resource's
 * pattern.
 */
@Composable
fun MenuItemAchievements(modifier: Modifier = Modifier, count: AchievementCount?) {
    MenuItem(
        icon = HawkinsIcon.TrophyIcon,
        label = stringResource(R.string.social_menu_achievements_cta_button),
        modifier = modifier.withTestTag(decodeString(""))
    ) {
        (count?.takeIf { it.totalAchievements > 0 })?.let { achievementCount ->
            val text = MessageFormat.format(
                stringResource(R.string.achievement_count_unlock_over_total),
                mapOf(
                    decodeString("") to achievementCount.unlockedAchievements.toString(),
                    decodeString("") to achievementCount.totalAchievements.toString()
                )
            )

            // The weight pushes the count text to the row's end. The minimum width keeps at least
            // 12dp between it and the label when the label is long.
            Spacer(modifier = Modifier
                .weight(1f)
                .widthIn(min = 12.dp)
            )

            StringTextWithTokens(
                text = text,
                modifier = Modifier.withTestTag(decodeString("")),
                typographyToken = TypographyToken.BodySmall,
                maxLines = 1
            )
        }
    }
}

/**
 * Shows a status badge only while statusCount is above zero, and a green dot with friendCount only
 * while friendCount is above zero. For example, statusCount 0 and friendCount 5 hides the badge
 * and shows the dot with "5" at the row's end.
 */
@Composable
fun MenuItemFriends(statusCount: Int, friendCount: Int, modifier: Modifier = Modifier) {
    MenuItem(
        icon = HawkinsIcon.Users3Icon,
        label = stringResource(R.string.social_menu_friends_button),
        description = stringResource(R.string.social_menu_friends_button_content_description),
        modifier = modifier.withTestTag(decodeString(""))
    ) {
        // Placed before the weighted spacer, so the badge sits right after the label, offset by
        // its 12dp start padding.
        AnimatedVisibility(visible = statusCount > 0, enter = enterTransition, exit = exitTransition) {
            MenuStatusCounts(notificationCount = statusCount, modifier = Modifier.padding(start = 12.dp))
        }

        // Always present, so the friend count stays right-aligned even while the badge is hidden
        // or animating.
        Spacer(modifier = Modifier.weight(1f))

        AnimatedVisibility(visible = friendCount > 0, enter = enterTransition, exit = exitTransition) {
            Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                // A 10dp green dot drawn beside the number.
                Circle(
                    color = ComposeColors.currentColor(Token.Color.Green400),
                    modifier = Modifier
                        .size(10.dp)
                )

                StringTextWithTokens(
                    text = friendCount.toString(),
                    modifier = Modifier.padding(start = 6.dp),
                    typographyToken = TypographyToken.BodySmall
                )
            }
        }

    }
}

/**
 * Shared composable for menu items in the social menu
 */
@Composable
fun MenuItem(
    icon: HawkinsIcon,
    label: String,
    description: String = label,
    modifier: Modifier = Modifier,
    content: @Composable (RowScope.() -> Unit)? = null
) {
    // The row's semantics carry the description, which defaults to the label. With
    // mergeDescendants false, child semantics are not folded into this node.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ComposeColors.currentColor(Token.Color.GrayT10))
            .padding(horizontal = 12.dp, vertical = 16.dp)
            .semantics(mergeDescendants = false) {
                contentDescription = description
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description keeps the icon from adding its own spoken text next to the
        // row's description.
        HawkinsIconComponent(
            icon = icon,
            contentDescription = null,
            size = IconSize.Standard,
            color = Token.Color.Foreground
        )

        // A fixed 12dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(12.dp))


        // This will put an ellipsis at the end of the string
        // once all space has been used.
        StringTextWithTokens(
            text = label,
            color = Token.Color.Foreground,
            typographyToken = TypographyToken.BodyStandardHeavy,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 1
        )

        // Invoked with the Row as receiver, so callers can use RowScope modifiers such as weight.
        // A null content leaves only the icon and label.
        content?.invoke(this)
    }
}

const val TEST_TAG_MENU_ITEM_FRIENDS = ""
const val TEST_TAG_MENU_ITEM_ACHIEVEMENTS = ""
const val TEST_TAG_MENU_ITEM_ACHIEVEMENTS_COUNT = ""
