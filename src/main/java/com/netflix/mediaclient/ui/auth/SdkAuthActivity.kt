package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.oauth2.OAuth2LoginFlow
import com.netflix.mediaclient.ui.auth.register.AccountFoundDialogFragment
import com.netflix.mediaclient.ui.auth.register.ConfirmTrialDialogFragment
import com.netflix.mediaclient.ui.auth.register.RegisterFragment
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.web_view.OAuth2LoginWebViewActivity
import kotlinx.coroutines.launch
import com.netflix.nfgsdk.R

/**
 * Hosts the pages of [SdkAuthViewModel.AuthFlow]: each navigation event of the view model shows its
 * dialog fragment (welcome, login, register, account found, trial over, confirm trial) or starts the
 * activity that owns it (profiles gate, handle creation, web page; the login in the OAuth2 web view when the
 * config enables it). Finishes when the flow succeeds.
 */
class SdkAuthActivity : SdkBaseActivity() {

    lateinit var viewModel: SdkAuthViewModel

    private var result: NetflixActivityResult? = null

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity

    override fun getNetflixActivityResult(): NetflixActivityResult? = result

    override fun getUiScreen(): AppView = AppView.login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, SdkAuthViewModelFactory(this)).get(SdkAuthViewModel::class.java)
        // A recreated activity (a rotation) is given the last event again: a page or screen it opened is still up
        viewModel.getNavigateTo().observe(this) { if (it !== viewModel.navigatedTo) onAuthEvent(it) }
        if (savedInstanceState == null) {
            viewModel.populateAuthFlowStatus(this, intent.getStringExtra(reasonExtraKey) != null)
        }
    }

    override fun onBackPressed() {
        // The auth flow can't be left with back; each page has its own way out
    }

    override fun finish() {
        if (result == null) {
            result = NetflixActivityResult.EndUiFlow
        }
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ProfilesGateActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish()
        }
        // The OAuth2 web view's redirect: its code (the result's data) and state sign in as the login page's would
        if (requestCode == OAuth2LoginWebViewActivity.REQUEST_CODE) {
            val code = data?.dataString
            val state = data?.getStringExtra(OAuth2LoginWebViewActivity.PARAM_STATE)
            if (resultCode == Activity.RESULT_OK && code != null && state != null) viewModel.login(LoginParams.OAuthLoginParams(code, state))
            else showLoginPage()
        }
    }

    private fun onAuthEvent(event: SdkAuthViewModel.Event) {
        Log.debug(TAG, decodeString("") + event)
        if (event is SdkAuthViewModel.Event.NavigateTo || event is SdkAuthViewModel.Event.ShowError || event is SdkAuthViewModel.Event.ShowPinDialog) viewModel.navigatedTo = event
        when (event) {
            is SdkAuthViewModel.Event.NavigateTo -> navigateTo(event.destination)
            SdkAuthViewModel.Event.FinishWithSuccess -> finish()
            is SdkAuthViewModel.Event.ShowError -> onAuthError(event)
            is SdkAuthViewModel.Event.ShowServerError -> displayServiceAgentDialog(
                event.title,
                event.message,
                getString(R.string.label_ok),
                { navigateTo(event.destination) },
                false
            )
            is SdkAuthViewModel.Event.ShowServerErrorWithChoice -> displayServiceAgentDialog(
                event.title,
                event.message,
                event.dismissAction,
                { navigateTo(event.destination) },
                event.secondaryAction,
                { showPage(LoginDialogFragment.newInstance(event.emailToPass, event.pwdToPass), LoginDialogFragment.TAG) },
                false
            )
            SdkAuthViewModel.Event.ShowLoading -> Log.debug(TAG, decodeString(""))
            is SdkAuthViewModel.Event.ShowPinDialog -> ProfilePinDialogFragment.newInstance(event.profile.profileGuid)
                .show(supportFragmentManager, ProfilePinDialogFragment.TAG)
        }
    }

    /**
     * A refused step: the page that sent it takes its progress down (it shows its own inline error for the status; a
     * sign-in refused for another reason comes as the login-failure dialog, with the server's message when it gave one);
     * with no page up (the OAuth2 web view's code refused, or a step whose page closed on submit), the event's page opens again.
     */
    private fun onAuthError(event: SdkAuthViewModel.Event.ShowError) {
        Log.debug(TAG, decodeString("") + event.status)
        when (val page = supportFragmentManager.fragments.lastOrNull { it is DialogFragment && it.isAdded && !it.isRemoving }) {
            is LoginDialogFragment -> page.reset().also {
                if (event.status !== AppHolder.USER_NOT_FOUND && event.status !== AppHolder.INVALID_PASSWORD)
                    displayServiceAgentDialog(event.status.message ?: getString(R.string.error_login_failure_unknown_message), null, true)
            }
            is RegisterFragment -> page.reset()
            null -> navigateTo(event.destination)
        }
    }

    private fun navigateTo(destination: SdkAuthViewModel.AuthFlow) {
        when (destination) {
            SdkAuthViewModel.AuthFlow.WELCOME -> showPage(WelcomeDialogFragment(), WelcomeDialogFragment.TAG)
            SdkAuthViewModel.AuthFlow.LOGIN -> if (viewModel.isOAuth2LoginEnabled()) startOAuth2Login() else showLoginPage()
            SdkAuthViewModel.AuthFlow.REGISTER -> showPage(RegisterFragment(), RegisterFragment.TAG)
            SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND -> showPage(AccountFoundDialogFragment(), AccountFoundDialogFragment.TAG)
            SdkAuthViewModel.AuthFlow.END_TRIAL -> showPage(TrialOverDialogFragment(), TrialOverDialogFragment.TAG)
            SdkAuthViewModel.AuthFlow.CONFIRM_TRIAL -> showPage(ConfirmTrialDialogFragment(), ConfirmTrialDialogFragment.TAG)
            SdkAuthViewModel.AuthFlow.HANDLE_CREATION -> {
                IdentityActivity.startIdentityCreationActivity(
                    this,
                    true,
                    getUiScreen(),
                    NetflixActivitySessionKeyGenerator.generate(decodeString(""))
                )
                finish()
            }
            SdkAuthViewModel.AuthFlow.PROFILES_GATE -> ProfilesGateActivity.startProfilesGatesActivityForResult(
                this,
                intent.getStringExtra(reasonExtraKey)?.let { ProfileGateReason.valueOf(it) },
                NetflixActivitySessionKeyGenerator.generate(decodeString(""))
            )
            // Without an address (the welcome page's privacy): the privacy statement the registration configuration names
            is SdkAuthViewModel.AuthFlow.WEB_BROWSER -> (destination.url
                ?: viewModel.getRegistrationConfig().value?.ngpSignupInit?.signupFlowState?.mode?.modeFields?.onNGPSignupRegistrationMode?.privacyStatementURL)?.let {
                ExternalLinkActivity.startActivity(
                    this,
                    url = it,
                    appView = getUiScreen(),
                    netflixActivityId = NetflixActivitySessionKeyGenerator.generate(decodeString(""))
                )
            }
        }
    }

    private fun showLoginPage() = showPage(LoginDialogFragment.newInstance(), LoginDialogFragment.TAG)

    /** The login step in the OAuth2 web view, at the login page address the server gives; the form's login page if it gives none. */
    private fun startOAuth2Login() {
        val event = viewModel.navigatedTo.also { viewModel.navigatedTo = null }  // acted on once the address came: recreated before, the activity asks again
        lifecycleScope.launch {
            val loginUrl = OAuth2LoginFlow().execute().loginUrl
            if (loginUrl != null) {
                OAuth2LoginWebViewActivity.startActivityForResult(this@SdkAuthActivity, loginUrl, NetflixActivitySessionKeyGenerator.generate(decodeString("")))
            } else {
                showLoginPage()
            }
            viewModel.navigatedTo = event
        }
    }

    /** Shows one page of the flow, dismissing the page shown before it. */
    private fun showPage(page: DialogFragment, tag: String) {
        if (isFinishing || supportFragmentManager.isStateSaved) {
            return
        }
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        page.show(supportFragmentManager, tag)
    }

    companion object {
        const val TAG = ""

        private lateinit var reasonExtraKey: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            // A blank hidden key would be the session key's extra too: the reason's own class name keeps them apart
            reasonExtraKey = decodeString("").ifEmpty { ProfileGateReason::class.java.name }
        }

        /** Decoder of this part's hidden strings; it returns its input. */
        @JvmStatic
        fun decodeString(input: String): String = input

        /** Second decoder of this part's hidden strings; returns its input. */
        @JvmStatic
        fun KZ(input: String): String = input

        /** Starts the auth flow from its saved state (welcome, login, sign-up or trial pages). */
        @JvmStatic
        fun startSdkAuthActivity(context: Context, netflixActivitySessionKey: String) {
            context.startActivity(createIntent(context, netflixActivitySessionKey))
        }

        /** Starts the auth flow on the profiles gate, for [reason]. */
        @JvmStatic
        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason, netflixActivitySessionKey: String) {
            context.startActivity(createIntent(context, netflixActivitySessionKey).putExtra(reasonExtraKey, reason.name))
        }

        private fun createIntent(context: Context, netflixActivitySessionKey: String): Intent {
            val intent = Intent(context, SdkAuthActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
        }
    }
}
