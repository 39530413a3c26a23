/*
 * Holds the complete color palette of a text field and resolves, for some of its parts, which
 * color to draw from the current state. Each element (text, icons, label, placeholder, supporting
 * text, indicator, container, divider, accent, prefix) has colors for some or all of the focused,
 * unfocused, disabled and error states, plus one cursor color and a set of selection colors. The
 * four resolver functions share one rule: disabled wins over error, error wins over focused, and
 * focused wins over unfocused, with focus read live from an InteractionSource. equals and hashCode
 * compare the stored colors field by field, so two palettes built separately from the same colors
 * count as equal.
 */
package com.netflix.hawkins.internal.material3

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * All fields are vals set once at construction. It is a plain class rather than a data class, so
 * equality and hashing come only from the hand-written equals and hashCode below, which list the
 * fields in this declaration order.
 */
class TextFieldColors(
  val focusedTextColor: Color,
  val unfocusedTextColor: Color,
  val disabledTextColor: Color,
  val errorTextColor: Color,
  val cursorColor: Color,
  val focusedLeadingIconColor: Color,
  val unfocusedLeadingIconColor: Color,
  val disabledLeadingIconColor: Color,
  val errorLeadingIconColor: Color,
  val focusedTrailingIconColor: Color,
  val selectionColors: TextSelectionColors,
  val unfocusedTrailingIconColor: Color,
  val disabledTrailingIconColor: Color,
  val errorTrailingIconColor: Color,
  val focusedLabelColor: Color,
  val unfocusedLabelColor: Color,
  val disabledLabelColor: Color,
  val errorLabelColor: Color,
  val focusedPlaceholderColor: Color,
  val unfocusedPlaceholderColor: Color,
  val disabledPlaceholderColor: Color,
  val errorPlaceholderColor: Color,
  val focusedSupportingTextColor: Color,
  val focusedIndicatorColor: Color,
  val unfocusedIndicatorColor: Color,
  val disabledIndicatorColor: Color,
  val errorIndicatorColor: Color,
  val unfocusedSupportingTextColor: Color,
  val disabledSupportingTextColor: Color,
  val errorSupportingTextColor: Color,
  val focusedDividerColor: Color,
  val focusedContainerColor: Color,
  val unfocusedContainerColor: Color,
  val disabledContainerColor: Color,
  val errorContainerColor: Color,
  val disabledDividerColor: Color,
  val errorDividerColor: Color,
  val focusedAccentColor: Color,
  val unfocusedAccentColor: Color,
  val disabledAccentColor: Color,
  val errorAccentColor: Color,
  val focusedPrefixColor: Color,
  val unfocusedPrefixColor: Color,
) {
  // Resolves the indicator color and returns it as State so readers of .value see updates.
  // Example: enabled = false with isError = true yields disabledIndicatorColor, because the
  // disabled branch is checked first; enabled = true and isError = false while focused yields
  // focusedIndicatorColor.
  @Composable
  fun indicatorColor(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
  ): State<Color> {
    // Subscribes to the source's focus interactions; a focus or unfocus event updates this value
    // and recomposes the caller, which is how the result follows focus without the caller passing
    // a focused flag.
    val focused by interactionSource.collectIsFocusedAsState()
    val targetColor = when {
      !enabled -> disabledIndicatorColor
      isError -> errorIndicatorColor
      focused -> focusedIndicatorColor
      else -> unfocusedIndicatorColor
    }
    // rememberUpdatedState keeps one State object across recompositions and writes targetColor
    // into it each time, so the color switches at once with no animation.
    return rememberUpdatedState(targetColor)
  }

  // Same priority as indicatorColor applied to the container colors. Example: enabled, not in
  // error and unfocused yields unfocusedContainerColor; turning isError on yields
  // errorContainerColor whether or not the field has focus.
  @Composable
  fun containerColor(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
  ): State<Color> {
    val focused by interactionSource.collectIsFocusedAsState()
    val targetColor = when {
      !enabled -> disabledContainerColor
      isError -> errorContainerColor
      focused -> focusedContainerColor
      else -> unfocusedContainerColor
    }
    return rememberUpdatedState(targetColor)
  }

  // Text color by the same rule; because the disabled check comes before error, a disabled field
  // in error still shows disabledTextColor rather than errorTextColor.
  @Composable
  fun textColor(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
  ): State<Color> {
    val focused by interactionSource.collectIsFocusedAsState()
    val targetColor = when {
      !enabled -> disabledTextColor
      isError -> errorTextColor
      focused -> focusedTextColor
      else -> unfocusedTextColor
    }
    return rememberUpdatedState(targetColor)
  }

  // Supporting text color by the same rule. Each resolver call runs its own focus collection, so a
  // caller asking for several colors subscribes once per call.
  @Composable
  fun supportingTextColor(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
  ): State<Color> {
    val focused by interactionSource.collectIsFocusedAsState()
    val targetColor = when {
      !enabled -> disabledSupportingTextColor
      isError -> errorSupportingTextColor
      focused -> focusedSupportingTextColor
      else -> unfocusedSupportingTextColor
    }
    return rememberUpdatedState(targetColor)
  }

  // Compares palettes field by field, returning false at the first mismatch after an identity
  // shortcut and a type check. Colors are compared through their packed .value, so two Color
  // instances with the same packed value match; selectionColors is the only field compared with
  // its own equals.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TextFieldColors) return false

    // A new field needs a line here and one in hashCode; a field hashed but not compared would let
    // equal palettes hash differently.
    if (focusedTextColor.value != other.focusedTextColor.value) return false
    if (unfocusedTextColor.value != other.unfocusedTextColor.value) return false
    if (disabledTextColor.value != other.disabledTextColor.value) return false
    if (errorTextColor.value != other.errorTextColor.value) return false
    if (cursorColor.value != other.cursorColor.value) return false
    if (focusedLeadingIconColor.value != other.focusedLeadingIconColor.value) return false
    if (unfocusedLeadingIconColor.value != other.unfocusedLeadingIconColor.value) return false
    if (disabledLeadingIconColor.value != other.disabledLeadingIconColor.value) return false
    if (errorLeadingIconColor.value != other.errorLeadingIconColor.value) return false
    if (focusedTrailingIconColor.value != other.focusedTrailingIconColor.value) return false
    if (selectionColors != other.selectionColors) return false
    if (unfocusedTrailingIconColor.value != other.unfocusedTrailingIconColor.value) return false
    if (disabledTrailingIconColor.value != other.disabledTrailingIconColor.value) return false
    if (errorTrailingIconColor.value != other.errorTrailingIconColor.value) return false
    if (focusedLabelColor.value != other.focusedLabelColor.value) return false
    if (unfocusedLabelColor.value != other.unfocusedLabelColor.value) return false
    if (disabledLabelColor.value != other.disabledLabelColor.value) return false
    if (errorLabelColor.value != other.errorLabelColor.value) return false
    if (focusedPlaceholderColor.value != other.focusedPlaceholderColor.value) return false
    if (unfocusedPlaceholderColor.value != other.unfocusedPlaceholderColor.value) return false
    if (disabledPlaceholderColor.value != other.disabledPlaceholderColor.value) return false
    if (errorPlaceholderColor.value != other.errorPlaceholderColor.value) return false
    if (focusedSupportingTextColor.value != other.focusedSupportingTextColor.value) return false
    if (focusedIndicatorColor.value != other.focusedIndicatorColor.value) return false
    if (unfocusedIndicatorColor.value != other.unfocusedIndicatorColor.value) return false
    if (disabledIndicatorColor.value != other.disabledIndicatorColor.value) return false
    if (errorIndicatorColor.value != other.errorIndicatorColor.value) return false
    if (unfocusedSupportingTextColor.value != other.unfocusedSupportingTextColor.value) return false
    if (disabledSupportingTextColor.value != other.disabledSupportingTextColor.value) return false
    if (errorSupportingTextColor.value != other.errorSupportingTextColor.value) return false
    if (focusedDividerColor.value != other.focusedDividerColor.value) return false
    if (focusedContainerColor.value != other.focusedContainerColor.value) return false
    if (unfocusedContainerColor.value != other.unfocusedContainerColor.value) return false
    if (disabledContainerColor.value != other.disabledContainerColor.value) return false
    if (errorContainerColor.value != other.errorContainerColor.value) return false
    if (disabledDividerColor.value != other.disabledDividerColor.value) return false
    if (errorDividerColor.value != other.errorDividerColor.value) return false
    if (focusedAccentColor.value != other.focusedAccentColor.value) return false
    if (unfocusedAccentColor.value != other.unfocusedAccentColor.value) return false
    if (disabledAccentColor.value != other.disabledAccentColor.value) return false
    if (errorAccentColor.value != other.errorAccentColor.value) return false
    if (focusedPrefixColor.value != other.focusedPrefixColor.value) return false
    if (unfocusedPrefixColor.value != other.unfocusedPrefixColor.value) return false
    return true
  }

  // Folds each field's hash into result in the same order as equals, multiplying by 31 before each
  // addition, and Int overflow simply wraps. Equal palettes have equal packed values and equal
  // selectionColors, so they produce equal hashes. Example with two fields: hashes h1 and h2 give
  // 31 * h1 + h2.
  override fun hashCode(): Int {
    // Color.value is an unsigned packed long, so this hashes the packed bits rather than the Color
    // object.
    var result = focusedTextColor.value.hashCode()
    result = 31 * result + unfocusedTextColor.value.hashCode()
    result = 31 * result + disabledTextColor.value.hashCode()
    result = 31 * result + errorTextColor.value.hashCode()
    result = 31 * result + cursorColor.value.hashCode()
    result = 31 * result + focusedLeadingIconColor.value.hashCode()
    result = 31 * result + unfocusedLeadingIconColor.value.hashCode()
    result = 31 * result + disabledLeadingIconColor.value.hashCode()
    result = 31 * result + errorLeadingIconColor.value.hashCode()
    result = 31 * result + focusedTrailingIconColor.value.hashCode()
    // selectionColors is hashed with its own hashCode, matching the equals call used for it above.
    result = 31 * result + selectionColors.hashCode()
    result = 31 * result + unfocusedTrailingIconColor.value.hashCode()
    result = 31 * result + disabledTrailingIconColor.value.hashCode()
    result = 31 * result + errorTrailingIconColor.value.hashCode()
    result = 31 * result + focusedLabelColor.value.hashCode()
    result = 31 * result + unfocusedLabelColor.value.hashCode()
    result = 31 * result + disabledLabelColor.value.hashCode()
    result = 31 * result + errorLabelColor.value.hashCode()
    result = 31 * result + focusedPlaceholderColor.value.hashCode()
    result = 31 * result + unfocusedPlaceholderColor.value.hashCode()
    result = 31 * result + disabledPlaceholderColor.value.hashCode()
    result = 31 * result + errorPlaceholderColor.value.hashCode()
    result = 31 * result + focusedSupportingTextColor.value.hashCode()
    result = 31 * result + focusedIndicatorColor.value.hashCode()
    result = 31 * result + unfocusedIndicatorColor.value.hashCode()
    result = 31 * result + disabledIndicatorColor.value.hashCode()
    result = 31 * result + errorIndicatorColor.value.hashCode()
    result = 31 * result + unfocusedSupportingTextColor.value.hashCode()
    result = 31 * result + disabledSupportingTextColor.value.hashCode()
    result = 31 * result + errorSupportingTextColor.value.hashCode()
    result = 31 * result + focusedDividerColor.value.hashCode()
    result = 31 * result + focusedContainerColor.value.hashCode()
    result = 31 * result + unfocusedContainerColor.value.hashCode()
    result = 31 * result + disabledContainerColor.value.hashCode()
    result = 31 * result + errorContainerColor.value.hashCode()
    result = 31 * result + disabledDividerColor.value.hashCode()
    result = 31 * result + errorDividerColor.value.hashCode()
    result = 31 * result + focusedAccentColor.value.hashCode()
    result = 31 * result + unfocusedAccentColor.value.hashCode()
    result = 31 * result + disabledAccentColor.value.hashCode()
    result = 31 * result + errorAccentColor.value.hashCode()
    result = 31 * result + focusedPrefixColor.value.hashCode()
    result = 31 * result + unfocusedPrefixColor.value.hashCode()
    return result
  }
}
