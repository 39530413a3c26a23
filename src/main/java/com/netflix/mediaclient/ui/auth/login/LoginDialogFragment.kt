/*
 * Shows the email-or-phone and password sign-in dialog and carries input through to a login
 * request. onCreateView inflates the layout, assembles the view bindings and attaches the
 * activity-scoped SdkAuthViewModel, whose events come back as inline errors; onViewCreated then
 * wires fields, watchers and buttons in setupViews. Sign-in runs validateAndSignIn, then the
 * player gate, then a recaptcha request, and the recaptcha callback sends the login through the
 * view model. The watchers, editor listener and recaptcha callback in this package read and write
 * the internal fields here, so those fields must be assigned before the listeners are attached.
 * The form can also be swapped for the recaptcha disclaimer call-to-action button and back.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.kotlinx.KeyboardExtensions
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.AccessibilityUtils
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LoginFormBinding
import com.netflix.nfgsdk.databinding.LoginLayoutBinding
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.impl.NetworkQoeProvider

/**
 * Must be created through newInstance, since onCreateView reads its arguments bundle with a
 * non-null assertion.
 */
class LoginDialogFragment : NetflixDialogFragment(){

    /**
     * Set in onCreateView and cleared in onDestroyView; setupViews, onShowLoginFormClicked and
     * hideLoginForm dereference it with !!, so they must only run while the view exists.
     */
    private var binding: LoginLayoutBinding? = null
    private var emailEditText: TextInputEditText? = null
    /**
     * Internal so the text watchers, editor listener and recaptcha callback in this package can
     * reach the field directly.
     */
    internal var mPasswordEditText: TextInputEditText? = null
    internal var mEmailLayout: LinearLayout? = null
    internal var mPasswordLayout: LinearLayout? = null
    /**
     * Holds the forgot-password button (see setupViews), which is shown and hidden together with
     * the rest of the form.
     */
    private var loginButton: NetflixTextButton? = null
    /**
     * Holds the recaptcha disclaimer call-to-action button; it is visible only while the login
     * form is hidden.
     */
    private var trialButton: NetflixTextButton? = null
    private var recaptchaDisclaimer: RecaptchaDisclaimer? = null
    private var statusGroup: LinearLayout? = null
    private var statusMessage: NetflixTextView? = null
    internal var showPasswordButton : NetflixTextButton? = null
    internal var mPasswordInlineError : NetflixTextView? = null
    internal var mEmailInlineError : NetflixTextView? = null
    private var loadingView : ProgressBar? = null

    /**
     * Pre-fill values read from the fragment arguments in onCreateView and written into the fields
     * in setupViews.
     */
    private var initialEmail: String? = null
    private var initialPassword: String? = null
    private var recaptchaManager: RecaptchaManager? = null
    private var countryFlagPicker: CountryFlagPicker? = null
    /**
     * Assigned in onCreateView only when the fragment has a host activity; every later use assumes
     * that happened, and accessing it otherwise throws.
     */
    internal lateinit var viewModel: SdkAuthViewModel

    /**
     * Whether the password is currently shown as plain text; flipped only by
     * onTogglePasswordClicked.
     */
    private var passwordVisible = false
    /**
     * Captured by validateAndSignIn and read by SignInRecaptchaCallback when it builds the login
     * request.
     */
    internal var email: String? = null
    /**
     * Set by updateCountry and sent with the login request; formattedCountryCode stays null when
     * the country is not in the view model's list.
     */
    internal var countryIsoCode: String? = null
    internal var formattedCountryCode: String? = null
    /**
     * Written only in onPause and onResume, and only logged.
     */
    private var isPaused = false

    /**
     * Handles events from the view model's navigateTo stream, and only ShowError events do
     * anything. Three known statuses map to inline errors, and every ShowError, mapped or not, is
     * logged as a failed password sign-in with the status code's value and name.
     */
    private fun onAuthEvent(event: SdkAuthViewModel.Event?) {
        if (event is SdkAuthViewModel.Event.ShowError) {
            val status = event.status
            when (status) {
                AppHolder.USER_NOT_FOUND -> showLoginError(StatusCode.LOGIN_USER_NOT_FOUND)
                AppHolder.INVALID_PASSWORD -> showLoginError(StatusCode.LOGIN_INVALID_PASSWORD)
                // LOGIN_FAILED has no branch in showLoginError, so it ends in that method's debug
                // log and no inline error appears.
                AppHolder.LOGIN_FAILED -> showLoginError(StatusCode.LOGIN_FAILED)
            }
            Logger.logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(
                        status.statusCode.value.toString(),
                        status.statusCode.name,
                        true, null, null
                    ), AuthType.password
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Starts the QoE navigation for the login view, which onDestroyView and the recaptcha
        // callback end. The cast assumes the host activity is a NetflixActivity.
        val qoeProvider = QoeManager.getInstance()
        (qoeProvider as NetworkQoeProvider?)?.navigationSession?.let {
            it.startNavigation(activity as NetflixActivity, AppView.login)
        }

        val root = inflater.inflate(R.layout.login_layout, container, false)

        // Each required view is looked up by id, and a missing one throws at once; the trial
        // sidebar and phone sign-in content are looked up without that check and may be null.
        val loginForm = requireChildView<View>(root, R.id.login_form)
        val countryPicker = requireChildView<CountryFlagPicker>(loginForm, R.id.country_picker)
        val emailHolder = requireChildView<LinearLayout>(loginForm, R.id.email_holder)
        val emailInlineError = requireChildView<NetflixTextView>(loginForm, R.id.email_inline_error)
        val krakenLoginTrialSidebar =
            ViewBindings.findChildViewById<ConstraintLayout>(loginForm, R.id.kraken_login_trial_sidebar)
        val loginActionBtn = requireChildView<NetflixTextButton>(loginForm, R.id.login_action_btn)
        val loginActionForgotPass = requireChildView<NetflixTextButton>(loginForm, R.id.login_action_forgot_pass)
        val loginActionHelp = requireChildView<NetflixTextButton>(loginForm, R.id.login_action_help)
        val loginEmail = requireChildView<TextInputEditText>(loginForm, R.id.login_email)
        val loginPassword = requireChildView<TextInputEditText>(loginForm, R.id.login_password)
        ViewBindings.findChildViewById<ConstraintLayout>(loginForm, R.id.login_phone_signin_content)
        val loginTrialDescription = requireChildView<NetflixTextView>(loginForm, R.id.login_trial_description)
        val loginTrialDivider = requireChildView<View>(loginForm, R.id.login_trial_divider)
        requireChildView<ImageView>(loginForm, R.id.logo)
        val passwordHolder = requireChildView<LinearLayout>(loginForm, R.id.password_holder)
        val passwordInlineError = requireChildView<NetflixTextView>(loginForm, R.id.password_inline_error)
        val passwordTextInputLayout = requireChildView<TextInputLayout>(loginForm, R.id.password_text_input_layout)
        val disclaimer = requireChildView<RecaptchaDisclaimer>(loginForm, R.id.recaptcha_disclaimer)
        val recaptchaDisclaimerCta = requireChildView<NetflixTextButton>(loginForm, R.id.recaptcha_disclaimer_cta)
        val registerActionBtn = requireChildView<NetflixTextButton>(loginForm, R.id.register_action_btn)
        val showPassword = requireChildView<NetflixTextButton>(loginForm, R.id.show_password)
        val usernameTextInputLayout = requireChildView<TextInputLayout>(loginForm, R.id.username_text_input_layout)
        // The form binding is assembled by hand from the looked-up views, in the order its
        // constructor takes them.
        val formBinding = LoginFormBinding(
            loginForm, countryPicker, emailHolder, emailInlineError,
            krakenLoginTrialSidebar, loginActionBtn, loginActionForgotPass, loginActionHelp, loginEmail,
            loginPassword, loginTrialDescription, loginTrialDivider, passwordHolder, passwordInlineError,
            passwordTextInputLayout, disclaimer, recaptchaDisclaimerCta, registerActionBtn,
            showPassword, usernameTextInputLayout
        )
        val loginStatusGroup = requireChildView<LinearLayout>(root, R.id.login_status_group)
        val loginStatusMessage = requireChildView<NetflixTextView>(root, R.id.login_status_message)

        binding = LoginLayoutBinding(root as FrameLayout, formBinding, loginStatusGroup, loginStatusMessage)

        // The assertions hold when the fragment comes from newInstance, which always sets an
        // arguments bundle.
        initialEmail = getInitialEmail(arguments!!)
        initialPassword = getInitialPassword(arguments!!)

        // Make the dialog window background transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The view model is scoped to the activity, so every request for it from the same activity
        // gets the same instance. Its observers use the fragment itself as lifecycle owner.
        activity?.let {
            val viewModelFactory = SdkAuthViewModelFactory(it)
            viewModel = ViewModelProvider(it, viewModelFactory)[SdkAuthViewModel::class.java]
            viewModel.navigateTo.observe(this) { event -> onAuthEvent(event) }
            viewModel.currentCountryCode.observe(this) { code -> onCountryCodeChanged(code) }
        }

        // Returns the root frame, which is the inflated layout itself.
        return binding!!.root
    }

    /**
     * Drops the binding so the view tree can be released, then ends the QoE navigation started in
     * onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        val qoeProvider = QoeManager.getInstance()
        (qoeProvider as NetworkQoeProvider?)?.navigationSession?.let {
            it.endNavigation(activity as NetflixActivity, AppView.login)
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        Log.debug(RecaptchaDisclaimer.decryptString(""), RecaptchaDisclaimer.decryptString("") + isPaused)
    }
    override fun onResume() {
        super.onResume()
        isPaused = false
        // Gives the email field focus each time the dialog returns to the foreground.
        emailEditText?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setWidthPercent(90, 740)
        setupViews()
    }


    /**
     * Copies views from the binding into fields, pre-fills the inputs and attaches every listener,
     * so it needs both the binding and the view model to be set. The pre-filled text is set before
     * the text watchers are added, so it triggers neither the phone/email switch nor the password
     * error handling: a pre-filled phone-like value does not show the country picker until the
     * user edits it.
     */
    private fun setupViews() {
        binding!!.apply {
            emailEditText = loginForm.loginEmail
            mPasswordEditText = loginForm.loginPassword
            initialEmail?.let { emailEditText!!.setText(it) }
            initialPassword?.let { mPasswordEditText!!.setText(it) }
            mEmailLayout = loginForm.emailHolder
            mPasswordLayout = loginForm.passwordHolder

            // Enlarges each input's touch area to at least the accessibility minimum button size.
            val minSize = resources.getDimensionPixelSize(R.dimen.accessibility_button_min_size)
            AccessibilityUtils.ensureMinTouchTarget(loginForm.usernameTextInputLayout, loginForm.loginEmail, minSize)
            AccessibilityUtils.ensureMinTouchTarget(loginForm.passwordTextInputLayout, loginForm.loginPassword, minSize)

            loginButton = loginForm.loginActionForgotPass
            statusGroup = loginStatusGroup
            loadingView = root.findViewById(R.id.loading_view)
            statusMessage = loginStatusMessage
            showPasswordButton = loginForm.showPassword
            mPasswordInlineError = loginForm.passwordInlineError
            mEmailInlineError = loginForm.emailInlineError

            recaptchaDisclaimer = loginForm.recaptchaDisclaimer
            trialButton = loginForm.recaptchaDisclaimerCta
            countryFlagPicker = loginForm.countryPicker

            countryFlagPicker!!.setOnClickListener { onCountryPickerClicked(it) }

            emailEditText?.requestFocus()

            // Each holder's selected state mirrors its field's focus, now and on every focus
            // change, so the holder can be styled by selection.
            mEmailLayout?.apply { isSelected = emailEditText?.hasFocus() == true }
            emailEditText?.onFocusChangeListener =
                    View.OnFocusChangeListener { view, hasFocus -> onEmailFocusChanged(view, hasFocus) }

            mPasswordLayout?.apply { isSelected = mPasswordEditText?.hasFocus() == true }
            mPasswordEditText?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                onPasswordFocusChanged(view, hasFocus)
            }

            // Watchers are added after the internal fields above are assigned, because they read
            // those fields on every keystroke.
            emailEditText?.addTextChangedListener(EmailTextWatcher(this@LoginDialogFragment))
            mPasswordEditText?.setOnEditorActionListener(
                PasswordEditorActionListener(
                    this@LoginDialogFragment
                )
            )
            mPasswordEditText?.addTextChangedListener(PasswordTextWatcher(this@LoginDialogFragment))
            showPasswordButton?.setOnClickListener { onTogglePasswordClicked(it) }
            // The login button runs the same validation as the keyboard submit action, plus an
            // extra inline error for a short password.
            loginForm.loginActionBtn.setOnClickListener {
                onSignInClicked(it)
            }
            // The forgot-password and help buttons both pass through the player gate before
            // opening a web page.
            loginForm.loginActionForgotPass.apply {
                setOnClickListener { onPlayerGateClicked(it) }
            }
            loginForm.loginActionHelp.setOnClickListener { onRegisterClicked(it) }

            // Without a host activity there is no recaptcha manager: the disclaimer is hidden, and
            // proceedWithSignIn sends no recaptcha request.
            recaptchaManager = activity?.let { RecaptchaManager(it) }
            recaptchaDisclaimer?.run {
                val canDoRecaptcha = recaptchaManager?.canDoRecaptcha()
                visibility = if (canDoRecaptcha == true) View.VISIBLE else View.GONE
                // The disclaimer's listener swaps the login form out for the call-to-action
                // button.
                setupRecaptchaListener(parentFragmentManager) {
                    hideLoginForm()
                }
            }

            // Tapping the call-to-action button brings the login form back.
            trialButton?.setOnClickListener { onShowLoginFormClicked(it) }

            // Registration controls are shown or hidden as a group by the view model's flag;
            // onShowLoginFormClicked reapplies the same flag.
            if (viewModel.enableRegistration) {
                loginForm.loginTrialDivider.visibility = View.VISIBLE
                loginForm.loginTrialDescription.visibility = View.VISIBLE
                loginForm.registerActionBtn.visibility = View.VISIBLE
                loginForm.krakenLoginTrialSidebar?.visibility = View.VISIBLE // absent in some layouts
                loginForm.loginTrialDivider.visibility = View.VISIBLE
            }else {
                loginForm.loginTrialDivider.visibility = View.GONE
                loginForm.loginTrialDescription.visibility = View.GONE
                loginForm.registerActionBtn.visibility = View.GONE
                loginForm.krakenLoginTrialSidebar?.visibility = View.GONE
            }
            // The register button starts the trial flow; its listener is attached even while the
            // button is hidden.
            loginForm.registerActionBtn.setOnClickListener { onTrialClicked(it) }
        }
    }

    /**
     * Opens the country selector unless one is already registered under that tag, so repeated taps
     * do not stack dialogs. The preselected country is the view model's current code, or the app
     * locale's country when none is set.
     */
    private fun onCountryPickerClicked(view: View) {
        val hostActivity = activity
        if (hostActivity != null &&
            // no selector shown under its tag yet (the tag is hidden, like the other pages' tags)
            hostActivity.supportFragmentManager.findFragmentByTag(RecaptchaDisclaimer.decryptString("")) !is CountrySelectorTakeoverDialogFragment
        ) {
            val countryId = viewModel.currentCountryCode?.value?.id
                ?: viewModel.getCurrentAppLocale(hostActivity)?.country
            CountrySelectorTakeoverDialogFragment.newInstance(countryId)
                .show(hostActivity.supportFragmentManager, RecaptchaDisclaimer.decryptString(""))
        }
    }

    private fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        mEmailLayout?.isSelected = hasFocus
    }

    /**
     * Reads focus from the password field itself rather than from the hasFocus argument; the two
     * agree when the event comes from that field.
     */
    private fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        mPasswordLayout?.isSelected = mPasswordEditText?.hasFocus() == true
    }

    /**
     * Toggles between plain and masked password. Removing the transformation method shows plain
     * text. Each branch puts the cursor back at the end of the text and sets the button label to
     * the opposite action.
     */
    private fun onTogglePasswordClicked(view: View) {
        passwordVisible = if (!passwordVisible) {
            mPasswordEditText?.transformationMethod = null
            mPasswordEditText?.text?.length?.let { mPasswordEditText?.setSelection(it) }
            showPasswordButton?.text = getString(R.string.login_password_hide_label)
            true
        } else {
            mPasswordEditText?.transformationMethod = PasswordTransformationMethod()
            mPasswordEditText?.text?.length?.let { mPasswordEditText?.setSelection(it) }
            showPasswordButton?.text = getString(R.string.login_password_show_label)
            false
        }
    }

    /**
     * A password shorter than MIN_PASSWORD_CHARS, for example "abc" with length 3 against 4, makes
     * the inline error visible, focuses the holder and makes screen readers announce the error
     * text. validateAndSignIn runs either way and repeats the check.
     */
    private fun onSignInClicked(view: View) {
        if (mPasswordEditText?.text.toString().length < MIN_PASSWORD_CHARS) {
            mPasswordInlineError?.visibility = View.VISIBLE
            mPasswordLayout?.setBackgroundResource(R.drawable.login_input_error_background)
            mPasswordLayout?.requestFocus()
            mPasswordEditText?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.text = mPasswordInlineError?.text
                }
            }
        }
        validateAndSignIn()
    }

    /**
     * Shows the player gate for the forgot-password location. Once the gate is passed, it opens
     * the login help URL only if some activity can handle the intent, so without a handler nothing
     * happens.
     */
    private fun onPlayerGateClicked(view: View) {
        PlayerGateDialog.showIfConfigured(parentFragmentManager, PlayerGateLocation.LOGIN_FORGOT_PASSWORD) {
            val intent = Intent(RecaptchaDisclaimer.decryptString(""), getLoginHelpUrl())
            val hostActivity = activity
            if (hostActivity != null && intent.resolveActivity(hostActivity.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Same flow as onPlayerGateClicked, but for the help location and the fixed help URI.
     */
    private fun onRegisterClicked(view: View) {
        PlayerGateDialog.showIfConfigured(parentFragmentManager, PlayerGateLocation.LOGIN_HELP) {
            val intent = Intent(RecaptchaDisclaimer.decryptString(""), HELP_URI)
            val hostActivity = activity
            if (hostActivity != null && intent.resolveActivity(hostActivity.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Reverses hideLoginForm: it shows the fields and login buttons again, reapplies the
     * registration flag and hides the call-to-action button. It then binds the disclaimer's
     * learn-more action so that action can hide the form again.
     */
    private fun onShowLoginFormClicked(view: View) {
        mEmailLayout?.visibility = View.VISIBLE
        mPasswordLayout?.visibility = View.VISIBLE
        binding!!.loginForm.loginActionBtn.visibility = View.VISIBLE
        binding!!.loginForm.loginTrialDivider.visibility =
            if (viewModel.enableRegistration) View.VISIBLE else View.GONE
        binding!!.loginForm.loginTrialDescription.visibility =
            if (viewModel.enableRegistration) View.VISIBLE else View.GONE
        binding!!.loginForm.registerActionBtn.visibility =
            if (viewModel.enableRegistration) View.VISIBLE else View.GONE
        loginButton?.visibility = View.VISIBLE
        trialButton?.visibility = View.GONE
        recaptchaDisclaimer?.setupLearnMore(parentFragmentManager) { hideLoginForm() }
    }

    /**
     * Logs a navigation from the login view to the get-started button as a session that starts and
     * ends at once, dismisses the dialog, then hands off to the view model's trial flow.
     */
    private fun onTrialClicked(view: View) {
        Logger.endSession(Logger.startSession(Navigate(AppView.getStartedButton, AppView.login, null, null)))
        dismiss()
        viewModel.handleTrial()
    }

    /**
     * Observer for the view model's current country code; a null code is ignored, so the last
     * country stays in place.
     */
    private fun onCountryCodeChanged(code: PhoneCode?) {
        if (code != null) {
            updateCountry(code.id)
        }
    }

    /**
     * The whole input must match the phone pattern and be longer than one character, so a single
     * typed character never switches to the phone UI. EmailTextWatcher calls this on every edit.
     */
    internal fun isValidPhoneInput(input: String): Boolean {
        return Regex(RecaptchaDisclaimer.decryptString("")).matches(input) && input.length > 1
    }

    internal fun switchToEmailUI() {
        countryFlagPicker?.visibility = View.GONE
    }

    /**
     * Each call resets the country to the app locale's country, when the locale has one, before
     * showing the picker.
     */
    internal fun switchToPhoneNumberUI() {
        context?.let { context ->
            viewModel.getCurrentAppLocale(context)?.country?.let { updateCountry(it) }
        }
        countryFlagPicker?.visibility = View.VISIBLE
    }

    /**
     * Stores the ISO code, then looks it up in the view model's country list ignoring case, so
     * "us" matches a country coded "US". A match yields the formatted code of a PhoneCode built
     * with empty fallbacks for a missing prefix or name. No match leaves formattedCountryCode
     * null, yet the flag is still updated.
     */
    private fun updateCountry(countryId: String?) {
        countryIsoCode = countryId
        val country = viewModel.countries?.value?.firstOrNull { countryId.equals(it.code, ignoreCase = true) }
        formattedCountryCode = country?.code?.let { id ->
            PhoneCode(id, country.phoneCodePrefix ?: "", country.name?.value ?: "").formattedCountryCode
        }
        countryId?.let { countryFlagPicker?.updateFlag(it) }
    }

    /**
     * Hides the status group and progress indicator that proceedWithSignIn shows.
     */
    fun reset() {
        statusGroup?.visibility = View.GONE
        loadingView?.visibility = View.GONE
    }

    /**
     * Checks both fields, records the email for the login request, then either focuses the first
     * invalid field or continues to the player gate. This is the entry point for both the login
     * button and the keyboard submit action.
     */
    internal fun validateAndSignIn() {
        emailEditText?.error = null // reset old invalid state
        mPasswordEditText?.error = null // reset old invalid state

        email = emailEditText?.text.toString()
        val password = mPasswordEditText?.text.toString()

        var invalidInput = false
        var firstInvalidInput: TextInputEditText? = null

        // A blank or short password sets the inline error text, hides the keyboard and opens a
        // dialog. The dialog's create-password action opens the login help page, and its try-again
        // action has no handler.
        if (StringUtils2.isBlank(password) || password.length < MIN_PASSWORD_CHARS) {
            mPasswordInlineError?.text = getString(R.string.label_password_inline_error)
            firstInvalidInput = mPasswordEditText
            firstInvalidInput?.let { KeyboardExtensions.dismissKeyboard(it) }
            invalidInput = true

            val baseActivity = requireActivity() as SdkBaseActivity
            baseActivity.displayServiceAgentDialog(
                getString(R.string.label_password_required), getString(
                    R.string.description_password_required_to_play
                ), getString(R.string.error_cta_create_password),
                Runnable {
                        openHelpFromErrorDialog(baseActivity, this@LoginDialogFragment)
                    },
                getString(R.string.error_cta_try_again), null, false
            )
        }
        // Email is checked after the password, so when both are invalid the email field becomes
        // the one that receives focus.
        if (StringUtils2.isBlank(email)) {
            mEmailInlineError?.text = getString(R.string.invalid_email)
            firstInvalidInput = emailEditText
            invalidInput = true
        }

        if (invalidInput) {
            Log.info(RecaptchaDisclaimer.decryptString(""), RecaptchaDisclaimer.decryptString(""))
            firstInvalidInput?.requestFocus()
        } else {
            // Reached only when both fields pass; the password is carried forward as a value
            // rather than read from the field again.
            requireParentalGate(password)
        }
    }

    /**
     * Sign-in continues only through the gate's callback, which also passes an integer score on to
     * proceedWithSignIn.
     */
    private fun requireParentalGate(password : String){
        PlayerGateDialog.showIfConfigured(parentFragmentManager, PlayerGateLocation.LOGIN) {
            proceedWithSignIn(password, it)
        }
    }

    /**
     * Shows the signing-in message and progress, hides the keyboard, then asks for a recaptcha
     * token; SignInRecaptchaCallback finishes the login when the token arrives.
     */
    private fun proceedWithSignIn(password : String, gateScore : Int) {
        statusMessage?.setText(R.string.login_progress_signing_in)
        mPasswordEditText?.let { KeyboardExtensions.dismissKeyboard(it) }

        statusGroup?.visibility = View.VISIBLE
        loadingView?.visibility = View.VISIBLE
        Log.info(RecaptchaDisclaimer.decryptString(""), RecaptchaDisclaimer.decryptString("") + (recaptchaManager?.canDoRecaptcha()))
        recaptchaManager?.getRecaptcha(SignInRecaptchaCallback(this@LoginDialogFragment, password))
    }

    // Shows the inline error for a failed login, by the status the login was refused with.
    private fun showLoginError(code: StatusCode) {
        // Each branch shows the error under the matching field, marks that field's background,
        // gives screen readers the error text plus the field label, and moves focus there. Any
        // other code, LOGIN_FAILED included, is only logged.
        when (code) {
            StatusCode.PHONE_ACCOUNT_NOT_FOUND -> {
                mEmailInlineError?.visibility = View.VISIBLE
                mEmailLayout?.setBackgroundResource(R.drawable.login_input_error_background)
                mEmailInlineError?.setText(R.string.error_account_not_found_phone_inline)

                emailEditText?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_account_not_found_phone_inline),
                        resources.getString(R.string.login_email_or_phone_label)
                )
                emailEditText?.requestFocus()
            }

            StatusCode.LOGIN_USER_NOT_FOUND -> {
                mEmailInlineError?.visibility = View.VISIBLE
                mEmailLayout?.setBackgroundResource(R.drawable.login_input_error_background)
                mEmailInlineError?.setText(R.string.error_account_not_found_email_inline)

                emailEditText?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_account_not_found_email_inline),
                        resources.getString(R.string.login_email_or_phone_label)
                )
                emailEditText?.requestFocus()
            }

            StatusCode.LOGIN_INVALID_PASSWORD -> {
                mPasswordInlineError?.visibility = View.VISIBLE
                mPasswordLayout?.setBackgroundResource(R.drawable.login_input_error_background)
                mPasswordInlineError?.setText(R.string.error_incorrect_password_inline)
                mPasswordEditText?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_incorrect_password_inline),
                        resources.getString(R.string.login_password_label)
                )
                mPasswordEditText?.requestFocus()
            }

            StatusCode.INVALID_PASSWORD -> {
                mPasswordInlineError?.visibility = View.VISIBLE
                mPasswordLayout?.setBackgroundResource(R.drawable.login_input_error_background)
                mPasswordInlineError?.setText(R.string.error_incorrect_password_inline)

                mPasswordEditText?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.label_no_password_inline_error),
                        resources.getString(R.string.login_password_label)
                )
                mPasswordEditText?.requestFocus()
            }

            else -> Log.debug(RecaptchaDisclaimer.decryptString(""), RecaptchaDisclaimer.decryptString("") + code.name)
        }
    }

    /**
     * Swaps the form for the call-to-action button: it hides both fields, every sign-in and
     * registration control and both inline errors, then hides the keyboard. The recaptcha
     * disclaimer's callbacks call this.
     */
    private fun hideLoginForm() {
        mEmailLayout?.visibility = View.GONE
        mPasswordLayout?.visibility = View.GONE
        binding!!.loginForm.loginActionBtn.visibility = View.GONE
        binding!!.loginForm.loginTrialDivider.visibility = View.GONE
        binding!!.loginForm.loginTrialDescription.visibility = View.GONE
        binding!!.loginForm.registerActionBtn.visibility = View.GONE
        loginButton?.visibility = View.GONE
        mEmailInlineError?.visibility = View.GONE
        mPasswordInlineError?.visibility = View.GONE
        trialButton?.visibility = View.VISIBLE
        KeyboardExtensions.hideKeyboard(this)
    }

    /**
     * Makes screen readers read the given error as the field's text and the given label as its
     * hint, in place of what is typed.
     */
    class LoginErrorAccessibilityDelegate(
        private val errorText: String,
        private val hintText: String
    ) : View.AccessibilityDelegate() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = errorText
            info.hintText = hintText
        }
    }

    companion object {
        const val TAG = ""
        /**
         * Shortest accepted password, shared by the checks here and by PasswordTextWatcher.
         */
        const val MIN_PASSWORD_CHARS = 4
        private val HELP_URI: Uri = Uri.parse(RecaptchaDisclaimer.decryptString(""))
        private val ARG_EMAIL = RecaptchaDisclaimer.decryptString("")
        private val LOGIN_HELP_URL = RecaptchaDisclaimer.decryptString("")
        private val ARG_PASSWORD = RecaptchaDisclaimer.decryptString("")
        /**
         * Parses the stored help URL string again on each call.
         */
        fun getLoginHelpUrl(): Uri {
            return Uri.parse(LOGIN_HELP_URL)
        }

        /**
         * Create a new instance of [LoginDialogFragment]
         *
         * @param fillInEmail The email address to pre-fill in the login form
         * @param fillInPwd   The password to pre-fill in the login form
         */
        @JvmOverloads
        fun newInstance(fillInEmail: String? = null, fillInPwd: String? = null): LoginDialogFragment {
            // Null values are stored as they are; getString then returns null, and setupViews
            // leaves that field empty.
            val f = LoginDialogFragment()
            val args = Bundle()
            args.putString(ARG_EMAIL, fillInEmail)
            args.putString(ARG_PASSWORD, fillInPwd)
            f.setArguments(args)
            return f
        }

        private fun getInitialEmail(args: Bundle): String? {
            return args.getString(ARG_EMAIL)
        }

        private fun getInitialPassword(args: Bundle): String? {
            return args.getString(ARG_PASSWORD)
        }

        /**
         * Opens the login help page from the password-required dialog only when some activity
         * resolves the intent. Any exception from starting the activity is caught and logged.
         */
        private fun openHelpFromErrorDialog(activity: SdkBaseActivity, fragment: LoginDialogFragment) {
            val intent = Intent(RecaptchaDisclaimer.decryptString(""), getLoginHelpUrl())
            if (intent.resolveActivity(activity.packageManager) != null) {
                try {
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    Log.debug(RecaptchaDisclaimer.decryptString(""), RecaptchaDisclaimer.decryptString(""))
                }
            }
        }

        // Looks up a required child view and fails with the view's resource name when it is missing.
        private fun <T : View> requireChildView(parent: View, id: Int): T {
            return ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException(
                    RecaptchaDisclaimer.decryptString("") + parent.resources.getResourceName(id)
                )
        }
    }
}
