/*
 * Turns Hawkins text-field colour choices into a material3 layout. colors() builds a Hawkins
 * TextFieldColors from per-state arguments, toMaterial3() maps that set onto material3's
 * TextFieldColors, and Decorate hands every slot plus the converted colours to material3's
 * DecorationBox. Colours flow one way, from caller to colors() to Decorate. The file-wide opt-in
 * lets this file use ExperimentalMaterial3Api declarations without marking each one. As an
 * example, colors(cursorColor = c) also gives selection handles of c, a selected-text background
 * of c at alpha 0.4, and focused and unfocused accents of c.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.hawkins.internal.material3

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Defaults of the Hawkins text field: its minimum width and its colour set. The colours are
 * Hawkins' own [TextFieldColors]; [toMaterial3] hands them to material3's decoration box.
 */
object TextFieldDefaults {
    /**
     * A plain 280dp constant with no theme input. colors(), toMaterial3() and Decorate do not read
     * it, so it has an effect only where a caller passes it to a size modifier.
     */
    val MinWidth = 280.dp

    /**
     * Builds the colours of a text field. Leading icon colours follow the trailing ones, divider
     * colours the indicator ones, accent colours the cursor and prefix colours the text, unless
     * given.
     */
    fun colors(
        focusedTextColor: Color = Color.Unspecified,
        unfocusedTextColor: Color = Color.Unspecified,
        disabledTextColor: Color = Color.Unspecified,
        errorTextColor: Color = Color.Unspecified,
        focusedContainerColor: Color = Color.Unspecified,
        unfocusedContainerColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        errorContainerColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified,
        selectionColors: Color = cursorColor,
        focusedIndicatorColor: Color = Color.Unspecified,
        unfocusedIndicatorColor: Color = Color.Unspecified,
        disabledIndicatorColor: Color = Color.Unspecified,
        errorIndicatorColor: Color = Color.Unspecified,
        focusedLabelColor: Color = Color.Unspecified,
        unfocusedLabelColor: Color = Color.Unspecified,
        disabledLabelColor: Color = Color.Unspecified,
        errorLabelColor: Color = Color.Unspecified,
        focusedTrailingIconColor: Color = Color.Unspecified,
        unfocusedTrailingIconColor: Color = Color.Unspecified,
        disabledTrailingIconColor: Color = Color.Unspecified,
        errorTrailingIconColor: Color = Color.Unspecified,
        focusedSupportingTextColor: Color = Color.Unspecified,
        unfocusedSupportingTextColor: Color = Color.Unspecified,
        disabledSupportingTextColor: Color = Color.Unspecified,
        errorSupportingTextColor: Color = Color.Unspecified,
        focusedPlaceholderColor: Color = Color.Unspecified,
        unfocusedPlaceholderColor: Color = Color.Unspecified,
        disabledPlaceholderColor: Color = Color.Unspecified,
        errorPlaceholderColor: Color = Color.Unspecified,
        focusedLeadingIconColor: Color = focusedTrailingIconColor,
        unfocusedLeadingIconColor: Color = unfocusedTrailingIconColor,
        disabledLeadingIconColor: Color = disabledTrailingIconColor,
        errorLeadingIconColor: Color = errorTrailingIconColor,
    ): TextFieldColors = TextFieldColors(
        focusedTextColor = focusedTextColor,
        unfocusedTextColor = unfocusedTextColor,
        disabledTextColor = disabledTextColor,
        errorTextColor = errorTextColor,
        cursorColor = cursorColor,
        focusedLeadingIconColor = focusedLeadingIconColor,
        unfocusedLeadingIconColor = unfocusedLeadingIconColor,
        disabledLeadingIconColor = disabledLeadingIconColor,
        errorLeadingIconColor = errorLeadingIconColor,
        focusedTrailingIconColor = focusedTrailingIconColor,
        // The handles take the colour itself and the selected text a 40% tint of it.
        selectionColors = TextSelectionColors(selectionColors, selectionColors.copy(alpha = 0.4f)),
        unfocusedTrailingIconColor = unfocusedTrailingIconColor,
        disabledTrailingIconColor = disabledTrailingIconColor,
        errorTrailingIconColor = errorTrailingIconColor,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        disabledLabelColor = disabledLabelColor,
        errorLabelColor = errorLabelColor,
        focusedPlaceholderColor = focusedPlaceholderColor,
        unfocusedPlaceholderColor = unfocusedPlaceholderColor,
        disabledPlaceholderColor = disabledPlaceholderColor,
        errorPlaceholderColor = errorPlaceholderColor,
        focusedSupportingTextColor = focusedSupportingTextColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        errorIndicatorColor = errorIndicatorColor,
        unfocusedSupportingTextColor = unfocusedSupportingTextColor,
        disabledSupportingTextColor = disabledSupportingTextColor,
        errorSupportingTextColor = errorSupportingTextColor,
        focusedDividerColor = focusedIndicatorColor,
        focusedContainerColor = focusedContainerColor,
        unfocusedContainerColor = unfocusedContainerColor,
        disabledContainerColor = disabledContainerColor,
        errorContainerColor = errorContainerColor,
        disabledDividerColor = disabledIndicatorColor,
        errorDividerColor = errorIndicatorColor,
        focusedAccentColor = cursorColor,
        unfocusedAccentColor = cursorColor,
        disabledAccentColor = disabledTextColor,
        errorAccentColor = errorIndicatorColor,
        focusedPrefixColor = focusedTextColor,
        unfocusedPrefixColor = unfocusedTextColor,
    )
}

/**
 * The same colours as material3's own text-field colours, for its decoration box. The cursor
 * turns to the error indicator colour in the error state.
 */
@Composable
fun TextFieldColors.toMaterial3(): androidx.compose.material3.TextFieldColors =
    androidx.compose.material3.TextFieldDefaults.colors(
        focusedTextColor = focusedTextColor,
        unfocusedTextColor = unfocusedTextColor,
        disabledTextColor = disabledTextColor,
        errorTextColor = errorTextColor,
        focusedContainerColor = focusedContainerColor,
        unfocusedContainerColor = unfocusedContainerColor,
        disabledContainerColor = disabledContainerColor,
        errorContainerColor = errorContainerColor,
        cursorColor = cursorColor,
        errorCursorColor = errorIndicatorColor,
        selectionColors = selectionColors,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        errorIndicatorColor = errorIndicatorColor,
        focusedLeadingIconColor = focusedLeadingIconColor,
        unfocusedLeadingIconColor = unfocusedLeadingIconColor,
        disabledLeadingIconColor = disabledLeadingIconColor,
        errorLeadingIconColor = errorLeadingIconColor,
        focusedTrailingIconColor = focusedTrailingIconColor,
        unfocusedTrailingIconColor = unfocusedTrailingIconColor,
        disabledTrailingIconColor = disabledTrailingIconColor,
        errorTrailingIconColor = errorTrailingIconColor,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        disabledLabelColor = disabledLabelColor,
        errorLabelColor = errorLabelColor,
        focusedPlaceholderColor = focusedPlaceholderColor,
        unfocusedPlaceholderColor = unfocusedPlaceholderColor,
        disabledPlaceholderColor = disabledPlaceholderColor,
        errorPlaceholderColor = errorPlaceholderColor,
        focusedSupportingTextColor = focusedSupportingTextColor,
        unfocusedSupportingTextColor = unfocusedSupportingTextColor,
        disabledSupportingTextColor = disabledSupportingTextColor,
        errorSupportingTextColor = errorSupportingTextColor,
        focusedPrefixColor = focusedPrefixColor,
        unfocusedPrefixColor = unfocusedPrefixColor,
        focusedSuffixColor = focusedPrefixColor,
        unfocusedSuffixColor = unfocusedPrefixColor,
    )

/**
 * The layout of a text field around its editable text: label, icons, prefix and suffix,
 * placeholder and supporting text, with the field's container behind. It is material3's
 * decoration box, fed with the Hawkins colours.
 */
object TextFieldDimensions {
    /** The padding on every side of a field that has no label. */
    val padding = 16.dp

    // Passes straight through to material3's DecorationBox. content becomes innerTextField and
    // every other slot keeps its name, so a null label, icon, prefix, suffix, placeholder or
    // supportingText leaves that slot out. isError switches the box to the error colours, and
    // enabled = false switches it to the disabled ones. material3 checks value, after
    // visualTransformation, to tell whether the field is empty; that decides whether the
    // placeholder shows and where the label sits, so value must be the text the inner field shows.
    // contentPadding is used exactly as given, and the padding constant above is not applied for
    // the caller.
    @Composable
    fun Decorate(
        value: String,
        placeholder: @Composable (() -> Unit)?,
        visualTransformation: VisualTransformation,
        label: @Composable (() -> Unit)?,
        leadingIcon: @Composable (() -> Unit)?,
        trailingIcon: @Composable (() -> Unit)?,
        prefix: @Composable (() -> Unit)?,
        suffix: @Composable (() -> Unit)?,
        supportingText: @Composable (() -> Unit)?,
        container: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        contentPadding: PaddingValues,
        colors: TextFieldColors,
        content: @Composable () -> Unit,
    ) {
        // colors.toMaterial3() runs on each recomposition of Decorate. Two rules live there: the
        // error cursor takes errorIndicatorColor, and the suffix colours copy the prefix colours.
        // Change them in toMaterial3, not at this call. The conversion passes no divider or accent
        // colours, so of the Hawkins set only the colours listed in toMaterial3 reach the box.
        androidx.compose.material3.TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = content,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingText,
            colors = colors.toMaterial3(),
            contentPadding = contentPadding,
            container = container,
        )
    }
}
