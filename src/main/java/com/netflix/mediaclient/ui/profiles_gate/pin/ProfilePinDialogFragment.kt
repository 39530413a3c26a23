/*
 * Shows a dialog that asks for a profile PIN and passes it to a shared view model to select that
 * profile. onCreateView checks that each required view exists, builds the binding, reads the
 * profile id from the arguments set by newInstance, and wires up the forgot link, the Done key and
 * a text watcher. Pressing Done with at least four characters disables and hides the input, shows
 * the spinner and sends the PIN. Other code then calls handlePinError or showProgress(false) to
 * give the input back. Dismissing the dialog hides the keyboard and cancels the pending selection.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.cl.ErrorReporter
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinDialogBinding

class ProfilePinDialogFragment : AppCompatDialogFragment() {

    /**
     * Set only once all five child views have been found, and cleared in onDestroyView.
     */
    private var binding: PinDialogBinding? = null
    /**
     * Taken from the activity's ViewModelProvider, so it is scoped to the activity and not to this
     * dialog.
     */
    private var viewModel: ProfilePinViewModel? = null

    private var pinInput: EditText? = null
    private var progressSpinner: ProgressBar? = null
    private var pinErrorIcon: ImageView? = null
    private var pinMessage: NetflixTextView? = null

    /**
     * Stays null if the arguments were not set through newInstance.
     */
    private var profileId: String? = null

    private val errorLogger = ErrorReporter(DefaultClLogger())

    /**
     * True from submit until showProgress(false) is called; while it is set, the Done handler
     * ignores the key.
     */
    private var isProgressShowing = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.pin_dialog, container, false)
        // Always holds the id currently being looked up, so the exception after the nested checks
        // names the first view that is missing.
        var missingId = R.id.dialog_pin_progress_spinner
        val dialogPinProgressSpinner = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
        if (dialogPinProgressSpinner != null) {
            missingId = R.id.pin_forgot
            val pinForgot = ViewBindings.findChildViewById<NetflixTextView>(view, missingId)
            if (pinForgot != null) {
                missingId = R.id.pin_ic_input_error
                val pinIcInputError = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (pinIcInputError != null) {
                    missingId = R.id.pin_input
                    val pinInputView = ViewBindings.findChildViewById<EditText>(view, missingId)
                    if (pinInputView != null) {
                        missingId = R.id.pin_message
                        val pinMessageView = ViewBindings.findChildViewById<NetflixTextView>(view, missingId)
                        if (pinMessageView != null) {
                            binding = PinDialogBinding(
                                view as ConstraintLayout,
                                dialogPinProgressSpinner,
                                pinForgot,
                                pinIcInputError,
                                pinInputView,
                                pinMessageView
                            )

                            profileId = arguments?.getString(ARG_KEY)

                            // With no attached activity, viewModel stays null, and both submitting
                            // and cancelling do nothing.
                            activity?.apply {
                                viewModel = ViewModelProvider(this, ProfilePinViewModelFactory())
                                    .get(ProfilePinViewModel::class.java)
                            }

                            pinInput = binding?.pinInput
                            progressSpinner = binding?.dialogPinProgressSpinner
                            pinErrorIcon = binding?.pinIcInputError
                            pinMessage = binding?.pinMessage

                            binding?.pinForgot?.setOnClickListener {
                                openPinHelp()
                            }
                            pinInput?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                                    // A null view or text gives an empty string, which then fails
                                    // the length check.
                                    val pin = v?.text?.toString().orEmpty()
                                    // Returning false leaves other actions and short input to the
                                    // system: "123" (length 3) is not sent, while "1234" is.
                                    if (actionId != EditorInfo.IME_ACTION_DONE || isProgressShowing ||
                                        !longEnoughToManuallySubmit(pin.length)
                                    ) {
                                        return false
                                    }
                                    // Disabled while the request runs; handlePinError enables it
                                    // again.
                                    pinInput?.isEnabled = false
                                    showProgress(true)
                                    processUserInputPin(pin)
                                    return true
                                }
                            })
                            pinInput?.addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(s: Editable?) {
                                    // Any edit hides the error icon shown by handlePinError.
                                    showErrorIcon(false)
                                }

                                override fun beforeTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                }
                            })

                            // Focus is requested here so the keyboard opens without a tap.
                            showKeyboard()
                            return binding?.rootView
                        }
                    }
                }
            }
        }
        // The layout lacks one of the views the binding needs
        throw NullPointerException("" + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Resets the input for another try, shows the error text and icon, and reports the status
     * message, or an empty string if it is null, as an identity error.
     */
    fun handlePinError(status: Status) {
        // The text is cleared before the icon is made visible, so the watcher's hide runs first
        // and does not undo the icon.
        pinInput?.text?.clear()
        pinInput?.isEnabled = true
        pinMessage?.setText(R.string.label_pin_error)
        pinErrorIcon?.visibility = View.VISIBLE
        // Also resets isProgressShowing, so Done can submit again.
        showProgress(false)
        showKeyboard()
        errorLogger.reportError(
            ErrorType.identity,
            status.message.orEmpty(), status, true
        )
    }

    /**
     * HIDE_IMPLICIT_ONLY hides the keyboard only if it was not opened explicitly; the one opened
     * by showSoftKeyboard is implicit.
     */
    override fun onDismiss(dialog: DialogInterface) {
        pinInput?.let {
            val imm = activity?.getSystemService(InputMethodManager::class.java)  // by type: the service's name is hidden
            imm?.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
        viewModel?.cancelPinSelection()
        super.onDismiss(dialog)
    }

    private fun openPinHelp() {
        // The profile id is appended directly after the prefix; a null id becomes the text "null".
        val uri = Uri.parse(NETFLIX_PIN_HELP_SCHEME + profileId)
        val intent = Intent("", uri)
        activity?.let {
            // Starts the activity only if an installed app can handle the intent, which avoids
            // ActivityNotFoundException.
            if (intent.resolveActivity(it.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    private fun longEnoughToManuallySubmit(length: Int): Boolean {
        return length >= 4
    }

    private fun processUserInputPin(pin: String) {
        // Without a profile id or a view model, nothing is sent.
        profileId?.let { viewModel?.selectProfile(it, pin) }
    }

    private fun showErrorIcon(show: Boolean) {
        pinErrorIcon?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Public so other code can end the loading state; INVISIBLE rather than GONE keeps the input's
     * space in the layout while the spinner is showing.
     */
    fun showProgress(showProgress: Boolean) {
        isProgressShowing = showProgress
        progressSpinner?.visibility = if (showProgress) View.VISIBLE else View.GONE
        pinInput?.visibility = if (showProgress) View.INVISIBLE else View.VISIBLE
    }

    /**
     * If the input already has focus, the keyboard opens at once; otherwise a listener is set
     * before focus is requested.
     */
    private fun showKeyboard() {
        pinInput?.let { input ->
            if (input.isFocused) {
                input.showSoftKeyboard()
            } else {
                // The listener stays in place, so every later focus gain also opens the keyboard
                // after the delay; hasFocus is taken at the moment of the change and not checked
                // again after the wait.
                input.setOnFocusChangeListener { _, hasFocus ->
                    input.postDelayed({
                        if (hasFocus) {
                            input.showSoftKeyboard()
                        }
                    }, OPEN_SOFT_KEYBOARD_DELAY)
                }
                input.requestFocus()
            }
        }
    }

    /**
     * Does nothing while the fragment has no activity.
     */
    private fun EditText.showSoftKeyboard() {
        val inputMngr = activity?.getSystemService(InputMethodManager::class.java)  // by type: the service's name is hidden
        inputMngr?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        const val TAG = ""
        private const val ARG_KEY = ""
        private const val NETFLIX_PIN_HELP_SCHEME = ""
        /**
         * Milliseconds to wait after gaining focus before asking for the keyboard.
         */
        private const val OPEN_SOFT_KEYBOARD_DELAY = 100L

        /** Decoder of this screen's hidden strings; it returns its input. */
        @JvmStatic
        fun pW(input: String): String = input

        /**
         * Stores the profile id under ARG_KEY, which onCreateView reads back.
         */
        fun newInstance(profileId: String): ProfilePinDialogFragment {
            val args = Bundle()
            args.putString(ARG_KEY, profileId)
            val fragment = ProfilePinDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
