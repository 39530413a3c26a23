package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.ButtonTextOnlyContent
import com.netflix.hawkins.consumer.component.loader.CircularLoader
import com.netflix.hawkins.consumer.component.loader.LoaderColorStyle

/**
 * A reusable text button, intended to be called within Composable containers
 *
 * @param text Text to display on button
 * @param onClick Callback function for the button OnClick functionality
 * @param modifier Optional [Modifier] for this component
 * @param variant Optional [ButtonVariant] for this button
 * @param size Optional [ButtonSize] for this button
 * @param enabled Optional [Boolean] flag indicating whether the button is available.
 * @param loading Optional [Boolean] flag indicating whether the button should be in the loading
 *   state.
 */
@Composable
fun textButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  variant: ButtonVariant = ButtonVariant.Primary,
  size: ButtonSize = ButtonSize.Standard,
  enabled: Boolean = true,
  loading: Boolean = false,
) {
  // The Box lets the loader overlay the button centred, since loadingProgress needs a BoxScope to
  // align itself.
  Box(modifier = modifier) {
    // Alpha 0 hides the content while keeping its measured size, so the button does not shrink or
    // shift when the loader appears.
    ButtonTextOnlyContent(
      variant = variant,
      text = text,
      onClick = onClick,
      modifier = Modifier.alpha(if (loading) 0f else 1f), // Hides text when busy
      size = size,
      enabled = enabled,
    )
    if (loading) {
      loadingProgress()
    }
  }
}

@Composable
fun BoxScope.loadingProgress() {
  // Clip comes before padding, so the circle is the full 32dp and the loader is inset 6dp per
  // side, drawing in 20dp.
  CircularLoader(
    modifier = Modifier
      .align(Alignment.Center)
      .size(32.dp)
      .clip(CircleShape)
      .padding(6.dp),
    colorStyle = LoaderColorStyle.Standard,
    strokeWidth = 2.dp,
  )
}
