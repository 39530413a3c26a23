/*
 * Hosts the online-visibility setting screen. onCreate builds the view model, starts collecting
 * its one-off events and sets Compose content drawn from four of its state flows. onStart and
 * onNetworkChange both call onShown with the current network availability, so the setting is
 * loaded again each time the screen becomes visible and whenever connectivity changes. A retry
 * event makes the same call.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.impl.SocialFeaturesProvider
import com.netflix.games.social.ui.screens.OnlineVisibilityScreenContent
import com.netflix.games.social.ui.viewmodels.NavigateBackEvent
import com.netflix.games.social.ui.viewmodels.OnlineVisibilityViewModel
import com.netflix.games.social.ui.viewmodels.RetryEvent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.common.compose.EmptyClEventHandler
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.tools.hawkins.HawkinsTheme
import kotlinx.coroutines.launch

/** Who can see the player online: only them, or their friends. Opened from the menu. */
class OnlineVisibilityActivity : SdkBaseActivity() {
    /**
     * This is set in onCreate; onStart reads it and relies on the lifecycle running onCreate
     * first.
     */
    private lateinit var viewModel: OnlineVisibilityViewModel

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.OnlineVisibilityActivity
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow
    // The CL schema has no view of its own for this screen.
    override fun getUiScreen(): AppView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        viewModel = ViewModelProvider(
            this,
            OnlineVisibilityViewModel.Factory(SocialFeaturesProvider.provideFeatures()),
        )[OnlineVisibilityViewModel::class.java]
        // The collection runs in lifecycleScope and stops when the activity is destroyed; events
        // other than the two handled here are ignored.
        lifecycleScope.launch {
            viewModel.event.collect { event ->
                when (event) {
                    // Going through the back dispatcher lets any registered callback handle the
                    // back press before the default behaviour finishes the activity.
                    NavigateBackEvent -> onBackPressedDispatcher.onBackPressed()
                    // The network is checked again at retry time, so a retry while offline feeds
                    // isOffline rather than another failed load.
                    RetryEvent -> viewModel.onShown(NetworkUtil.isNetworkAvailable(this@OnlineVisibilityActivity))
                    else -> Unit
                }
            }
        }
        setContent {
            // collectAsStateWithLifecycle stops collecting while the activity is below STARTED,
            // and recomposes whenever any of the four flows emits.
            val loading by viewModel.loading.collectAsStateWithLifecycle()
            val offline by viewModel.offline.collectAsStateWithLifecycle()
            val error by viewModel.loadErrorState.collectAsStateWithLifecycle()
            val setting by viewModel.currentSetting.collectAsStateWithLifecycle()
            HawkinsTheme {
                Surface {
                    NetflixContainerWithSDKBackground {
                        // BoxWithConstraints provides the scope that renderContent receives as
                        // this.
                        BoxWithConstraints(Modifier.fillMaxSize()) {
                            // A null setting counts as empty. The screen gets an empty CL handler
                            // and AppView.UNKNOWN, in line with getUiScreen returning null.
                            OnlineVisibilityScreenContent(
                                isLoading = loading,
                                isOffline = offline,
                                state = error,
                                isEmpty = setting == null,
                                uiEventHandler = viewModel.uiEventHandler,
                                currentSetting = setting,
                                modifier = Modifier,
                                clEventHandler = EmptyClEventHandler(),
                                appView = AppView.UNKNOWN,
                            ).renderContent(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * A connectivity change calls onShown again with the new availability.
     */
    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.onShown(NetworkUtil.isNetworkAvailable(this))
    }

    /**
     * onStart runs on every return to the foreground, so each return refreshes the setting.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onShown(NetworkUtil.isNetworkAvailable(this))
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, OnlineVisibilityActivity::class.java)
            // Each launch gets a freshly generated session key. No extras are sent, because the
            // screen loads its own state.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("onlineVisibilityActivity"),
            )
            context.startActivity(intent)
        }
    }
}
