/*
 * Runs the screen where a user creates or edits a game handle. onCreateView builds the view
 * binding by hand, gets an IdentityViewModel scoped to the activity and subscribes to its
 * LiveData. When the profile arrives, onProfileLoaded fills in the field, the titles and the text
 * watcher. Each edit goes through onHandleInputChanged, which checks length and the regex locally
 * and otherwise asks the view model about availability; the answer comes back as a uiEvent to
 * handleViewModelEvent. Saving calls setHandle, and its result reaches handleSetHandleResult,
 * which finishes the activity with RESULT_OK or shows a dialog and logs. The handlers share the
 * mutable fields creatingHandle, handleEdited, availabilityJob, userProfile and firstLoad.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.unit.dp
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.cl.ErrorReporter
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlin.NoWhenBranchMatchedException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fragment for creating or editing the user's game handle
 */
class IdentityFragment: NetflixFragment() {
    /**
     * newInstance returns a new fragment with no arguments; all setup happens in onCreateView.
     */
    companion object {
        const val TAG = ""
        fun newInstance(): IdentityFragment {
            return IdentityFragment()
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: IdentityFragmentBinding
    /**
     * Obtained through ViewModelProvider with the activity as owner, so it outlives this
     * fragment's view and is shared across configuration changes.
     */
    lateinit var viewModel: IdentityViewModel

    /**
     * The same logger instance is passed to errorReporter below.
     */
    internal val clickLogger: DefaultClLogger = DefaultClLogger()
    internal val errorReporter: ErrorReporter = ErrorReporter(clickLogger)
    lateinit var overlayManager: ComposeViewOverlayManager

    /**
     * The text watcher sets this to true after each change, and onHandleInputChanged sets it back
     * to false. onNetworkChange only rechecks the input while it is true.
     */
    var handleEdited = false
    /**
     * True when the profile has a null or empty fullHandle. It is passed to setHandle and
     * suggestHandle, and it chooses the AppView logged by the learn-more button.
     */
    var creatingHandle = false
    /**
     * Delayed coroutine that shows loadingView. It is cancelled on new input or when an
     * availability answer arrives, so the spinner only appears for checks slower than timeout.
     */
    var availabilityJob: Job? = null
    var userProfile: UserProfile? = null
    /**
     * True only when there is no saved instance state; while true, the profile's handle overwrites
     * the input field.
     */
    var firstLoad = true
    /**
     * One second of delay before the availability spinner is shown.
     */
    val timeout: Duration = 1.toDuration(DurationUnit.SECONDS)

    /**
     * Maps an availability status to UI by its enum ordinal: 0 shows available; 1, 3 and 4 show
     * not available; 5 shows invalid characters; 2, 6 and 7 use HIDE_ERROR. A null status cancels
     * the spinner job and changes nothing else.
     */
    private fun handleViewModelEvent(event: IdentityViewModel.Event) {
        when (event) {
            is IdentityViewModel.Event.HandleAvailabilityResult -> {
                // Cancelled first so the delayed spinner cannot appear after the answer is shown.
                availabilityJob?.cancel()
                val result = event.status
                if (result != null) {
                    // The branches depend on the declaration order of HandleRequestStatus, so
                    // reordering that enum changes this mapping.
                    when (result.status().ordinal) {
                        0 -> showHandleAvailable()
                        1, 3, 4 -> showHandleError(result, IdentityViewModel.HandleCheckError.NOT_AVAILABLE)
                        5 -> showHandleError(result, IdentityViewModel.HandleCheckError.INVALID_CHAR)
                        2, 6, 7 -> showHandleError(result, IdentityViewModel.HandleCheckError.HIDE_ERROR)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            is IdentityViewModel.Event.SetHandleResult -> {
                handleSetHandleResult(event.status)
            }
        }
    }

    /**
     * With a network, it sends the handle and puts the button into a loading state. Without one,
     * it builds a NetworkError result and passes it straight to handleSetHandleResult, so it
     * follows the same dialog path as a server reply.
     */
    private fun onSaveClick(v: View) {
        val isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity)
        if (isNetworkAvailable) {
            viewModel.setHandle(binding.handleInputField.text.toString(), creatingHandle)
            binding.handleCreationButton.isEnabled = false
            binding.loadingIndicator.visibility = View.VISIBLE
            // A scale of 0 squeezes the label to nothing so the progress bar shows in its place;
            // handleSetHandleResult sets it back to 1.0.
            binding.handleCreationButton.textScaleX = 0.0f
        } else {
            handleSetHandleResult(SetHandleRequest.Result(HandleRequestStatus.NetworkError, null, null))
        }
    }

    /**
     * The suggestion arrives later through the suggestedHandle LiveData and goes to
     * updateHandleText.
     */
    private fun onSuggestClick(v: View) {
        viewModel.suggestHandle(true, creatingHandle)
    }

    /** Finds a required child view, failing with the resource name of the missing view. */
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException(IdentityViewModelFactory.decrypt("") + root.resources.getResourceName(id))

    /**
     * The order matters: binding must exist before the observers touch it, and firstLoad is set
     * before fetchProfilesList so onProfileLoaded reads the right value.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.identity_fragment, container, false)
        val handleCreationButton = requireChildView<NetflixTextButton>(view, R.id.handle_creation_button)
        val handleDesc = requireChildView<NetflixTextView>(view, R.id.handle_desc)
        val handleEntryContainer = requireChildView<LinearLayout>(view, R.id.handle_entry_container)
        val handleHelperText = requireChildView<NetflixTextView>(view, R.id.handle_helper_text)
        // The result is not kept; the call throws if the view is absent from the layout.
        requireChildView<LinearLayout>(view, R.id.handle_helper_text_container)
        requireChildView<NetflixImageView>(view, R.id.handle_image)
        val handleInputField = requireChildView<TextInputEditText>(view, R.id.handle_input_field)
        val handleTextCounter = requireChildView<NetflixTextView>(view, R.id.handle_text_counter)
        val handleTextInputLayout = requireChildView<TextInputLayout>(view, R.id.handle_text_input_layout)
        val handleTitle = requireChildView<NetflixTextView>(view, R.id.handle_title)
        val handleToolbar = requireChildView<Toolbar>(view, R.id.handle_toolbar)
        val learnMoreButton = requireChildView<NetflixTextButton>(view, R.id.learn_more_button)
        val loadingIndicator = requireChildView<ProgressBar>(view, R.id.loading_indicator)
        // Optional view looked up without requireChildView, so it can be null and every use goes
        // through ?.
        val loadingView = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading_view)
        val suggestHandleButton = requireChildView<AppCompatImageButton>(view, R.id.suggest_handle_button)
        // Arguments are positional and must follow IdentityFragmentBinding's constructor order.
        // The cast requires the layout root to be a NestedScrollView.
        binding = IdentityFragmentBinding(
            view as NestedScrollView,
            handleCreationButton,
            handleDesc,
            handleEntryContainer,
            handleHelperText,
            handleInputField,
            handleTextCounter,
            handleTextInputLayout,
            handleTitle,
            handleToolbar,
            learnMoreButton,
            loadingIndicator,
            loadingView,
            suggestHandleButton
        )
        val activity = requireActivity()
        viewModel = ViewModelProvider(activity, IdentityViewModelFactory()).get(IdentityViewModel::class.java)
        overlayManager = ComposeViewOverlayManager(activity)
        viewModel.apply {
            // Becomes false after a restore, so the text saved in onSaveInstanceState is not
            // overwritten by the profile's handle.
            firstLoad = savedInstanceState == null
            // Every observer is bound to viewLifecycleOwner and is removed when the view is
            // destroyed.
            uiEvents.observe(viewLifecycleOwner) { event ->
                handleViewModelEvent(event)
            }
            profile.observe(viewLifecycleOwner) { profile ->
                onProfileLoaded(profile)
            }
            // Triggers the profile emission that reaches onProfileLoaded.
            fetchProfilesList()
            suggestedHandle.observe(viewLifecycleOwner) {
                // The !! throws if the view model posts a null suggestion.
                updateHandleText(it!!)
            }
            showSuggestHandleTooltip.observe(viewLifecycleOwner) {
                showSuggestHandleTooltip(it)
            }
        }
        binding.handleToolbar.setNavigationOnClickListener { v ->
            onBackClick(v)
        }
        binding.handleCreationButton.setOnClickListener { v ->
            onSaveClick(v)
        }
        // The counter limit and the too-long check in onHandleInputChanged both read
        // viewModel.maxLength.
        binding.handleTextInputLayout.setCounterMaxLength(viewModel.maxLength)
        binding.suggestHandleButton.apply {
            // Inside apply, this is the suggest button, which updateSuggestButton changes.
            viewModel.suggestHandleState.observe(viewLifecycleOwner) {
                updateSuggestButton(this, it)
            }
            setOnClickListener { v ->
                onSuggestClick(v)
            }
        }
        return binding.root
    }

    /**
     * Reruns validation on the current text, but only if it was edited since the last check.
     */
    fun onNetworkChange() {
        if(handleEdited){
            onHandleInputChanged(binding.handleInputField.text.toString())
        }
    }

    /**
     * Stores the current text in the view model before the state is saved, for use when the view
     * is rebuilt.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.updateEditTextFieldForStateRestore(binding.handleInputField.text.toString())
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns the field to its neutral look and keeps save disabled, so saving stays blocked until
     * a check reports the handle available or HIDE_ERROR.
     */
    fun resetInputStyle(){
        setHelperOrErrorText("", isErrorText = false)
        binding.handleHelperText.setTextColor(resources.getColor(R.color.primary_text_color, null))
        binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_text_background)
        binding.loadingView?.visibility = View.GONE
        binding.handleCreationButton.isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? NetflixActivity)?.endRenderNavigationLevelSession(RenderCompletionReason.Success)
    }

    /**
     * A null title falls back to the generic handle error title. Dismissing runs
     * onServiceDialogDismissed and then finishes the activity. The hard cast requires a
     * NetflixActivity host.
     */
    fun showErrorDialog(title: String?, message: String) {
        (activity as NetflixActivity)
            .displayServiceAgentDialog(
                title ?: getString(R.string.handle_error_dialog_title),
                message,
                Runnable { onServiceDialogDismissed(); activity?.finish() },
                false
            )
    }

    /**
     * One of the few paths that enable the save button; the others are the HIDE_ERROR case of
     * showHandleError and handleSetHandleResult.
     */
    fun showHandleAvailable() {
        val helperText = getString(R.string.handle_available_text)
        setHelperOrErrorText(helperText, isErrorText = false)
        binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_available_background)
        binding.handleHelperText.setTextColor(resources.getColor(R.color.handle_input_text_border_available, null))
        binding.loadingView?.visibility = View.GONE
        binding.handleCreationButton.isEnabled = true
    }

    /**
     * Empty suggestions are ignored. Once onProfileLoaded has attached its watcher, setText runs
     * it, so a suggestion is validated like typed input.
     */
    private fun updateHandleText(handleText: String) {
        if (handleText.isNotEmpty()) {
            binding.handleInputField.setText(handleText)
            updateHelperPadding(handleText.isEmpty(), binding.handleInputField.hasFocus())
        }
    }

    /**
     * Only true shows the tooltip; null and false do nothing. Any exception is reported as a
     * background identity error.
     */
    private fun showSuggestHandleTooltip(visible: Boolean?) {
        if (visible == true) {
            try {
                binding.suggestHandleButton.apply {
                    // The tooltip needs the button's position, which is only known after layout.
                    if (isLaidOut)
                        showSuggestTooltip(this)
                    else {
                        // Waits for the first layout pass so the tooltip can be anchored to the button
                        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // Removed on the first callback so the tooltip is shown once.
                                viewTreeObserver.removeOnGlobalLayoutListener(this)
                                showSuggestTooltip(this@apply)
                            }
                        })
                    }
                }
            } catch (e: Exception) {
                val message = IdentityViewModelFactory.decrypt("") + e.message
                errorReporter.reportError(
                    type = ErrorType.identity,
                    message = message,
                    status = AppHolder.unexpectedError,
                    isForeground = false
                )
            }
        }
    }

    /**
     * Delegates to the activity's back handling.
     */
    private fun onBackClick(v: View) {
        activity?.onBackPressed()
    }

    /**
     * ENABLED shows the button enabled and DISABLED shows it greyed out. Null or any other state
     * hides it.
     */
    private fun updateSuggestButton(button: AppCompatImageButton, state: IdentityViewModel.SuggestHandleState?) {
        when (state) {
            IdentityViewModel.SuggestHandleState.ENABLED -> {
                button.isEnabled = true
                button.visibility = View.VISIBLE
            }
            IdentityViewModel.SuggestHandleState.DISABLED -> {
                button.isEnabled = false
                button.visibility = View.VISIBLE
            }
            else -> {
                button.isEnabled = false
                button.visibility = View.GONE
            }
        }
    }

    /**
     * Shows a light-themed tooltip above the anchor with no padding or tip margin. Visibility
     * changes are reported to onTooltipDismissed.
     */
    fun showSuggestTooltip(anchorView: View) {
        val position = HawkinsTooltip.Position.Top
        val tooltipStyle = HawkinsTooltip.Style(
            theme = Theme.Light,
            cornerRadius = 4.dp,
            contentHorizontalPadding = 0.dp,
            contentVerticalPadding = 0.dp,
            position = position,
            tipMargin = 0.dp
        )
        overlayManager.showTooltip(
            anchorView = anchorView,
            style = tooltipStyle,
            onTooltipVisibilityChange = ::onTooltipDismissed,
            content = { dismissListener -> IdentityTooltipLambda.invoke(this, dismissListener) }
        )
    }

    /**
     * The flag is ignored: any visibility change marks the tooltip as shown in the view model.
     */
    private fun onTooltipDismissed(dismissed: Boolean) {
        viewModel.suggestHandleTooltipShown()
    }


    /**
     * The save button, indicator and label scale are restored before the null check, so they reset
     * even when there is no result. Ordinal 0 finishes the activity with RESULT_OK. Ordinal 2
     * shows the no-network dialog, ordinals 6 and 7 show the login-failure dialog, and both report
     * an error. Every other ordinal shows the server's alert and logs ErrorOccurred.
     */
    fun handleSetHandleResult(status: SetHandleRequest.Result?) {
        binding.handleCreationButton.isEnabled = true
        binding.loadingIndicator.visibility = View.GONE
        binding.handleCreationButton.textScaleX = 1.0f
        if (status == null) return
        when(status.status().ordinal){
            0 ->{
                val intent = Intent()
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
            2 ->{
                val title = getString(R.string.error_no_network_title)
                val message = getString(R.string.error_no_network_message)
                showErrorDialog(title, message)
                errorReporter.reportError(ErrorType.network, IdentityViewModelFactory.decrypt(""), AppHolder.networkError, true)
            }
            6, 7 -> {
                val title = getString(R.string.error_login_failure_unknown_title)
                val message = getString(R.string.error_login_failure_unknown_message)
                showErrorDialog(title, message)
                errorReporter.reportError(ErrorType.network, IdentityViewModelFactory.decrypt(""), AppHolder.loginError, true)
            }
            else -> {
                showAlertDialog(status.alertFields())
                // Falls back to "-1" when there are no alert fields or no code; for example, a
                // null alertFields logs ErrorDetails with "-1" as both code values.
                val errorCode = status.alertFields()?.code ?: (-1).toString()
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        null,
                        ErrorType.network,
                        ErrorDetails(errorCode, errorCode, true, null, arrayOf(IdentityViewModelFactory.decrypt(""))),
                        NetflixPlatformProvider.gamePlaySessionId
                    )
                )
            }
        }
    }

    /**
     * Does nothing unless the host is a NetflixActivity. Title, message and button label each fall
     * back to a string resource when the server field is missing.
     */
    fun showAlertDialog(fields: AlertFields?) {
        if(activity is NetflixActivity) {
            val title = fields?.title?.stringFields()?.text ?:
            getString(R.string.handle_error_dialog_title)
            var message = fields?.message?.stringFields()?.text ?:
            getString(R.string.handle_error_dialog_message_generic)
            // Codes -200, -201 and -202 add an error-code line to the message; any other code adds
            // nothing. toInt throws NumberFormatException for a non-numeric code.
            val messageSuffix = when (fields?.code?.toInt()) {
                -200 -> StatusCode.HANDLE_ALERT_200
                -201 -> StatusCode.HANDLE_ALERT_201
                -202 -> StatusCode.HANDLE_ALERT_202
                else -> null
            }?.let { statusCode ->
                val displayStatusCode =
                    if (!DeviceUtil.isTablet(requireActivity())) {
                        // On phones, the code's value and name are joined and closed with ']';
                        // tablets use StatusCode's own toString.
                        IdentityViewModelFactory.decrypt("") + statusCode.value +
                                IdentityViewModelFactory.decrypt("") + statusCode.name + ']'
                    } else {
                        statusCode.toString()
                    }
                // For example, code "-201" appends a line separator followed by the error_code
                // string filled with the HANDLE_ALERT_201 text.
                StringUtils2.lineSeparator + getString(R.string.error_code, displayStatusCode)
            }
            val positiveText = fields?.action?.label()?.stringFields()?.text ?: getString(R.string.label_ok)

            if(messageSuffix != null)
                message += messageSuffix
            (activity as NetflixActivity)
                .displayServiceAgentDialog(
                    title,
                    message,
                    positiveText,
                    Runnable { onAlertDismissed(); activity?.finish() },
                    false
                )
        }
    }

    /**
     * A null profile skips the handle and title setup. It still sets the description with an empty
     * name and attaches the watcher, the focus listener and the learn-more listener.
     */
    private fun onProfileLoaded(profile: UserProfile?) {
        userProfile = profile
        profile?.let {
            // The later branches, the save label and the title all depend on whether a handle
            // already exists.
            creatingHandle = it.fullHandle.isNullOrEmpty()
            // Runs only when there is no saved state. An existing handle enables the suggest
            // button; with no handle, a suggestion is requested automatically.
            if (firstLoad) {
                // On the first profile emission no watcher is attached yet, so this fill does not
                // start an availability check.
                binding.handleInputField.setText(it.fullHandle)
                updateHelperPadding(it.fullHandle.isNullOrEmpty(), false)
                if (!it.fullHandle.isNullOrEmpty()) {
                    viewModel.enableSuggestHandle()
                } else {
                    viewModel.suggestHandle(false, true)
                }
            }
            binding.handleCreationButton.text = if(!it.fullHandle.isNullOrEmpty())
                getText(R.string.manage_handle_save_button)
            else
                getText(R.string.handle_creation_button_text)
            val titleContent = if (!it.fullHandle.isNullOrEmpty())
                getText(R.string.manage_game_handle_title)
            else
                getText(R.string.create_game_handle_title)
            binding.handleToolbar.contentDescription = titleContent
            binding.handleTitle.text = titleContent
        }
        val descRes = if(!userProfile?.fullHandle.isNullOrEmpty())
            R.string.handle_management_description_text
        else
            R.string.handle_creation_description_text
        // The profile name is put into the HTML string resource, with an empty string when there
        // is no name.
        val descHTML = Html.fromHtml(getString(descRes, userProfile?.profileName ?: ""), Html.FROM_HTML_MODE_LEGACY)
        binding.handleDesc.text = descHTML
        binding.handleInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Validation runs first and clears handleEdited, then the flag is set, so it stays
            // true after every edit.
            override fun afterTextChanged(s: Editable?) {
                onHandleInputChanged(s.toString())
                handleEdited = true
            }
        })
        setFocusListener()
        setLearnMoreListener(userProfile?.avatarUrl, userProfile?.profileName)
    }

    /**
     * The avatar URL and name are captured when the listener is set, not when it is clicked.
     */
    fun setLearnMoreListener(avatarUrl: String?, profileName: String?) {
        binding.learnMoreButton.setOnClickListener{ v ->
            onLearnMoreClick(avatarUrl, profileName, v)
        }
    }

    /**
     * Logs a Selected event whose view depends on creatingHandle, then shows the interstitial
     * dialog if the fragment is still attached.
     */
    private fun onLearnMoreClick(avatarUrl: String?, profileName: String?, v: View) {
        val clientEventData = Selected(
            AppView.learnMoreButton,
            if (creatingHandle) AppView.createPublicHandle else AppView.editPublicHandle,
            CommandValue.LearnMoreCommand,
            null
        )
        Logger.logEvent(clientEventData)
        val f = activity
        f?.let {
            InterstitialDialogFragment.newInstance(avatarUrl, profileName).apply {
                show(it.supportFragmentManager, IdentityViewModelFactory.decrypt(""))
            }
        }
    }

    fun setFocusListener() {
        binding.handleInputField.setOnFocusChangeListener{ v, hasFocus ->
            onHandleFocusChanged(v, hasFocus)
        }
    }

    private fun onHandleFocusChanged(v: View, hasFocus: Boolean){
        updateHelperPadding(binding.handleInputField.text?.isEmpty() == true, hasFocus)
    }


    /**
     * All sizes are in dp converted to pixels with the system display metrics. Empty and unfocused
     * gives 2 dp top and 8 dp bottom; any other state gives 8 dp top and 2 dp bottom. Both sides
     * are always 16 dp. At density 2.0, 16 dp becomes 32 px.
     */
    fun updateHelperPadding(isTextEmpty: Boolean, hasFocus: Boolean) {
        if (isTextEmpty && !hasFocus) {
            binding.handleTextInputLayout.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt()
            )
        } else {
            binding.handleTextInputLayout.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
            )
        }
    }

    /**
     * Updates the counter, cancels any pending suggestion or availability check, then picks a
     * branch by length. Length 0 resets the field. Lengths below minLength are too short, lengths
     * above maxLength are too long, and anything else goes to the regex and availability checks.
     * For example, if minLength were 3, "ab" would take the too-short branch.
     */
    fun onHandleInputChanged(input: String) {
        binding.handleTextCounter.text = getString(R.string.handle_character_counter, input.length.toString())
        viewModel.cancelSuggestHandleJob()
        viewModel.cancelHandleAvailabilityCheck()
        when(input.length) {
            0 -> {
                viewModel.cancelHandleAvailabilityCheck()
                resetInputStyle()
            }
            in (1 until viewModel.minLength) -> {
                // This branch returns early, so it clears handleEdited itself instead of at the
                // end. Each local validation error is wrapped in a start and end CL session.
                viewModel.startValidateInputCLSession()
                val status = HandleRequestStatus.ValidationError
                val alertFields: AlertFields? =
                    viewModel.createAlertFieldsWithErrorCodeForCL(
                        (-200).toString()
                    )
                val result = CheckHandleAvailabilityRequest.Result(status, alertFields)
                showHandleError(result, IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT)
                viewModel.endValidateInputCLSession(result)
                handleEdited = false
                return
            }
            in (viewModel.maxLength + 1 ..Int.MAX_VALUE) -> {
                // Any length from maxLength + 1 up to Int.MAX_VALUE lands here.
                val status = HandleRequestStatus.ValidationError
                val alertFields: AlertFields? =
                    viewModel.createAlertFieldsWithErrorCodeForCL(
                        (-200).toString()
                    )
                val result = CheckHandleAvailabilityRequest.Result(status, alertFields)
                viewModel.startValidateInputCLSession()
                showHandleError(result, IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED)
                viewModel.endValidateInputCLSession(result)
            }
            else -> {
                // If the handle has invalid characters, produce the matching error
                if(!viewModel.regex.matches(input)) {
                    // The local error result uses code -200, the same code the other local length
                    // checks use.
                    val status = HandleRequestStatus.ValidationError
                    val alertFields: AlertFields? =
                        viewModel.createAlertFieldsWithErrorCodeForCL(
                            (-200).toString()
                        )
                    val result = CheckHandleAvailabilityRequest.Result(status, alertFields)
                    viewModel.startValidateInputCLSession()
                    showHandleError(result, IdentityViewModel.HandleCheckError.INVALID_CHAR)
                    viewModel.endValidateInputCLSession(result)
                } else if (userProfile?.fullHandle?.equals(input, ignoreCase = true) == true) {
                    // The current handle is always available to its owner
                    showHandleAvailable()
                } else {
                    // Otherwise ask the service whether the handle is available
                    availabilityJob?.cancel()
                    // Disables save while the availability answer is pending.
                    resetInputStyle()
                    // Launched in the view lifecycle scope, so it is cancelled when the view is
                    // destroyed.
                    availabilityJob = viewLifecycleOwner.lifecycleScope.launch {
                        delay(timeout)
                        binding.loadingView?.visibility = View.VISIBLE
                    }
                    // The answer comes back as a HandleAvailabilityResult event to
                    // handleViewModelEvent.
                    viewModel.checkHandleAvailability(input)
                }
            }
        }
        handleEdited = false
    }

    /**
     * A server message takes priority over local text. NOT_AVAILABLE and any reason not listed
     * fall to the generic not-available string. HIDE_ERROR sets an empty message and enables save
     * without error styling.
     */
    fun showHandleError(status: CheckHandleAvailabilityRequest.Result, reason: IdentityViewModel.HandleCheckError) {
        val errorMessage = status.alertFields()?.message?.stringFields()?.text ?:
        when (reason) {
            IdentityViewModel.HandleCheckError.INVALID_CHAR -> getString(R.string.handle_error_invalid_character)
            IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT -> getString(R.string.handle_error_dialog_message_short, viewModel.minLength)
            IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED -> getString(R.string.handle_error_dialog_message_long, viewModel.maxLength)
            IdentityViewModel.HandleCheckError.HIDE_ERROR -> ""
            else -> getString(R.string.handle_error_not_available)
        }
        setHelperOrErrorText(errorMessage, isErrorText = true)
        if(reason != IdentityViewModel.HandleCheckError.HIDE_ERROR) {
            binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_error_background)
            binding.handleHelperText.setTextColor(resources.getColor(R.color.handle_input_text_border_error, null))
            binding.handleCreationButton.isEnabled = false
        } else {
            binding.handleCreationButton.isEnabled = true
        }
        // Every branch hides the spinner, whatever the reason.
        binding.loadingView?.visibility = View.GONE
    }

    /**
     * The plain text view always gets the text. The TextInputLayout shows it either as helper text
     * or as error text and clears the other, so both are never shown at once.
     */
    fun setHelperOrErrorText(text: CharSequence?, isErrorText: Boolean) {
        binding.handleHelperText.text = text
        if(isErrorText) {
            binding.handleTextInputLayout.setHelperText(null)
            binding.handleTextInputLayout.error = text
        } else {
            binding.handleTextInputLayout.setHelperText(text)
            binding.handleTextInputLayout.error = null
        }
    }

    /**
     * Called from the error dialog callback just before the activity finishes.
     */
    fun onServiceDialogDismissed() {
    }

    /**
     * Called from the alert dialog callback just before the activity finishes.
     */
    fun onAlertDismissed() {
    }
}
