/*
 * Draws a themed checkbox row with a 44dp Material3 box, an optional label and an optional error
 * message, taking every colour from Hawkins tokens for the given theme. The outer row, the box and
 * the label each carry their own toggleable modifier that calls onCheckedChange with the new
 * value. The row and the box share one interaction source, and only the box draws a ripple. A
 * non-null message puts the box into its error colours, and the message row is wrapped in a
 * disabled no-op toggleable.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.hawkins.consumer.component.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.ripple.HawkinsRippleTheme
import com.netflix.hawkins.consumer.component.ripple.RippleColor
import com.netflix.hawkins.consumer.component.text.StringTextWithTokens
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.DimensionToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors.toComposeColor

/**
 * Fixed size, not read from a token; it is applied to the box's toggleable area.
 */
public val CheckboxSize: Dp = 44.dp

/**
 * Takes the numeric value of the dimension token and treats it as dp, so the label's top offset
 * follows the token.
 */
public val LabelTopPadding: Dp = DimensionToken.CheckboxSpaceTextTop.value.dp

public val LabelSpacing: Dp = DimensionToken.CheckboxSpaceBetweenText.value.dp

public val IconStartPadding: Dp =
  DimensionToken.CheckboxSpaceBetweenValidationIconMessage.value.dp

/**
 * Checkbox component.
 *
 * @param checked Whether the checkbox is checked.
 * @param onCheckedChange The callback for when the user toggles the checkbox.
 * @param labels A [CheckboxLabels] object representing the labels for the checkbox, null if no
 * labels exist
 * @param modifier Optional modifier for the checkbox.
 * @param theme Hawkins theme.
 * @param enabled Whether the element is enabled.
 * @param interactionSource The [MutableInteractionSource] representing the stream of interactions.
 */
@Composable
public fun Checkbox(
  checked: Boolean,
  labels: CheckboxLabels?,
  onCheckedChange: ((Boolean) -> Unit)?,
  modifier: Modifier = Modifier,
  theme: Theme = LocalTheme.current,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
  // Provided below as the ripple configuration, so that ripple() on the box uses the
  // CheckboxSurfaceRipple colour for this theme.
  val rippleTheme = HawkinsRippleTheme(
    RippleColor(
      theme = theme,
      color = Token.Color.CheckboxSurfaceRipple,
    ),
  )
  // A message is only shown for the error state.
  val error = labels?.message != null
  // ripple() reads its colour from LocalRippleConfiguration, so the checkbox ripple comes from the
  // CheckboxSurfaceRipple token only while this provider is in scope.
  CompositionLocalProvider(LocalRippleConfiguration provides rippleTheme) {
    // Makes the whole row a toggle with no visual indication. Its presses go into the shared
    // interactionSource, which the box's ripple also observes.
    val checkboxModifier = modifier
      .toggleable(
        value = checked,
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        role = Role.Checkbox,
        onValueChange = { onCheckedChange?.invoke(it) },
      )
      .semantics {
        // Adds selected to the semantics, alongside the toggle state reported by toggleable.
        selected = checked
      }

    Row(
      modifier = checkboxModifier,
      horizontalArrangement = Arrangement.Start,
    ) {
      // Only this toggleable draws a ripple, and it is confined to the CheckboxSize square.
      val checkBox = Modifier
        .size(CheckboxSize)
        .toggleable(
          value = checked,
          interactionSource = interactionSource,
          indication = ripple(),
          enabled = enabled,
          role = Role.Checkbox,
          onValueChange = { onCheckedChange?.invoke(it) },
        )

      // onCheckedChange is null, so the Material checkbox does not handle clicks itself. Toggling
      // comes only from the toggleable modifiers here, and the box just renders the checked state.
      Checkbox(
        checked = checked,
        onCheckedChange = null,
        modifier = checkBox,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
          checkedColor = if (error) {
            // Error state: a checked box takes the same colour as the message text and icon.
            toComposeColor(Token.Color.CheckboxForegroundMessageError, theme)
          } else {
            toComposeColor(Token.Color.CheckboxSurfaceSelected, theme)
          },
          uncheckedColor = if (error) {
            // Error state: an unchecked box uses the error border colour.
            toComposeColor(Token.Color.CheckboxBorderError, theme)
          } else {
            toComposeColor(Token.Color.CheckboxBorder, theme)
          },
          checkmarkColor = toComposeColor(Token.Color.CheckboxForeground, theme),
          disabledCheckedColor = toComposeColor(Token.Color.CheckboxSurfaceSelectedDisabled, theme),
          disabledUncheckedColor = toComposeColor(Token.Color.CheckboxBorderDisabled, theme),
        ),
        interactionSource = interactionSource,
      )

      // With null labels, only the box is drawn in the row.
      if (labels != null) {
        Column(
          verticalArrangement = Arrangement.spacedBy(LabelSpacing),
        ) {
          // Has its own remembered interaction source, so presses on the label do not reach the
          // box's ripple.
          val textToggleable = Modifier
            .padding(top = LabelTopPadding)
            .toggleable(
              value = checked,
              interactionSource = remember { MutableInteractionSource() },
              indication = null,
              enabled = enabled,
              role = Role.Checkbox,
              onValueChange = { onCheckedChange?.invoke(it) },
            )
          StringTextWithTokens(
            labels.label,
            textToggleable,
            when (enabled) {
              // Label colour switches only on enabled and does not depend on the error state.
              true -> Token.Color.CheckboxForegroundLabel
              false -> Token.Color.CheckboxForegroundLabelDisabled
            },
            theme,
            TypographyToken.CheckboxTextLabel,
          )

          // The message is hidden while the checkbox is disabled, even if a message is set.
          if (labels.message != null && enabled) {
            // Gives the message row a disabled toggleable of its own.
            Row(modifier = noOpToggleable(Modifier)) {
              if (error) {
                // Decorative error icon at a fixed 16dp, with no content description.
                Icon(
                  painter = painterResource(
                    HawkinsIcon.CircleExclamationPointIcon.smallRes
                  ),
                  contentDescription = null,
                  modifier = Modifier
                    .padding(end = IconStartPadding)
                    .size(16.dp),
                  tint = toComposeColor(Token.Color.CheckboxForegroundMessageError, theme),
                )
              }
              // The message always uses the error colour token.
              StringTextWithTokens(
                labels.message,
                Modifier,
                Token.Color.CheckboxForegroundMessageError,
                theme,
                TypographyToken.CheckboxTextMessage,
              )
            }
          }
        }
      }
    }
  }
}

/**
 * Adds a toggleable that is permanently off and disabled, with a callback that does nothing.
 */
public fun noOpToggleable(modifier: Modifier.Companion): Modifier = modifier.toggleable(
  value = false,
  enabled = false,
  onValueChange = ::onCheckedChangeNoOp,
)

/**
 * Ignores its argument and is passed as the callback in noOpToggleable.
 */
public fun onCheckedChangeNoOp(checked: Boolean) { }
