/*
 * Shows a registration dialog that collects an email, a password and any consents, then sends them
 * to the shared SdkAuthViewModel. The view model's registrationConfig drives setupViews, which
 * caches the form views and fills labels, header, footer, privacy link and consent checkboxes from
 * the signup mode of the configuration. Text watchers, consent toggles and onResume all call
 * updateSubmitButtonState, so the button is enabled only while both fields are filled and every
 * required consent is checked. submit validates locally, switches to the loading view and calls
 * register with the flow key. ShowError events from the view model come back through handleEvent,
 * which shows inline errors and logs a failure event.
 */
package com.netflix.mediaclient.ui.auth.register

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Optional
import com.google.android.material.textfield.TextInputEditText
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
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.AccessibilityUtils
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ConsentBinding
import com.netflix.nfgsdk.databinding.RegisterLayoutBinding
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.Consent
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.impl.NetworkQoeProvider

class RegisterFragment : NetflixDialogFragment() {
    private var _binding: RegisterLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: SdkAuthViewModel
    /**
     * Kept after setupViews so that submit can read the flow key from the same configuration the
     * form was built from.
     */
    private var registrationConfig: NgpRegistrationConfigurationMutation.Data? = null
    /**
     * Only the consents flagged required; updateSubmitButtonState checks each of their keys
     * against consentValues.
     */
    private var requiredConsents: List<Consent> = emptyList()
    /**
     * Consent key to current checkbox state. It is seeded with each consent's pre-checked value in
     * setupViews, updated by onConsentChanged, and every entry, checked or not, is sent on submit.
     */
    private val consentValues = mutableMapOf<String, Boolean>()
    private var hasHeaderText = false
    private var hasSubHeaderText = false

    private var dialogLayout: ConstraintLayout? = null
    private var statusGroup: LinearLayout? = null
    private var loadingView: ProgressBar? = null
    private var statusMessage: NetflixTextView? = null
    private var mEmailEditText: TextInputEditText? = null
    private var mPasswordEditText: TextInputEditText? = null
    private var mEmailLayout: LinearLayout? = null
    private var mPasswordLayout: LinearLayout? = null
    private var mEmailInlineError: NetflixTextView? = null
    private var mPasswordInlineError: NetflixTextView? = null
    /**
     * Internal rather than private; visible only while the password field holds non-blank text.
     */
    internal var showPasswordButton: NetflixTextButton? = null
    /**
     * Tracks which of the two states togglePasswordVisibility is in; it starts hidden, matching
     * the button's initial show label.
     */
    private var passwordVisible: Boolean = false
    private var paused: Boolean = false
    private var countryFlagPicker: CountryFlagPicker? = null

    private fun openUrl(url: String, view: View) {
        val uri = Uri.parse(url)
        val intent = Intent(AccountFoundDialogFragment.decryptString(""), uri)
        // resolveActivity is checked first so startActivity runs only when some app can handle the
        // intent, rather than failing when none is installed.
        if (activity != null && intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Runs on every emission of registrationConfig. Every text and visibility below comes from the
     * signup registration mode of the configuration; when a mode value is null the matching view
     * keeps its layout default or is hidden.
     */
    private fun setupViews(config: NgpRegistrationConfigurationMutation.Data) {
        val mode = config.ngpSignupInit?.signupFlowState?.mode?.modeFields?.onNGPSignupRegistrationMode

        // Cache form element references
        mEmailEditText = binding.loginForm.loginEmail
        mPasswordEditText = binding.loginForm.loginPassword
        mEmailLayout = binding.loginForm.emailHolder
        mPasswordLayout = binding.loginForm.passwordHolder

        // Setup accessibility for input fields
        val minButtonSize = resources.getDimensionPixelSize(R.dimen.accessibility_button_min_size)
        // Enlarges the touch area of each input layout to at least the accessibility minimum size
        // from resources.
        AccessibilityUtils.ensureMinTouchTarget(binding.loginForm.usernameTextInputLayout, binding.loginForm.loginEmail, minButtonSize)
        AccessibilityUtils.ensureMinTouchTarget(binding.loginForm.passwordTextInputLayout, binding.loginForm.loginPassword, minButtonSize)

        // Setup layout references and dimensions
        dialogLayout = binding.loginForm.root.apply {
            minWidth = resources.getDimensionPixelOffset(com.netflix.nfgsdk.R.dimen.welcome_login_dialog_width)
        }
        statusGroup = binding.loginStatusGroup
        loadingView = binding.root.findViewById(R.id.loading_view)
        statusMessage = binding.loginStatusMessage
        showPasswordButton = binding.loginForm.showPassword

        mPasswordInlineError = binding.loginForm.passwordInlineError
        mEmailInlineError = binding.loginForm.emailInlineError

        // The picker's click opens the country selector; flag updates arrive separately through
        // onCountryCodeChanged.
        countryFlagPicker = binding.loginForm.countryPicker.also {
            it.setOnClickListener { view -> onCountryPickerClicked(view) }
        }

        mEmailEditText?.apply {
            // Set initial focus
            requestFocus()
        }

        // Seeds the selected state from the current focus, since requestFocus above ran before the
        // listener was attached.
        mEmailLayout?.isSelected = mEmailEditText?.hasFocus() == true
        mEmailEditText?.setOnFocusChangeListener { _, hasFocus ->
            updateEmailFocusState(hasFocus)
        }

        // Uses the server label as the floating hint when present; otherwise the layout's own hint
        // stays, which showEmailError later reads.
        mode?.email
            ?.textInputConfig
            ?.label
            ?.value
            ?.let { hint -> binding.loginForm.usernameTextInputLayout.hint = hint }

        mode?.password
            ?.textInputConfig
            ?.label
            ?.value
            ?.let { hint -> binding.loginForm.passwordTextInputLayout.hint = hint }

        mPasswordLayout?.isSelected = mPasswordEditText?.hasFocus() == true
        mPasswordEditText?.setOnFocusChangeListener { _, _ ->
            updatePasswordFocusState()
        }

        // Set up text change listeners to validate inputs
        mEmailEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Check if the email is in a valid format
                val isValidEmail = isValidEmail(mEmailEditText?.text.toString())
                if (isValidEmail) {
                    // Hide the email inline error message
                    mEmailInlineError?.visibility = View.GONE
                    // Change the background of the email input layout back to the normal state
                    mEmailLayout?.setBackgroundResource(R.drawable.login_input_background)
                }
                // Update the enabled state of the submit button
                updateSubmitButtonState()
            }
        })
        mPasswordEditText?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, action: Int, keyEvent: KeyEvent?): Boolean {
                Log.verbose(
                    TAG,
                    AccountFoundDialogFragment.decryptString("") + action + AccountFoundDialogFragment.decryptString("") + keyEvent
                )

                // The password field's keyboard action acts like pressing the submit button.
                if (isSubmitAction(action)) {
                    submit()
                    return true
                }

                return false
            }

            private fun isSubmitAction(action: Int): Boolean {
                // Accepts the custom login action id from resources, IME_NULL (sent for a hardware
                // Enter key) and the standard Done action.
                return action == resources.getInteger(R.integer.ime_action_login) ||
                        action == EditorInfo.IME_NULL ||
                        action == EditorInfo.IME_ACTION_DONE
            }
        })
        mPasswordEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val isValidPass = isValidPassword(mPasswordEditText?.text?.toString())
                if (isValidPass) {
                    mPasswordInlineError?.visibility = View.GONE
                    mPasswordLayout?.setBackgroundResource(R.drawable.login_input_background)
                }

                // The show or hide button appears only while there is non-blank text to reveal;
                // for example, a field holding only spaces hides it.
                if (!mPasswordEditText?.text?.toString().isNullOrBlank()) {
                    showPasswordButton?.visibility = View.VISIBLE
                } else {
                    showPasswordButton?.visibility = View.GONE
                }

                updateSubmitButtonState()
            }
        })
        showPasswordButton?.setOnClickListener { view -> togglePasswordVisibility(view) }

        // Set up button click listeners
        binding.loginForm.loginActionBtn.setOnClickListener { submit() }
        binding.loginForm.loginActionHelp.setOnClickListener { openHelp(it) }
        binding.loginForm.backButton.setOnClickListener { onBackClicked(it) }

        // Builds a RecaptchaManager for the activity; the instance itself is not kept by this
        // fragment.
        activity?.let { activity ->
            RecaptchaManager(activity)
        }

        // Check for header and sub-header text
        hasHeaderText = mode?.title?.locValue?.value != null
        hasSubHeaderText = mode?.description?.onLocFormattedDescriptionB?.value != null

        // Set header visibility and content
        binding.loginForm.header.visibility = if (hasHeaderText) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mode?.title?.locValue?.value?.let {
            binding.loginForm.header.text = it
        }

        // Set subheader visibility and content
        binding.loginForm.subHeader.visibility = if (hasSubHeaderText) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mode?.description?.onLocFormattedDescriptionB?.value?.let {
            binding.loginForm.subHeader.text = it
        }

        // Set login button text
        mode?.submit?.label?.locValue?.value?.let {
            binding.loginForm.loginActionBtn.text = it
        }

        // Configure footer
        binding.loginForm.footer.visibility = if (mode?.footerLines.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Set footer text if available
        mode?.footerLines?.let { footerLines ->
            val footer = footerLines.joinToString(StringUtils2.lineSeparator) { it.locValue.value.orEmpty() }
            binding.loginForm.footer.text = footer
        }

        // Configure privacy statement
        mode?.privacyStatementURL?.let { privacyUrl ->
            binding.loginForm.privacy.apply {
                visibility = View.VISIBLE
                setOnClickListener { view -> openUrl(privacyUrl, view) }
            }
        } ?: run {
            binding.loginForm.privacy.visibility = View.GONE
        }

        // Configure consents
        val consents = mode?.consents
        if (!consents.isNullOrEmpty()) {
            binding.loginForm.consents.visibility = View.VISIBLE

            // Store required consents
            requiredConsents = consents.filter { it.consentFields.required }

            // Add consent views to the layout
            consents.forEach { consent ->
                val consentBinding = ConsentBinding.inflate(layoutInflater, null, false)

                consentBinding.consentCheckbox.apply {
                    isChecked = consent.consentFields.isPreChecked
                    // The consent key is stored in the checkbox tag so onConsentChanged can find
                    // the map entry from the view alone.
                    tag = consent.consentFields.consentKey
                    setOnCheckedChangeListener { view, isChecked -> onConsentChanged(view, isChecked) }
                }

                // Initialize value in our map with default value
                consentValues[consent.consentFields.consentKey] = consent.consentFields.isPreChecked

                // Set consent text
                consentBinding.consentText.text = consent.consentFields.label?.locValue?.value

                // Add to container
                binding.loginForm.consents.addView(consentBinding.root)
            }

            // Initially update the submit button state
            updateSubmitButtonState()
        } else {
            binding.loginForm.consents.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (QoeManager.getInstance() as NetworkQoeProvider?)?.navigationLogger?.let { navigationLogger ->
            navigationLogger.startNavigation(
                activity as NetflixActivity,
                AppView.registration
            )
        }
        _binding = RegisterLayoutBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, 0)
        // Scoped to the activity, so this fragment shares the view model, and its registration
        // state, with other screens of the same activity.
        viewModel = ViewModelProvider(
            requireActivity(),
            SdkAuthViewModelFactory(requireActivity())
        ).get(SdkAuthViewModel::class.java)
        viewModel.apply {
            // Observed with the fragment as lifecycle owner, not viewLifecycleOwner, so these
            // observers follow the fragment rather than its view.
            navigateTo.observe(this@RegisterFragment) { event -> handleEvent(event) }
            currentCountryCode.observe(this@RegisterFragment) {
                onCountryCodeChanged(it)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so no binding reference outlives the view; later reads of binding
        // would throw.
        _binding = null
        (QoeManager.getInstance() as NetworkQoeProvider?)?.navigationLogger?.let { navigationLogger ->
            navigationLogger.endNavigation(
                activity as NetflixActivity,
                AppView.registration
            )
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        Log.debug(TAG, AccountFoundDialogFragment.decryptString("") + paused)
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Each resume puts focus back on the email field and reapplies the transparent window
        // background.
        mEmailEditText?.requestFocus()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Installed here because the dialog exists by the time the fragment resumes.
        setupKeyListener()
        updateSubmitButtonState()
    }

    /**
     * Leaves the loading state and shows the form again, for example after a failed registration.
     */
    fun reset() {
        setLoading(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion means a null configuration value throws here rather than building
        // an empty form.
        viewModel.registrationConfig.observe(viewLifecycleOwner) {
            registrationConfig = it
            setupViews(it!!)
        }
        setWidthPercent(90, 840)
    }

    /**
     * Example: email filled, password filled, two required consents with only one true in
     * consentValues gives false. A required key with no map entry also counts as unchecked, since
     * null is not equal to true.
     */
    internal fun updateSubmitButtonState() {
        val hasEmail = !mEmailEditText?.text.isNullOrBlank()
        val hasPassword = !mPasswordEditText?.text.isNullOrBlank()
        val allRequiredConsentsChecked =
            requiredConsents.all { consentValues[it.consentFields.consentKey] == true }
        val isEnabled = hasEmail && hasPassword && allRequiredConsentsChecked
        binding.loginForm.loginActionBtn.isEnabled = isEnabled
    }

    private fun setupKeyListener() {
        // Handles Back while the dialog is shown. Both key-down and key-up are consumed, but only
        // ACTION_UP notifies the view model and dismisses, so one press acts once.
        dialog?.setOnKeyListener { dialogInterface, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    viewModel.handleRegisterBack()
                    dismiss()
                }
                true
            } else false
        }
    }

    private fun handleEvent(event: SdkAuthViewModel.Event) {
        // Only ShowError is handled; every other event type is ignored by this fragment.
        when (event) {
            is SdkAuthViewModel.Event.ShowError -> {
                // A null status is treated as the generic failure, so an error event is always
                // logged.
                val status = event.status ?: AppHolder.GENERIC_FAILURE
                // Known account and password statuses are mapped to StatusCode values and passed
                // to showStatusError; any other status only gets the analytics event below.
                if (AppHolder.ACCOUNT_NOT_FOUND.equals(status)) {
                    showStatusError(StatusCode.ACCOUNT_NOT_FOUND)
                } else if (AppHolder.INCORRECT_PASSWORD.equals(status)) {
                    showStatusError(StatusCode.INCORRECT_PASSWORD)
                } else if (AppHolder.PHONE_ACCOUNT_NOT_FOUND.equals(status)) {
                    showStatusError(StatusCode.PHONE_ACCOUNT_NOT_FOUND)
                }

                // The numeric value and name of the status code become the error details of the
                // SignedInFailedWithErrors event, tagged with password auth.
                val baseError = status.statusCode

                val errorDetails = ErrorDetails(
                    baseError.value.toString(),
                    baseError.name,
                    true,
                    null,
                    null
                )

                val failedWithErrors =
                    SignedInFailedWithErrors(errorDetails, AuthType.password)
                Logger.logEvent(failedWithErrors)
            }
            else -> {}
        }
    }

    private fun onCountryCodeChanged(phoneCode: PhoneCode?) {
        // A null code leaves the flag unchanged. Otherwise the id is matched case-insensitively
        // against the view model's country list, and the picker flag is set from the raw id
        // whether or not a country matched.
        phoneCode?.let { pc ->
            val countryCode = pc.id
            val country = viewModel.countries?.value?.firstOrNull {
                countryCode.equals(it.code, true)
            }
            val countryCodeStr = country?.code
            if (country != null && countryCodeStr != null) {
                val prefix = country.phoneCodePrefix ?: ""
                val name = country.name?.value ?: ""
                PhoneCode(countryCodeStr, prefix, name).formattedCountryCode
            }
            countryFlagPicker?.updateFlag(countryCode)
        }
    }

    /**
     * Validation runs password first, then email, each overwriting firstError. If both fail, both
     * inline errors show but focus goes to the email field, because its check runs last.
     */
    internal fun submit() {
        mEmailEditText?.error = null
        mPasswordEditText?.error = null

        // Get field values
        val emailAddress = mEmailEditText?.text.toString()
        val password = mPasswordEditText?.text.toString()

        var firstError: View? = null
        var hasError = false

        // Validate password
        if (!isValidPassword(password)) {
            showPasswordError(getString(R.string.label_password_inline_error_2))
            firstError = mPasswordEditText
            hasError = true
        }

        // Validate email
        if (!isValidEmail(emailAddress)) {
            showEmailError(getString(R.string.invalid_email_2))
            firstError = mEmailEditText
            hasError = true
        }

        // If validation failed, focus on first error and stop submission
        if (hasError) {
            Log.info(TAG, AccountFoundDialogFragment.decryptString(""))
            firstError?.requestFocus()
            return
        }
        // From here validation has passed: the keyboard closes and the form is swapped for the
        // progress view before the request.
        statusMessage?.setText(R.string.login_progress_signing_in)
        mPasswordEditText?.let { KeyboardExtensions.dismissKeyboard(it) }

        setLoading(true)
        // register is called only when a configuration with a flow key is present; without one
        // nothing is sent and the loading view stays until reset is called.
        registrationConfig?.let { config ->
            config.ngpSignupInit?.signupFlowState?.flowKey?.let { flowKey ->
                val loggingSession = Logger.startSession(
                    Navigate(
                        AppView.nextButton,
                        AppView.registration,
                        null,
                        null
                    )
                )

                Logger.endSession(loggingSession)
                viewModel.register(
                    flowKey,
                    NGPSignupRegistrationInputFields(
                        Optional.presentIfNotNull(emailAddress),
                        Optional.presentIfNotNull(password),
                        Optional.presentIfNotNull(
                            consentValues.map { (key, value) ->
                                AcquisitionConsentAcceptance(
                                    key,
                                    value
                                )
                            }
                        )
                    )

                )
                (QoeManager.getInstance() as NetworkQoeProvider?)?.navigationLogger?.let { navigationLogger ->
                    navigationLogger.endNavigation(
                        activity as NetflixActivity,
                        AppView.registration
                    )
                }
            }
        }
    }

    /**
     * The status group and spinner are shown exactly when the form is hidden, and the reverse, so
     * only one of them is visible at a time.
     */
    private fun setLoading(isLoading: Boolean) {
        statusGroup?.visibility = if (isLoading) View.VISIBLE else View.GONE
        loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
        dialogLayout?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Phone and account codes put the phone-not-found message on the email field, email format,
     * length and account codes put the email message there, and password codes put the message on
     * the password field, each moving focus to the field in error. Any other code is only logged.
     */
    private fun showStatusError(statusCode: StatusCode) {
        when (statusCode) {
            StatusCode.LOGIN_PHONE_NUMBER_ERROR_2,
            StatusCode.LOGIN_ACCOUNT_ERROR_3 -> {
                val errorMsg = getString(R.string.error_account_not_found_phone_inline)
                showEmailError(errorMsg)
                mEmailEditText?.requestFocus()
            }

            StatusCode.LOGIN_EMAIL_FORMAT_ERROR, StatusCode.LOGIN_EMAIL_LENGTH_ERROR, StatusCode.LOGIN_ACCOUNT_ERROR_2 -> {
                val errorMsg = getString(R.string.error_account_not_found_email_inline)
                showEmailError(errorMsg)
                mEmailEditText?.requestFocus()
            }

            StatusCode.LOGIN_PASSWORD_FORMAT_ERROR,
            StatusCode.LOGIN_PASSWORD_LENGTH_ERROR -> {
                val errorMsg = getString(R.string.error_incorrect_password_inline)
                showPasswordError(errorMsg)
                mPasswordEditText?.requestFocus()
            }

            else -> Log.debug(TAG, AccountFoundDialogFragment.decryptString("") + statusCode.name)
        }
    }

    /**
     * Besides the visible message and red background, a delegate makes accessibility services read
     * the error as the field's text, with the layout's current hint as the hint.
     */
    private fun showEmailError(errorMsg: String) {
        val hint = binding.loginForm.usernameTextInputLayout.hint?.toString() ?: ""
        mEmailInlineError?.text = errorMsg
        mEmailInlineError?.visibility = View.VISIBLE
        mEmailLayout?.setBackgroundResource(R.drawable.login_input_error_background)
        mEmailEditText?.accessibilityDelegate =
            LoginErrorAccessibilityDelegate(errorMsg, hint)
    }

    private fun showPasswordError(errorMsg: String) {
        // Unlike the email case, the accessibility hint here is a fixed string resource and not
        // the server-provided label.
        val hint = getString(R.string.login_password_label)
        mPasswordInlineError?.text = errorMsg
        mPasswordInlineError?.visibility = View.VISIBLE
        mPasswordLayout?.setBackgroundResource(R.drawable.login_input_error_background)
        mPasswordEditText?.accessibilityDelegate =
            LoginErrorAccessibilityDelegate(errorMsg, hint)
    }

    private fun updateEmailFocusState(hasFocus: Boolean) {
        mEmailLayout?.isSelected = hasFocus
    }

    /**
     * Reads focus from the field itself instead of the listener's argument; the effect is the
     * same, since the listener fires on this field.
     */
    private fun updatePasswordFocusState() {
        mPasswordLayout?.let {
            it.isSelected = mPasswordEditText?.hasFocus() == true
        }
    }

    private fun togglePasswordVisibility(view: View) {
        // Clearing the transformation method shows plain text, and a new
        // PasswordTransformationMethod masks it again. In both branches the cursor is placed at
        // the end and the button label switches to the opposite action.
        passwordVisible = if (!passwordVisible) {
            // Show password
            mPasswordEditText?.transformationMethod = null
            mPasswordEditText?.text?.length?.let {
                mPasswordEditText?.setSelection(it)
            }
            showPasswordButton?.text = getString(R.string.login_password_hide_label)
            true
        } else {
            // Hide password
            mPasswordEditText?.transformationMethod = PasswordTransformationMethod()
            mPasswordEditText?.text?.length?.let {
                mPasswordEditText?.setSelection(it)
            }
            showPasswordButton?.text = getString(R.string.login_password_show_label)
            false
        }
    }

    private fun openHelp(view: View) {
        val intent = Intent(AccountFoundDialogFragment.decryptString(""), accounthelpuri)
        if (activity != null && intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Same effect as the Back key in setupKeyListener: notify the view model, then dismiss.
     */
    private fun onBackClicked(view: View) {
        viewModel.handleRegisterBack()
        dismiss()
    }

    private fun onCountryPickerClicked(view: View) {
        activity?.let { activity ->
            if (activity.supportFragmentManager.findFragmentByTag(AccountFoundDialogFragment.decryptString("")) !is CountrySelectorTakeoverDialogFragment) {
                // The initial country is the view model's current code, or else the country of the
                // app locale; either may be null.
                val countryCode = viewModel.currentCountryCode.value?.id
                    ?: viewModel.getCurrentAppLocale(activity)?.country

                val dialog = CountrySelectorTakeoverDialogFragment.newInstance(countryCode)

                dialog.show(
                    activity.supportFragmentManager,
                    AccountFoundDialogFragment.decryptString("")
                )
            }
        }
    }

    /**
     * The cast relies on setupViews having stored the consent key as a String tag on every
     * checkbox.
     */
    private fun onConsentChanged(button: CompoundButton, isChecked: Boolean) {
        consentValues[button.tag as String] = isChecked
        updateSubmitButtonState()
    }

    /**
     * Set on an input field when an error is shown; the error text replaces the node's text, so a
     * screen reader announces the error instead of the typed value.
     */
    class LoginErrorAccessibilityDelegate(
        private val errorText: String,
        private val hintText: String
    ) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            v: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(v, info)
            info.text = errorText
            info.hintText = hintText
        }
    }

    companion object {
        val TAG: String = AccountFoundDialogFragment.decryptString("")
        private val accounthelpuri: Uri = Uri.parse(AccountFoundDialogFragment.decryptString(""))
        /**
         * Inclusive bounds: 6 and 60 characters pass, while 5 or 61 fail.
         */
        val validPasswordLengthRange = 6..60

        /**
         * Null or blank input fails before the pattern match; otherwise the whole string must
         * match the platform email address pattern.
         */
        internal fun isValidEmail(email: String?): Boolean {
            if (email.isNullOrBlank()) {
                return false
            }
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        /**
         * Blank input fails even if its length is in range; for example, six spaces are rejected
         * while "abcdef" is accepted.
         */
        internal fun isValidPassword(password: String?): Boolean {
            if (password.isNullOrBlank()) {
                return false
            }
            return password.length in validPasswordLengthRange
        }
    }
}
