/*
 * Chooses one of four caller-supplied composable slots to draw for a SocialPlayerLoadingResult and
 * runs the chosen slot inside a full-width BoxWithConstraints, so each slot can read the space it
 * is given. Because renderContent is an extension member, a caller needs both an instance and an
 * AnimatedContentScope receiver in scope.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.DefaultSocialState
import com.netflix.games.social.ui.Fail
import com.netflix.games.social.ui.SuccessWithResponse
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.Success
import com.netflix.games.social.ui.models.SocialPlayer

internal class LoadingResultContent(
  private val loadingContent: @Composable BoxWithConstraintsScope.() -> Unit,
  private val idleContent: @Composable BoxWithConstraintsScope.() -> Unit,
  private val successContent: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit,
  private val errorContent: @Composable BoxWithConstraintsScope.() -> Unit,
) {
  @Composable
  fun AnimatedContentScope.renderContent(socialPlayerLoadingResult: SocialPlayerLoadingResult) {
    // Filling the width makes the slots' constraints carry the parent's full width.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
      when (socialPlayerLoadingResult) {
        is Fail -> loadingContent()
        LoadingSocialState -> idleContent()
        is Success<*> -> successContent(socialPlayerLoadingResult.value as SocialPlayer)
        is LoadedSocialState<*> -> errorContent()
        // These two states draw nothing, leaving an empty box.
        DefaultSocialState, is SuccessWithResponse<*> -> Unit
      }
    }
  }
}
