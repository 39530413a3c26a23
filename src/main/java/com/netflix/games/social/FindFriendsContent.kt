/*
 * Shows the add-friends screen for its activity. The screen sits inside the Hawkins theme, a
 * Surface and the SDK-background container, and it is driven by the activity's find-friends view
 * model.
 */
package com.netflix.games.social

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.screens.renderAddFriendsScreen
import com.netflix.imageloader.ImageRepositoryProvider
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.tools.hawkins.HawkinsTheme

internal class FindFriendsContent(private val activity: FindFriendsActivity) {
    @Composable
    fun Content() {
        // The provider is outermost, so every nested layer, including the screen, can reach the
        // activity's image repository.
        val provider = activity.imageRepository.value
        ImageRepositoryProvider(provider) {
            HawkinsTheme {
                Surface {
                    NetflixContainerWithSDKBackground {
                        renderAddFriendsScreen(
                            viewModel = activity.findFriendsViewModel,
                        )
                    }
                }
            }
        }
    }
}
