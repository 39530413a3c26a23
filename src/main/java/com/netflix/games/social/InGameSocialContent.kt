/*
 * Draws the in-game social screen for its activity over a transparent Surface, inside the Hawkins
 * theme and the activity's image-repository provider. The workflow type fixed at construction
 * decides whether the screen receives activity callbacks.
 */
package com.netflix.games.social

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.games.social.ui.screens.InGameSocialScreen
import com.netflix.imageloader.ImageRepositoryProvider
import com.netflix.tools.hawkins.HawkinsTheme

internal class InGameSocialContent(
    private val activity: InGameSocialActivity,
    private val dialogType: InGameSocialActivity.WorkflowType,
) {
    @Composable
    fun Content() {
        val provider = activity.imageRepository.value
        ImageRepositoryProvider(provider) {
            HawkinsTheme {
                // The transparent color keeps the Surface from painting a backdrop of its own.
                Surface(color = Color.Transparent) {
                    InGameSocialScreen(
                        viewModel = activity.inGameSocialViewModel,
                        activityCallbacks =
                            when (dialogType) {
                                // Both confirmation workflows get a new PlayerSelection as
                                // callbacks, while SOCIAL_PLAYER passes null, so that flow has no
                                // callbacks.
                                InGameSocialActivity.WorkflowType.BLOCK_CONFIRMATION -> InGameSocialActivity.PlayerSelection()
                                InGameSocialActivity.WorkflowType.REPORT_CONFIRMATION -> InGameSocialActivity.PlayerSelection()
                                InGameSocialActivity.WorkflowType.SOCIAL_PLAYER -> null
                            },
                    )
                }
            }
        }
    }
}
