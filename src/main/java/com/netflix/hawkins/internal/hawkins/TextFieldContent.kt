/*
 * Renders one text input by wrapping Compose's BasicTextField and drawing the surrounding chrome
 * through a nested decorator. Content() picks a minimum height from size, resolves the cursor
 * color from the error flag, and passes the editing parameters straight to BasicTextField.
 * BasicTextField then calls its decorationBox with the editable inner field. That builds an
 * InnerTextFieldDecorator from the same value, enabled, singleLine, visualTransformation,
 * interactionSource, size and isError, so the decoration sees the same state as the editor before
 * everything is handed to TextFieldDefaults.HawkinsDecorationBox.
 */
package com.netflix.hawkins.internal.hawkins

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.netflix.hawkins.consumer.component.input.InputSize
import com.netflix.hawkins.consumer.component.input.InputSpacing
import com.netflix.hawkins.internal.material3.TextFieldColors
import com.netflix.hawkins.internal.material3.TextFieldDefaults

/**
 * Read-only bag of parameters for one text field that keeps no state of its own, so Content() must
 * be called from a composition and shows whatever the fields held when this instance was built.
 * The field named state is an InputSpacing and reaches the decoration box as its type argument.
 */
internal class TextFieldContent(
  val modifier: Modifier,
  val size: InputSize,
  val colors: TextFieldColors,
  val isError: Boolean,
  val value: String,
  val onValueChange: (String) -> Unit,
  val enabled: Boolean,
  val readOnly: Boolean,
  val textStyle: TextStyle,
  val keyboardOptions: KeyboardOptions,
  val keyboardActions: KeyboardActions,
  val singleLine: Boolean,
  val maxLines: Int,
  val minLines: Int,
  val visualTransformation: VisualTransformation,
  val interactionSource: MutableInteractionSource,
  val state: InputSpacing,
  val leadingIcon: @Composable (() -> Unit)?,
  val trailingIcon: @Composable (() -> Unit)?,
  val prefix: @Composable (() -> Unit)?,
  val suffix: @Composable (() -> Unit)?,
  val label: @Composable (() -> Unit)?,
  val placeholder: @Composable (() -> Unit)?,
  val supportingText: @Composable (() -> Unit)?,
  val shape: Shape,
) {
  @Composable
  fun Content() {
    // Medium maps to TextFieldMinHeight and Small to MinTouchTargetSize; as a when expression with
    // no else branch it must cover every InputSize value, so adding a size fails to compile until
    // a branch is added here.
    val minSize =
      when (size) {
        InputSize.Medium -> TextFieldMinHeight
        InputSize.Small -> MinTouchTargetSize
      }
    // The caller's modifier comes first and the defaults are appended; defaultMinSize only applies
    // where the incoming minimum constraint is zero, so a caller that already sets a minimum size
    // keeps it.
    val decoratedModifier = modifier
      .defaultMinSize(
        minWidth = TextFieldDefaults.MinWidth,
        minHeight = minSize,
      )
    // Cursor color depends only on the error state.
    val cursorColor by rememberUpdatedState(
      if (isError) {
        // With isError true the cursor reuses errorIndicatorColor so it matches the error
        // indicator; otherwise cursorColor is used even when disabled.
        colors.errorIndicatorColor
      } else {
        colors.cursorColor
      },
    )
    // The field is controlled: it shows value and reports edits through onValueChange, so typed
    // text only appears once the caller feeds the new string back in. The cursor brush is a
    // SolidColor rebuilt from cursorColor on each recomposition.
    BasicTextField(
      value = value,
      onValueChange = onValueChange,
      modifier = decoratedModifier,
      enabled = enabled,
      readOnly = readOnly,
      textStyle = textStyle,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      singleLine = singleLine,
      maxLines = maxLines,
      minLines = minLines,
      visualTransformation = visualTransformation,
      interactionSource = interactionSource,
      cursorBrush = SolidColor(cursorColor),
      decorationBox = { innerTextField ->
        InnerTextFieldDecorator(
          textField = value,
          enabled = enabled,
          singleLine = singleLine,
          visualTransformation = visualTransformation,
          interactionSource = interactionSource,
          size = size,
          state = state,
          isError = isError,
          leadingIcon = leadingIcon,
          trailingIcon = trailingIcon,
          prefix = prefix,
          suffix = suffix,
          label = label,
          placeholder = placeholder,
          supportingText = supportingText,
          shape = shape,
          colors = colors,
        ).decorate(innerTextField)
      },
    )
  }

  /**
   * Forwards its fields unchanged to TextFieldDefaults.HawkinsDecorationBox. textField is the raw
   * value, and visualTransformation is passed alongside it rather than applied here.
   */
  class InnerTextFieldDecorator(
    val textField: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val size: InputSize,
    val state: InputSpacing,
    val isError: Boolean,
    val leadingIcon: @Composable (() -> Unit)?,
    val trailingIcon: @Composable (() -> Unit)?,
    val prefix: @Composable (() -> Unit)?,
    val suffix: @Composable (() -> Unit)?,
    val label: @Composable (() -> Unit)?,
    val placeholder: @Composable (() -> Unit)?,
    val supportingText: @Composable (() -> Unit)?,
    val shape: Shape,
    val colors: TextFieldColors,
  ) {
    /**
     * Runs only inside BasicTextField's decorationBox. state is passed as type, and innerTextField
     * is forwarded without being invoked here, leaving its placement to HawkinsDecorationBox.
     */
    @Composable
    fun decorate(
      innerTextField: @Composable () -> Unit,
    ) {
      TextFieldDefaults.HawkinsDecorationBox(
        value = textField,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        size = size,
        type = state,
        isError = isError,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = prefix,
        suffix = suffix,
        label = label,
        placeholder = placeholder,
        supportingText = supportingText,
        shape = shape,
        colors = colors,
      )
    }
  }
}
