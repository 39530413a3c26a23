/*
 * Models the validation message under a text input and draws the small icons around the field.
 * Each SupportingContent subclass names its icon through a getter, and render draws that icon's
 * small drawable in the supporting-text colour. SupportingContentText passes its constructor
 * values on to InputFieldContent. LeadingIcon picks its tint from the enabled, error and focus
 * flags, and DisabledTrailingIcon picks its lock tint from the enabled flag alone.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon.CircleExclamationPointIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon.LockIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon.WarningIcon
import com.netflix.hawkins.internal.material3.TextFieldColors

/**
 * The validation state of a text input and the message shown under it. Error and warning draw
 * their icon before the message; the empty state draws none.
 */
sealed class SupportingContent(val message: String) {
    /**
     * Null means this state has no icon, and render then draws nothing.
     */
    internal abstract val icon: HawkinsIcon?

    @Composable
    internal fun render(
        enabled: Boolean,
        isFocused: Boolean,
        interactionSource: InteractionSource,
        colors: TextFieldColors,
        iconModifier: Modifier,
    ) {
        // EmptySupportingContent yields null and returns here, so only the error and warning
        // states reach the Icon. This method never draws the message text.
        val icon = icon ?: return
        // The tint is the current value of the State that supportingTextColor returns for these
        // flags, and it is read during composition.
        Icon(
            painter = painterResource(icon.smallRes),
            contentDescription = null,
            modifier = iconModifier,
            tint = colors.supportingTextColor(enabled, isFocused, interactionSource).value,
        )
    }
}

class EmptySupportingContent(message: String) : SupportingContent(message) {
    override val icon: HawkinsIcon? get() = null
}

class ErrorSupportingContent(message: String) : SupportingContent(message) {
    override val icon: HawkinsIcon get() = CircleExclamationPointIcon
}

class WarningSupportingContent(message: String) : SupportingContent(message) {
    override val icon: HawkinsIcon get() = WarningIcon
}

/**
 * The row under a text input: its supporting text and validation message, and the character
 * counter on the right.
 */
internal class SupportingContentText(
    private val spacing: InputSpacing,
    private val counterText: String?,
    private val enabled: Boolean,
    private val colors: TextFieldColors,
    private val interactionSource: MutableInteractionSource,
    private val supportingText: String?,
    private val validation: SupportingContent,
    private val showError: MutableState<Boolean>,
) {
    @Composable
    fun renderContent() {
        // The arguments go to InputFieldContent under that function's own parameter names: spacing
        // as composeContent, counterText as label, supportingText as prefix, validation as
        // trailing and showError as isFocused.
        InputFieldContent(
            composeContent = spacing,
            label = counterText,
            enabled = enabled,
            colors = colors,
            interactionSource = interactionSource,
            prefix = supportingText,
            trailing = validation,
            isFocused = showError,
        )
    }
}

/**
 * The icon at the start of a text input, in the field's leading icon colour.
 */
internal class LeadingIcon(
    private val icon: HawkinsIcon,
    private val text: String,
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val focused: State<Boolean>,
    private val showError: MutableState<Boolean>,
) {
    @Composable
    fun renderIcon() {
        // The first true branch wins. Disabled beats error and error beats focus, so a disabled
        // field with showError set still takes disabledLeadingIconColor.
        val color: Color = when {
            !enabled -> colors.disabledLeadingIconColor
            showError.value -> colors.errorLeadingIconColor
            focused.value -> colors.focusedLeadingIconColor
            else -> colors.unfocusedLeadingIconColor
        }
        // Unlike the supporting icon, this uses the standard drawable and gives text as its
        // content description.
        Icon(painter = painterResource(icon.standardRes), contentDescription = text, tint = color)
    }
}

/**
 * The lock shown at the end of a disabled text input.
 */
internal class DisabledTrailingIcon(
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val showError: MutableState<Boolean>,
) {
    @Composable
    fun renderIcon() {
        Icon(
            painter = painterResource(LockIcon.standardRes),
            contentDescription = null,
            tint = if (enabled) colors.unfocusedTrailingIconColor else colors.disabledTrailingIconColor,
        )
    }
}
