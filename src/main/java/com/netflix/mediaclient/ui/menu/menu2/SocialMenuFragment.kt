/*
 * Hosts the menu as a Compose screen inside a fragment that also answers MenuActivityCallbacks.
 * onCreateView gets an activity-scoped MenuSettingsViewModel built from the achievements repo,
 * social repo and application. It then starts the profile, game-info and logo fetches and hooks
 * the action handler's event observation to the loading callbacks. Finally it returns a
 * ComposeView showing SocialMenuScreen. Most callbacks just forward to the view model, so they
 * need onCreateView to have run first.
 */
package com.netflix.mediaclient.ui.menu.menu2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsDataSource
import com.netflix.games.social.ui.impl.SocialFeaturesProvider
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ImageRepositoryProvider
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.tools.hawkins.HawkinsTheme

class SocialMenuFragment : NetflixFragment(), MenuActivityCallbacks {
    // Achievements come from the games social agent, when the platform has one registered.
    private val achievementsRepo: AchievementsRepo by lazy {
        val netflixPlatform: NetflixPlatform? = NetflixPlatformProvider.getNetflixPlatform()
        // Tries the registry's agents map first and falls back to a lookup by class; the as? cast
        // turns a missing or other-typed agent into null achievements rather than a crash.
        val agent = netflixPlatform?.agentRegistry?.let { it.agents[decodeString("")] ?: it.getAgent(GamesSocialAgent::class.java) }
        AchievementsDataSource((agent as? GamesSocialAgent)?.achievements)
    }
    private val socialUi: SocialRepoImpl = SocialFeaturesProvider.provideFeatures()
    private val menuCl: MenuCL = MenuCL(NetflixPlatformProvider.getGamePlaySessionId())
    /**
     * Assigned in onCreateView; any member that reads it, including the lazy actionHandler, must
     * run only after that.
     */
    private lateinit var viewModel: MenuSettingsViewModel
    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val imageRepository by lazy { ImageRepository.createRepository(requireActivity()) }
    private val actionHandler by lazy { MenuActionHandler(viewModel, requireActivity() as NetflixActivity) }

    companion object : LogContext(decodeString("")) {
        const val TAG = ""

        fun newInstance() = SocialMenuFragment()
    }

    /**
     * Goes through actionHandler, so calling this before onCreateView would hit the unassigned
     * viewModel.
     */
    override fun willStartHandleCreationFlow(): Boolean {
        return actionHandler.checkForceHandleCreation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Turns off decor fitting so content draws edge to edge; the safeDrawing insets padding
        // below keeps the screen clear of system bars.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

        val factory = MenuSettingsViewModelFactory(
            achievementsRepo,
            socialUi,
            requireActivity().application
        )
        // Scoped to the activity, so a recreated view gets the same instance and the factory is
        // only used when none exists yet.
        viewModel = ViewModelProvider(requireActivity(), factory)[MenuSettingsViewModel::class.java]
        fetchProfilesList()
        fetchAboutGameInfo()
        viewModel.fetchGameLogo()
        // Runs after viewModel is set, and this is the first access that builds actionHandler; the
        // loading callbacks are passed as function references.
        actionHandler.observeMenuSettingsViewModelEvents(
            this,
            menuCl,
            ::showLoadingScreen,
            ::hideLoadingScreen
        )
        // Network state is refreshed here, in onStart and on each onNetworkChange callback.
        viewModel.onNetworkChange(requireContext())

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ImageRepositoryProvider(imageRepository = imageRepository) {
                    HawkinsTheme {
                        SocialMenuScreen(
                            headerViewModel = viewModel,
                            modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing)
                        )
                    }
                }
            }
        }
    }

    override fun onNetworkChange() {
        viewModel.onNetworkChange(requireContext())
    }

    override fun onStart() {
        super.onStart()
        viewModel.onNetworkChange(requireContext())
    }

    override fun fetchProfilesList() {
        viewModel.fetchProfilesList()
    }

    override fun refreshProfilesList() {
        viewModel.refreshProfilesList()
    }

    /**
     * Used as the action handler's show-loading callback; it only flips the view model's Compose
     * loading flag, and hideLoadingScreen clears it.
     */
    override fun showLoadingScreen() {
        viewModel.setLoadingForCompose(true)
    }

    override fun hideLoadingScreen() {
        viewModel.setLoadingForCompose(false)
    }

    fun fetchAboutGameInfo() {
        viewModel.fetchAboutGameInfo(requireContext())
    }
}
