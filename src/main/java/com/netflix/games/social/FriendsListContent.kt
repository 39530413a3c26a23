/*
 * Shows the friends list for its activity inside the same nesting of image provider, Hawkins
 * theme, Surface and SDK-background container, with the activity's friends-list view model
 * supplying the data.
 */
package com.netflix.games.social

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.screens.renderFriendsList
import com.netflix.imageloader.ImageRepositoryProvider
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.tools.hawkins.HawkinsTheme

internal class FriendsListContent(private val activity: FriendsListActivity) {
    @Composable
    fun Content() {
        // Taken from the activity on each composition and handed to all content below the
        // provider.
        val provider = activity.imageRepository.value
        ImageRepositoryProvider(provider) {
            HawkinsTheme {
                Surface {
                    NetflixContainerWithSDKBackground {
                        renderFriendsList(
                            viewModel = activity.friendsListViewModel,
                        )
                    }
                }
            }
        }
    }
}
