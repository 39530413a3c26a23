/*
 * Builds and runs the in-game settings menu. It inflates the menu layout, binds its child views by
 * hand, and connects them to a view model shared with the activity and to an action handler. Data
 * from the achievements and social repositories reaches the view model and then flows through its
 * LiveData into observers, which fill in the profile card, the achievement count and the device
 * details. Button clicks go out to MenuActionHandler. The view model must be assigned before the
 * observers and the lazily built action handler are touched, because each of them reads it.
 */
package com.netflix.mediaclient.ui.menu

import android.icu.text.MessageFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.netflix.games.progression.achievements.AchievementFeature
import com.netflix.games.progression.achievements.AchievementsAgentApi
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsDataSource
import com.netflix.games.social.ui.impl.SocialFeaturesProvider
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ProfileHandleUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.mediaclient.util.i18n.I18nFormatter
import com.netflix.mediaclient.util.l10n.LocaleUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AboutDeviceBinding
import com.netflix.nfgsdk.databinding.AchievementCountBinding
import com.netflix.nfgsdk.databinding.MenuFragmentBinding

/**
 * Implements MenuActivityCallbacks. The overridden members are the entry points that callers
 * outside the fragment use: the loading overlay toggles, the profile list refreshes, network
 * changes and the handle-creation check.
 */
class MenuFragment : NetflixFragment(), MenuActivityCallbacks {

    /**
     * Assigned in onCreateView. Because it is lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MenuFragmentBinding
    /**
     * Assigned only when an activity is attached during onCreateView. It is scoped to the activity
     * through ViewModelProvider, so other fragments of that activity share the same instance, and
     * it outlives this fragment's view.
     */
    private lateinit var viewModel: MenuSettingsViewModel
    /**
     * Nullable because it is looked up with findViewById and not bound as a required view. The
     * show and hide methods use safe calls, so a missing view makes them no-ops.
     */
    private var loadingView: ProgressBar? = null

    /**
     * Kotlin's lazy defers building the repository until the view model factory first reads it in
     * onCreateView.
     */
    private val achievementsRepo: Lazy<AchievementsRepo> = lazy {
        createAchievementsRepo()
    }

    private val socialRepo: SocialRepoImpl = SocialFeaturesProvider.provideFeatures()

    /**
     * The game session id is read once, when the fragment is constructed. It is passed to the
     * handler's event observer and to the achievements screen.
     */
    private val gameSessionCl = MenuCL(NetflixPlatformProvider.getGamePlaySessionId())

    /**
     * Lazy because building the handler needs viewModel and an attached activity, and neither
     * exists at construction time. Reading it before viewModel is assigned would throw.
     */
    private val actionHandler: Lazy<MenuActionHandler> = lazy {
        createActionHandler(this)
    }

    companion object : LogContext(MenuCL.decodeString("")) {

        const val TAG = ""

        fun newInstance(): MenuFragment {
            return MenuFragment()
        }

        /**
         * Looks up the agent in the platform's registry, first by map key with a safe cast and
         * then by class. If the platform, the registry or the agent is null, the data source is
         * built with a null API.
         */
        private fun createAchievementsRepo(): AchievementsRepo {
            val api: AchievementsAgentApi? =
                NetflixPlatformProvider.getNetflixPlatform()?.agentRegistry?.let { it.agents[MenuCL.decodeString("")] as? GamesSocialAgent ?: it.getAgent(GamesSocialAgent::class.java) }?.achievements
            return AchievementsDataSource(api)
        }

        /**
         * requireActivity throws IllegalStateException when the fragment is detached. The cast
         * throws ClassCastException if the host is not a NetflixActivity.
         */
        private fun createActionHandler(menuFragment: MenuFragment): MenuActionHandler =
            MenuActionHandler(menuFragment.viewModel, menuFragment.requireActivity() as NetflixActivity)

    }

    /**
     * Order matters here. The views are bound first, then the view model is obtained, then the
     * observers and the handler (both of which read the view model) are set up, and the click
     * listeners come last.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.menu_fragment, container, false)

        // Bind the layout's views; a missing required view fails with its resource name
        val aboutDeviceView = ViewBindings.findChildViewById<View>(view, R.id.aboutDevice)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.aboutDevice))
        // These lookups search inside the included about-device layout rather than the root, so
        // the ids resolve within that sub-tree.
        val deviceEsn = ViewBindings.findChildViewById<NetflixTextView>(aboutDeviceView, R.id.deviceEsn)
            ?: throw NullPointerException(MenuCL.decodeString("") + aboutDeviceView.resources.getResourceName(R.id.deviceEsn))
        val gameAppBuildVersion = ViewBindings.findChildViewById<NetflixTextView>(aboutDeviceView, R.id.game_app_build_version)
            ?: throw NullPointerException(MenuCL.decodeString("") + aboutDeviceView.resources.getResourceName(R.id.game_app_build_version))
        val gameAppVersion = ViewBindings.findChildViewById<NetflixTextView>(aboutDeviceView, R.id.gameAppVersion)
            ?: throw NullPointerException(MenuCL.decodeString("") + aboutDeviceView.resources.getResourceName(R.id.gameAppVersion))
        val ngpUserVer = ViewBindings.findChildViewById<NetflixTextView>(aboutDeviceView, R.id.ngpUserVer)
            ?: throw NullPointerException(MenuCL.decodeString("") + aboutDeviceView.resources.getResourceName(R.id.ngpUserVer))
        // The cast throws ClassCastException if the included layout's root is not a
        // ConstraintLayout.
        val aboutDevice = AboutDeviceBinding(
            aboutDeviceView as ConstraintLayout,
            deviceEsn,
            gameAppBuildVersion,
            gameAppVersion,
            ngpUserVer
        )

        val accountSettings = ViewBindings.findChildViewById<NetflixTextButton>(view, R.id.account_settings)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.account_settings))
        val achievementCountGroupView = ViewBindings.findChildViewById<View>(view, R.id.achievement_count_group)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.achievement_count_group))
        val achievementCount = ViewBindings.findChildViewById<NetflixTextView>(achievementCountGroupView, R.id.achievement_count)
            ?: throw NullPointerException(MenuCL.decodeString("") + achievementCountGroupView.resources.getResourceName(R.id.achievement_count))
        // The card is the group's root view, so it is passed to the binding both as its root and
        // as its card.
        val achievementCountCard = achievementCountGroupView as MaterialCardView
        val achievementCountGroup = AchievementCountBinding(achievementCountCard, achievementCount, achievementCountCard)

        // This lookup and the scroll view lookup below have no null check, so if either view is
        // missing, inflation still succeeds.
        ViewBindings.findChildViewById<Guideline>(view, R.id.centerGuideline)
        val closeButton = ViewBindings.findChildViewById<NetflixImageView>(view, R.id.closeButton)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.closeButton))
        val communityGuidelinesSettings = ViewBindings.findChildViewById<NetflixTextButton>(view, R.id.community_guidelines_settings)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.community_guidelines_settings))
        ViewBindings.findChildViewById<ComposeView>(view, R.id.empty_composeview)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.empty_composeview))
        val helpSettings = ViewBindings.findChildViewById<NetflixTextButton>(view, R.id.help_settings)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.help_settings))
        val manageGameHandleButton = ViewBindings.findChildViewById<NetflixTextButton>(view, R.id.manage_game_handle_button)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.manage_game_handle_button))
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.menu_items_container)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.menu_items_container))
        ViewBindings.findChildViewById<NetflixImageView>(view, R.id.netflix_logo)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.netflix_logo))
        val profileView = ViewBindings.findChildViewById<ProfileView>(view, R.id.profile_view)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.profile_view))
        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollView)
        val signOutSetting = ViewBindings.findChildViewById<NetflixTextButton>(view, R.id.signOutSetting)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.signOutSetting))
        val switchProfileButton = ViewBindings.findChildViewById<NetflixTextButton>(view, R.id.switch_profile_button)
            ?: throw NullPointerException(MenuCL.decodeString("") + view.resources.getResourceName(R.id.switch_profile_button))

        binding = MenuFragmentBinding(
            view,
            aboutDevice,
            accountSettings,
            achievementCountGroup,
            closeButton,
            communityGuidelinesSettings,
            helpSettings,
            manageGameHandleButton,
            view,
            profileView,
            signOutSetting,
            switchProfileButton
        )
        // Searched from the root with findViewById, so a layout without a loading view leaves this
        // null instead of failing.
        loadingView = binding.root.findViewById(R.id.loading_view)

        // Get ViewModel if Activity is available
        activity?.let {
            // Reading achievementsRepo.value here triggers the lazy creation of the repository.
            val vmFactory = MenuSettingsViewModelFactory(achievementsRepo.value, socialRepo, requireActivity().application)
            viewModel = ViewModelProvider(it, vmFactory).get(MenuSettingsViewModel::class.java)
        }

        observeProfiles()

        // This first read of actionHandler builds it from the view model assigned just above. The
        // show and hide methods are passed as function references so the handler can toggle the
        // loading overlay.
        actionHandler.value.observeMenuSettingsViewModelEvents(
            fragment = this,
            menuCL = gameSessionCl,
            showLoadingScreen = ::showLoadingScreen,
            hideLoadingScreen = ::hideLoadingScreen
        )

        // Set listeners on buttons
        setupCloseButton()

        // Each listener is a function reference whose method forwards the click to the action
        // handler.
        binding.manageGameHandleButton.setOnClickListener(::onGameIdentityClick)
        binding.communityGuidelinesSettings.setOnClickListener(::onCommunityGuidelinesClick)
        binding.accountSettings.setOnClickListener(::onAccountSettingsClick)
        binding.helpSettings.setOnClickListener(::onHelpClick)
        binding.signOutSetting.setOnClickListener(::onSignOutClick)

        observeAboutGame()
        observeAchievementCount()

        // Sets the initial enabled state. onNetworkChange applies the same rule whenever
        // connectivity changes later.
        val isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity)
        binding.signOutSetting.isEnabled = isNetworkAvailable
        binding.switchProfileButton.isEnabled = isNetworkAvailable

        return binding.root
    }

    /**
     * Registers the profile observer, starts the fetch and refresh, and wires the profile-switch
     * button. The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private fun observeProfiles() {
        viewModel.getProfiles().observe(
            viewLifecycleOwner
        ) { profiles ->
            if (profiles != null) {
                // Uses a localized context so the accessibility strings follow the app's locale
                // and not necessarily the system one.
                val localizedContext = LocaleUtils.createLocalizedContext(binding.root.context)
                val localizedResources = localizedContext.resources
                // The card is filled from the view model's current profile, not from the emitted
                // list. The list only triggers the update, so if the current profile is null, the
                // card is left unchanged.
                val currentProfile: UserProfile? = viewModel.currentProfile
                if (currentProfile != null) {
                    with(binding.profileView) {
                        avatar.showImage(
                            currentProfile.avatarUrl,
                            callback = ProfileListAvatarCallback()
                        )
                        val fullHandle: String? = currentProfile.fullHandle
                        // No handle case: a hint and an edit icon are shown. The handle row
                        // appears only when the profile has a handle configuration, for example
                        // when handleConfiguration is null and the handle is empty, the row is
                        // GONE.
                        if (fullHandle == null || fullHandle.isEmpty()) {
                            contentDescription = localizedResources.getString(
                                R.string.accessibility_select_profile_formatter,
                                currentProfile.profileName
                            )
                            profileHandle.text = getText(R.string.game_handle_hint)

                            profileHandleIcon.setImageDrawable(
                                ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_edit, null)
                            )
                            profileHandleContainer.visibility = if (currentProfile.handleConfiguration != null) View.VISIBLE else View.GONE
                        } else {
                            // Handle case: the content description includes both the name and the
                            // handle, and the handle row is always visible.
                            contentDescription = localizedResources.getString(
                                R.string.accessibility_select_profile_with_handle_formatter,
                                currentProfile.profileName,
                                currentProfile.fullHandle
                            )
                            profileHandle.text = currentProfile.fullHandle
                            profileHandleIcon.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.ic_icon_game_controller,
                                    null
                                )
                            )
                            profileHandleContainer.visibility = View.VISIBLE
                        }
                        profileName.text = currentProfile.profileName
                        // The name is hidden from accessibility services because the profile
                        // view's content description already announces it.
                        profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        pinLock.visibility = if (currentProfile.isProfilePinLocked) View.VISIBLE else View.GONE
                    }

                    // Update Manage handle button text
                    with(binding.manageGameHandleButton) {
                        // The button says create when the handle is null or empty, and manage
                        // otherwise.
                        text = getText(
                            if (currentProfile.fullHandle.isNullOrEmpty()) {
                                R.string.menu_create_game_handle_button
                            } else {
                                R.string.menu_manage_game_handle_button
                            }
                        )
                    }
                }
            }
            // Runs on every emission, including a null list, so the overlay is cleared whatever
            // the profile state.
            this.hideLoadingScreen()
        }

        fetchProfilesList()
        viewModel.refreshProfilesListAsync()

        // Set profile change listener
        binding.switchProfileButton.setOnClickListener(::onProfileSelectorClick)
    }

    /**
     * Does nothing unless the achievements feature is enabled. In that case the group keeps
     * whatever visibility the layout gives it and gets no listener.
     */
    private fun observeAchievementCount() {
        if (AchievementFeature.isEnabled()) {
            with(binding.achievementCountGroup.root) {
                // Announces the count card as a button to accessibility services, because it is
                // clickable.
                AccessibilityUtils.setAccessibilityRoleDescription(this, AccessibilityUtils.RoleDescription.BUTTON)
            }
            binding.achievementCountGroup.root.setOnClickListener(::onAchievementsClick)
            // This local name shadows the binding property, so inside the observer below, binding
            // means the achievement count group.
            val binding = binding.achievementCountGroup
            // distinctUntilChanged drops emissions that are equal to the previous one, so
            // identical counts do not rewrite the views.
            viewModel.getAchievementCount().distinctUntilChanged().observe(
                viewLifecycleOwner
            ) { achievementCount ->
                if (achievementCount.totalAchievements > 0) {
                    binding.root.visibility = View.VISIBLE
                    // ICU MessageFormat fills the named placeholders in the accessibility label
                    // from the map.
                    binding.root.contentDescription = MessageFormat.format(
                        getString(R.string.achievement_count_label_with_count_a11y),
                        mapOf(
                            MenuCL.decodeString("") to achievementCount.unlockedAchievements,
                            MenuCL.decodeString("") to achievementCount.totalAchievements
                        )
                    )
                    binding.achievementCount.text = I18nFormatter.formatter.getFormattedString(
                        R.string.achievement_count_unlock_over_total,
                        requireContext(),
                        MenuCL.decodeString("") to achievementCount.unlockedAchievements.toString(),
                        MenuCL.decodeString("") to achievementCount.totalAchievements.toString()
                    )
                } else {
                    binding.root.visibility = View.GONE
                }
            }
            // The fetch is started after the observer is registered. The result is delivered to it
            // through the LiveData.
            viewModel.fetchAchievementCount()
        }
    }

    private fun onProfileSelectorClick(view: View) = with(actionHandler.value){
        openProfileSelector()
    }

    /**
     * Delegates to the handler, which forces the lazy creation of the handler if it has not
     * already been built.
     */
    override fun willStartHandleCreationFlow(): Boolean =
        actionHandler.value.checkForceHandleCreation()

    private fun onGameIdentityClick(view: View) = with(actionHandler.value){
        openGameIdentity()
    }

    private fun onCommunityGuidelinesClick(view: View) = with(actionHandler.value){
        openCommunityGuidelines()
    }

    private fun onAccountSettingsClick(view: View) = with(actionHandler.value) {
        // this@MenuFragment is needed because inside with, this refers to the handler.
        openAccountSetting(fragment = this@MenuFragment)
    }

    private fun onHelpClick(view: View) = with(actionHandler.value){
        openHelp()
    }

    private fun onSignOutClick(view: View) = with(actionHandler.value){
        openSignOut()
    }

    private fun onAchievementsClick(view: View) = with(actionHandler.value) {
        openAchievements(gameSessionCl)
    }

    /**
     * Undoes showLoadingScreen by restoring full opacity and re-enabling the content layout.
     */
    override fun hideLoadingScreen() {
        with(binding.contentConstraintLayout) {
            alpha = 1F
            isEnabled = true
        }

        loadingView?.visibility = View.GONE
    }

    override fun showLoadingScreen() {
        with(binding.contentConstraintLayout) {
            // Dims the content to 40% opacity and disables the layout while the overlay is shown.
            alpha = 0.4F
            isEnabled = false
        }

        loadingView?.visibility = View.VISIBLE
    }

    override fun refreshProfilesList() {
        // Forwards to the view model. The profile observer then updates the card and hides the
        // loading screen on its next emission.
        viewModel.refreshProfilesList()
    }

    override fun fetchProfilesList() {
        viewModel.fetchProfilesList()
    }

    private fun observeAboutGame() {
        // Fetching starts before the observer is attached. LiveData still delivers the latest
        // value once observation begins.
        viewModel.fetchAboutGameInfo(requireContext())
        viewModel.getAboutGame().observe(viewLifecycleOwner) { aboutGame ->
            with(binding.aboutDevice) {
                deviceEsn.text = getString(R.string.label_help_esn, aboutGame.esn)
                ngpUserVer.text = getString(R.string.label_help_sdk_version, aboutGame.sdkVersion)
                gameAppVersion.text = getString(R.string.label_help_game_app_version, aboutGame.gameVersion)
                // A null build version leaves the field's previous text unchanged.
                aboutGame.gameBuildVersion?.let {
                    gameAppBuildVersion.text = getString(R.string.label_help_game_build_version, it)
                }
            }
        }

        // Long press on the SDK version reveals the remaining device details
        binding.aboutDevice.ngpUserVer.setOnLongClickListener {
            // A long press on the SDK version line makes the version, build and ESN lines visible.
            // Nothing here hides them again.
            binding.aboutDevice.gameAppVersion.visibility = View.VISIBLE
            binding.aboutDevice.gameAppBuildVersion.visibility = View.VISIBLE
            binding.aboutDevice.deviceEsn.visibility = View.VISIBLE
            // Returning true marks the long click as consumed, so no ordinary click follows it.
            true
        }
    }

    private fun setupCloseButton() {
        activity?.let {
            // The close button shows the app icon resource, which is set only while an activity is
            // attached.
            val closeImageResId = WindowUtils.getAppIconResId(it)
            binding.closeButton.setImageResource(closeImageResId)
        }

        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) = with(actionHandler.value){
        closeMenu()
    }

    override fun onNetworkChange() {
        // Re-applies the same connectivity rule as onCreateView, so sign-out and profile switching
        // are enabled only while a network is available.
        val isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity)
        binding.signOutSetting.isEnabled = isNetworkAvailable
        binding.switchProfileButton.isEnabled = isNetworkAvailable
    }

    /**
     * Set on the first pause and never cleared here.
     */
    private var wasPaused = false

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because onCreateView already fetched the profiles. After any
        // pause, each resume fetches them again.
        if (wasPaused) {
            fetchProfilesList()
        }
    }

    /**
     * Supplies an empty error handler, so avatar load failures are ignored by this fragment.
     */
    private inner class ProfileListAvatarCallback : NetflixImageView.ImageLoadCallback() {
        override fun onBitmapLoadError(errorMessage: String) {}
    }

}
