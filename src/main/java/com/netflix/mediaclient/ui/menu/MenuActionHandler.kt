/*
 * Turns menu events from MenuSettingsViewModel into screen launches, dialogs and error toasts on
 * the hosting NetflixActivity. A fragment registers through observeMenuSettingsViewModelEvents,
 * and from then on each event on the view model's navigateTo stream goes through handleMenuEvent
 * to one open, close or error method. Web pages are built with WebUtils.buildUrl over a base from
 * webPageBase, and the account page first fetches an auto-login token through the view model
 * before it opens. The friends, blocked-players and visibility screens choose between a web view
 * and a native activity by one SocialConstants flag.
 */
package com.netflix.mediaclient.ui.menu

import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.cl.ErrorReporter
import com.netflix.games.social.BlockedPlayersActivity
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.OnlineVisibilityActivity
import com.netflix.games.social.SocialConstants
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformContextHolder
import com.netflix.mediaclient.service.deviceauth.ServiceUrlEnvironment
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver
import com.netflix.mediaclient.service.user.ProfileHandleUtils
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.AppPackageInfo
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.mediaclient.util.RtlUtils
import com.netflix.mediaclient.util.WebUtils
import com.netflix.nfgsdk.R

/**
 * Every launch, dialog and toast uses the activity passed here, so the handler must not outlive
 * that activity.
 */
class MenuActionHandler(
    internal val viewModel: MenuSettingsViewModel,
    internal val activity: NetflixActivity,
) {
    /**
     * The same object as activity under a second name, used where a Context is needed for toasts
     * and resources.
     */
    internal val context: NetflixActivity = activity
    /**
     * Only showLogoutError uses this reporter.
     */
    private val errorReporter = ErrorReporter(DefaultClLogger())

    /**
     * Returns true only when there is a current profile and ProfileHandleUtils says it needs a
     * handle, and then it also starts the profile selector; a null profile gives false and
     * launches nothing.
     */
    internal fun checkForceHandleCreation(): Boolean {
        if (viewModel.currentProfile?.let { ProfileHandleUtils.needsHandle(it) } == true) {
            openProfileSelector()
            return true
        }

        return false
    }

    internal fun closeMenu() {
        // The result is ignored; because the selector is started before finish, a profile still
        // missing a handle sends the user to the profile gate instead of simply leaving the menu.
        checkForceHandleCreation()
        activity.finish()
    }

    internal fun closeProfileSettings() {
        activity.finish()
    }

    /**
     * Has the DialogInterface.OnClickListener shape so it can be passed as a method reference to
     * setPositiveButton; the dialog and button arguments are not read.
     */
    private fun confirmLogout(dialog: DialogInterface, which: Int) {
        viewModel.logout()
    }

    internal fun openAchievements(menuCL: MenuCL) {
        // The tap is logged before the activity starts.
        menuCL.logAchievementsTapped()
        AchievementsActivity.startAchievementsActivity(
            activity,
            netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(
                MenuCL.AYR("")
            )
        )
    }

    /**
     * The page opens only when the about-game LiveData emits, and observing with the view
     * lifecycle owner stops delivery once the fragment's view is destroyed.
     */
    internal fun openAccountSetting(fragment: NetflixFragment) {
        viewModel.getAboutGame().observe(
            fragment.viewLifecycleOwner,
            Observer { aboutGame ->
                openAboutGameAccountPage(this, aboutGame)
            }
        )
    }

    internal fun openHelp() {
        // No token or ESN is sent and the flag is false; the platform link parameter is null when
        // no client context is held, and the app version name is appended.
        val url = WebUtils.buildUrl(
            webPageBase(MenuCL.AYR("")),
            null,
            null,
            false,
            PlatformContextHolder.getPlatformClientContext()?.getLinkParameter(),
            AppPackageInfo.getVersionName(context),
            0
        )
        // The ucid is null when there is no current profile.
        ExternalLinkActivity.startActivity(
            activity,
            url,
            viewModel.currentProfile?.ucid,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate(
                MenuCL.AYR("")
            )
        )
    }

    /**
     * Started for a result, so the activity is handed back the outcome of the profile choice.
     */
    internal fun openProfileSelector() {
        ProfilesGateActivity.startProfilesGatesActivityForResult(
            activity,
            netflixActivityId = NetflixActivitySessionKeyGenerator.generate(
                MenuCL.AYR("")
            )
        )
    }

    internal fun openSignOut() {
        // Cancel has a null listener, so it only dismisses; only the positive button reaches
        // confirmLogout and the logout.
        val dialogBuilder = AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle)
            .setTitle(R.string.logout_confirmation_dialog_title)
            .setMessage(R.string.logout_confirmation_dialog_message)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.logout_confirmation_dialog_cta, ::confirmLogout)
        val dialog = dialogBuilder.create()

        // Shown through RtlUtils rather than by calling show on the dialog directly.
        RtlUtils.showRtlDialog(dialog)
    }

    internal fun openGameIdentity() {
        val profile = viewModel.currentProfile

        // The second argument is true when the profile is null or its full handle is empty; a
        // profile with no handle yet gives true, one with a handle gives false.
        IdentityActivity.startIdentityCreationActivity(
            activity,
            profile?.fullHandle.isNullOrEmpty(),
            AppView.netflixGameMenu,
            NetflixActivitySessionKeyGenerator.generate(
                MenuCL.AYR("")
            )
        )
    }

    internal fun openCommunityGuidelines() {
        // Built exactly like the help address, with only the AppView tag below differing; the
        // version name is read from activity, which is the same object as context.
        val url = WebUtils.buildUrl(
            webPageBase(MenuCL.AYR("")),
            null,
            null,
            false,
            PlatformContextHolder.getPlatformClientContext()?.getLinkParameter(),
            AppPackageInfo.getVersionName(activity),
            0
        )
        ExternalLinkActivity.startActivity(
            activity,
            url,
            viewModel.currentProfile?.ucid,
            AppView.communityGuideline,
            NetflixActivitySessionKeyGenerator.generate(
                MenuCL.AYR("")
            )
        )
    }

    internal fun openFriends() {
        // The flag is read on every call, so its value at tap time decides between the web view
        // and the native screen; the early return keeps the native screen from also opening.
        if (SocialConstants.isSocialBackendMigrationEnabled) {
            SocialWebViewActivity.launchFriendsList(activity)
            return
        }

        FriendsListActivity.start(activity)
    }

    internal fun openBlockedPlayers() {
        if (SocialConstants.isSocialBackendMigrationEnabled) {
            SocialWebViewActivity.launchBlockedPlayers(activity)
            return
        }

        BlockedPlayersActivity.start(activity)
    }

    internal fun openOnlineVisibility() {
        if (SocialConstants.isSocialBackendMigrationEnabled) {
            SocialWebViewActivity.launchPrivacySettings(activity)
            return
        }

        OnlineVisibilityActivity.start(activity)
    }

    /**
     * The fragment itself, not its view lifecycle owner, is the owner here, so events keep
     * arriving while the fragment is started even if its view is rebuilt; the two loading
     * callbacks are passed on untouched.
     */
    internal fun observeMenuSettingsViewModelEvents(
        fragment: NetflixFragment,
        menuCL: MenuCL,
        showLoadingScreen: () -> Unit,
        hideLoadingScreen: () -> Unit
    ) {
        viewModel.navigateTo.observe(
            fragment,
            Observer {
                handleMenuEvent(
                    this,
                    hideLoadingScreen,
                    showLoadingScreen,
                    menuCL,
                    fragment,
                    it
                )
            }
        )
    }

    internal fun showLogoutError(event: MenuSettingsViewModel.Event.ShowLogoutError) {
        // The event's message goes only to the debug log; the user sees a generic string resource.
        Log.debug(MenuCL.AYR(""), StringBuilder(MenuCL.AYR("")).append(event.message).toString())
        Toast.makeText(context, context.resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG).show()
        // The status message is reported, or an empty string when it is null, together with the
        // status itself.
        errorReporter.reportError(ErrorType.identity, event.status.message ?: "", event.status, true)
    }

    /**
     * A web page's address; where its hidden address is blank, the service host the settings point
     * the SDK at (the service-URL override ServiceUrlResolver reads) stands in for it.
     */
    internal fun webPageBase(hidden: String): String =
        hidden.ifEmpty { PrefsUtils.getString2(activity, ServiceUrlResolver.endpointOverrideKey, "").orEmpty() }

    /**
     * Shows a long no-network toast and logs a network ErrorOccurred event carrying -3 in its
     * first two detail fields and the current game play session id.
     */
    internal fun showRefreshProfilesError() {
        Log.debug(MenuCL.AYR(""), MenuCL.AYR(""))
        Toast.makeText(
            context,
            context.resources.getText(R.string.error_no_network_message),
            Toast.LENGTH_LONG
        ).show()
        Logger.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorType.network,
                ErrorDetails(
                    (-3).toString(), (-3).toString(), true, null, arrayOf(
                        MenuCL.AYR("")
                    )
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    companion object {
        const val TAG = ""

        /**
         * The when covers every event; Loading shows the loading screen, and only the
         * refresh-profiles error hides it again, so other branches leave it as it is.
         */
        private fun handleMenuEvent(
            handler: MenuActionHandler,
            hideLoadingScreen: () -> Unit,
            showLoadingScreen: () -> Unit,
            menuCL: MenuCL,
            fragment: NetflixFragment,
            event: MenuSettingsViewModel.Event
        ) {
            when (event) {
                MenuSettingsViewModel.Event.OpenGameHandle -> handler.openGameIdentity()
                MenuSettingsViewModel.Event.OpenProfileSelector -> handler.openProfileSelector()
                MenuSettingsViewModel.Event.OpenCommunityGuidelines -> handler.openCommunityGuidelines()
                MenuSettingsViewModel.Event.OpenHelp -> handler.openHelp()
                MenuSettingsViewModel.Event.SignOut -> handler.openSignOut()
                MenuSettingsViewModel.Event.OpenFriends -> handler.openFriends()
                MenuSettingsViewModel.Event.OpenBlockedPlayers -> handler.openBlockedPlayers()
                MenuSettingsViewModel.Event.OpenOnlineVisibility -> handler.openOnlineVisibility()
                MenuSettingsViewModel.Event.OpenAchievements -> handler.openAchievements(menuCL)
                MenuSettingsViewModel.Event.OpenAccountSetting -> handler.openAccountSetting(
                    fragment
                )
                MenuSettingsViewModel.Event.Loading -> showLoadingScreen()
                MenuSettingsViewModel.Event.Close -> handler.closeMenu()
                is MenuSettingsViewModel.Event.ShowLogoutError -> handler.showLogoutError(event)
                is MenuSettingsViewModel.Event.ShowRefreshProfilesError -> {
                    handler.showRefreshProfilesError()
                    // Hidden after the toast and the log, so the loading screen comes down only
                    // once the error has been handled.
                    hideLoadingScreen()
                }
            }
        }

        /**
         * The environment picks the scheme: Production and Stage share one, Test has its own, any
         * other environment gets a third. Scheme and suffix are joined and passed through
         * webPageBase, then a token is fetched; success opens the account web view, failure shows
         * a toast.
         */
        private fun openAboutGameAccountPage(
            handler: MenuActionHandler,
            aboutGame: MenuAboutGame
        ) {
            // The account page base depends on the service environment of the device
            val scheme = when (ServiceUrlResolver.resolveEnvironment(handler.activity)) {
                ServiceUrlEnvironment.Production, ServiceUrlEnvironment.Stage -> MenuCL.AYR("")
                ServiceUrlEnvironment.Test -> MenuCL.AYR("")
                else -> MenuCL.AYR("")
            }
            val urlBase = handler.webPageBase("${scheme}${MenuCL.AYR("")}")
            handler.viewModel.fetchAutoLoginTokenAndOpenUrlInApp(
                { token ->
                    openAccountWebView(urlBase, aboutGame, handler, token)
                },
                { showAutoLoginTokenError(handler) }
            )
        }

        private fun openAccountWebView(
            urlBase: String,
            aboutGame: MenuAboutGame,
            handler: MenuActionHandler,
            token: String
        ) {
            // Unlike the help pages, this address carries the auto-login token and the game's ESN
            // with the flag set to true, and no link parameter or version name.
            val url = WebUtils.buildUrl(
                urlBase,
                token,
                aboutGame.esn,
                true,
                null,
                null,
                0
            )
            AccountWebViewActivity.startActivity(
                handler.activity,
                url,
                NetflixActivitySessionKeyGenerator.generate(
                    MenuCL.AYR("")
                )
            )
        }

        private fun showAutoLoginTokenError(
            handler: MenuActionHandler
        ) {
            // Passes the string resource id straight to makeText and uses the short duration,
            // unlike the other error toasts.
            Toast.makeText(
                handler.context,
                R.string.inapp_webview_autologin_token_failure,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
