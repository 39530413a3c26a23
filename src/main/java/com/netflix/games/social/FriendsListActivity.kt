/*
 * Hosts the friends-list screen. onCreate gets a PlayerListViewModel built by its factory with the
 * repository and this screen's AppView, observes its events and renders FriendsListContent. The
 * view model is told to refresh through onShown on start, on network change and on retry, always
 * with the current connectivity. A close event opens FindFriendsActivity, which links the two
 * screens, and a finish-flow event ends the whole flow by broadcast. The companion's start is the
 * entry point that callers use to open this screen.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.impl.SocialFeaturesProvider
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.games.social.ui.viewmodels.CloseEvent
import com.netflix.games.social.ui.viewmodels.FinishFlowEvent
import com.netflix.games.social.ui.viewmodels.NavigateBackEvent
import com.netflix.games.social.ui.viewmodels.PlayerListViewModel
import com.netflix.games.social.ui.viewmodels.PlayerListViewModelFactory
import com.netflix.games.social.ui.viewmodels.RetryEvent
import com.netflix.games.social.ui.viewmodels.ViewModelEvent
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtil

class FriendsListActivity : SdkBaseActivity() {


    internal val imageRepository: Lazy<ImageRepository> = lazy { ImageRepository.createRepository(this) }
    /**
     * lateinit because the view model can only be obtained once the activity is created; reading
     * it before onCreate throws.
     */
    internal lateinit var friendsListViewModel: PlayerListViewModel
    private val dependencies: SocialRepoImpl = SocialFeaturesProvider.provideFeatures()
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.FriendsListActivity
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override fun getUiScreen(): AppView = AppView.gameSocialFriendsList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out edge to edge, behind the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        friendsListViewModel = ViewModelProvider(
            this,
            PlayerListViewModelFactory(dependencies, AppView.gameSocialFriendsList),
        )[PlayerListViewModel::class.java]
        // Events reach this observer only while the activity is started, and the observer is
        // removed when it is destroyed.
        friendsListViewModel.event.observe(this) { event: ViewModelEvent ->
            when (event) {
                FinishFlowEvent -> sendFinishNetflixActivitiesBroadcast()

                NavigateBackEvent -> onBackPressedDispatcher.onBackPressed()

                // Close opens the find-friends screen on top instead of finishing this one; it is
                // started without NEW_TASK, because this activity is itself a valid activity
                // context.
                CloseEvent -> FindFriendsActivity.start(this)

                // Retry reruns the same refresh path as onStart with a fresh connectivity check.
                RetryEvent -> friendsListViewModel.onShown(NetworkUtil.isNetworkAvailable(this))
            }
        }

        setContent { FriendsListContent(this).Content() }
    }


    override fun onNetworkChange() {
        super.onNetworkChange()
        friendsListViewModel.onShown(NetworkUtil.isNetworkAvailable(this))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from FindFriendsActivity, so the list is
        // reloaded each time it becomes visible.
        friendsListViewModel.onShown(NetworkUtil.isNetworkAvailable(this))
    }

    companion object {
        fun start(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, FriendsListActivity::class.java)
            if (newTask) {
                // Only set when requested, for callers launching from outside an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("friendsListActivity"),
            )
            context.startActivity(intent)
        }
    }
}
