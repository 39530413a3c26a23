/*
 * Hosts the find-friends screen. onCreate obtains a SocialViewModel scoped to this activity,
 * translates its events into navigation or a refresh, and renders FindFriendsContent. onStart,
 * onNetworkChange and retry all call onShown with current connectivity. A finish-flow event sends
 * the broadcast that ends the Netflix activity flow, while a close event does nothing here. The
 * companion's start builds the launch intent and attaches a session key.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.games.social.ui.viewmodels.CloseEvent
import com.netflix.games.social.ui.viewmodels.FinishFlowEvent
import com.netflix.games.social.ui.viewmodels.NavigateBackEvent
import com.netflix.games.social.ui.viewmodels.RetryEvent
import com.netflix.games.social.ui.viewmodels.SocialViewModel
import com.netflix.games.social.ui.viewmodels.SocialViewModelFactory
import com.netflix.games.social.ui.viewmodels.ViewModelEvent
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.games.social.ui.impl.SocialFeaturesProvider

class FindFriendsActivity : SdkBaseActivity() {


    internal val imageRepository: Lazy<ImageRepository> = lazy { ImageRepository.createRepository(this) }
    /**
     * Assigned in onCreate; the lifecycle callbacks below read it and assume that assignment
     * already happened.
     */
    internal lateinit var findFriendsViewModel: SocialViewModel
    private val dependencies: SocialRepoImpl = SocialFeaturesProvider.provideFeatures()
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.FindFriendsActivity
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override fun getUiScreen(): AppView = AppView.gameSocialFindFriends

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off decor fitting lets the Compose content draw behind the system bars, so that
        // content must apply the insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // An existing view model stored for this activity is reused; the factory, given the
        // repository and this screen's AppView, runs only when none exists.
        findFriendsViewModel = ViewModelProvider(
            this,
            SocialViewModelFactory(dependencies, AppView.gameSocialFindFriends),
        )[SocialViewModel::class.java]
        findFriendsViewModel.event.observe(this) { event: ViewModelEvent ->
            when (event) {
                // Ends the wider UI flow by broadcast rather than finishing only this activity.
                FinishFlowEvent -> sendFinishNetflixActivitiesBroadcast()

                NavigateBackEvent -> onBackPressedDispatcher.onBackPressed()

                // Close is ignored here; FriendsListActivity instead opens this screen on close.
                CloseEvent -> Unit

                RetryEvent -> findFriendsViewModel.onShown(NetworkUtil.isNetworkAvailable(this))
            }
        }

        setContent { FindFriendsContent(this).Content() }
    }


    override fun onNetworkChange() {
        super.onNetworkChange()
        // Refreshes with the new connectivity value so the screen can move between offline and
        // online states.
        findFriendsViewModel.onShown(NetworkUtil.isNetworkAvailable(this))
    }

    override fun onStart() {
        super.onStart()
        findFriendsViewModel.onShown(NetworkUtil.isNetworkAvailable(this))
    }

    companion object {
        fun start(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, FindFriendsActivity::class.java)
            if (newTask) {
                // Needed when starting from a non-activity context; with the default false the
                // flag is left unset.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("findFriendActivity"),
            )
            context.startActivity(intent)
        }
    }
}
