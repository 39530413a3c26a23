/*
 * Composes the blocked-players screen, nested as image provider, Hawkins theme, surface and SDK
 * background, around the activity's view model.
 */
package com.netflix.games.social

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.screens.BlockedPlayersScreen
import com.netflix.imageloader.ImageRepositoryProvider
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.tools.hawkins.HawkinsTheme

/** The blocked-players screen of [activity], as its siblings FriendsListContent and FindFriendsContent render theirs. */
internal class BlockedPlayersContent(private val activity: BlockedPlayersActivity) {
    @Composable
    fun Content() {
        // The provider is outermost so that the screen's player images load through the activity's
        // image repository.
        ImageRepositoryProvider(activity.imageRepository.value) {
            HawkinsTheme {
                Surface {
                    NetflixContainerWithSDKBackground {
                        BlockedPlayersScreen(viewModel = activity.blockedPlayersViewModel)
                    }
                }
            }
        }
    }
}
