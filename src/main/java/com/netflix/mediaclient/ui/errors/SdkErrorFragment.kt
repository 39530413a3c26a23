/*
 * Shows a full-screen error for a failed status: the attached context supplies a Listener, the
 * view is bound by hand, and onViewCreated turns the arguments into a status. It then picks one
 * shared Props entry for that status and fills the title, the message, an error-code line and up
 * to two buttons. Callers create the fragment through newInstance, which stores the code, a flag
 * and the message under the companion keys that onViewCreated reads back; a missing code falls
 * back to SdkErrorActivity's last stored value. Button taps call back into the Listener through
 * each Props.Action, and showing the screen logs an ErrorOccurred event and closes the activity's
 * render session.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorHandler
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.SdkErrorFragmentBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

class SdkErrorFragment : Fragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated; touching it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SdkErrorFragmentBinding
    /**
     * Assigned in onAttach; every button click calls into it.
     */
    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attached context must implement Listener, so a wrong host fails here with
        // IllegalStateException instead of later, on a button tap.
        listener = context as? Listener ?: throw IllegalStateException("$context${decodeString("")}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // root itself.
        val view = inflater.inflate(R.layout.sdk_error_fragment, container, false)

        // Reports a required child view that is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException(decodeString("") + view.resources.getResourceName(id))

        // The guideline is not kept in the binding; the lookup only makes a missing guideline fail
        // early with the same NullPointerException as the other views.
        ViewBindings.findChildViewById<Guideline>(view, R.id.centerGuideline)
            ?: missingView(R.id.centerGuideline)
        val messageTextView = ViewBindings.findChildViewById<TextView>(view, R.id.messageTextView)
            ?: missingView(R.id.messageTextView)
        val primaryActionButton = ViewBindings.findChildViewById<NetflixTextButton>(view, R.id.primaryActionButton)
            ?: missingView(R.id.primaryActionButton)
        // The cast assumes the layout root is a ConstraintLayout; any other root throws
        // ClassCastException.
        val root = view as ConstraintLayout
        val secondaryActionButton = ViewBindings.findChildViewById<NetflixTextButton>(view, R.id.secondaryActionButton)
            ?: missingView(R.id.secondaryActionButton)
        val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
            ?: missingView(R.id.titleTextView)
        binding = SdkErrorFragmentBinding(root, messageTextView, primaryActionButton, secondaryActionButton, titleTextView)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lastErrorCodeValue = SdkErrorActivity.getLastErrorCodeValue(view.context)
        // Throws IllegalStateException if the fragment was created without arguments, as happens
        // when newInstance is bypassed.
        val bundle = requireArguments()
        // A code stored by newInstance wins; without one, the value SdkErrorActivity last stored
        // is used.
        val statusCodeValue = bundle.getInt(statusCodeKey, lastErrorCodeValue)

        val statusCode = StatusCode.fromValue(statusCodeValue)
        // An unknown integer yields null and falls back to AppHolder.unknownStatus, which drops
        // the stored flag and message; a known code is rebuilt as a DetailedStatusException
        // carrying both.
        val status = if (statusCode == null) {
            AppHolder.unknownStatus
        } else {
            DetailedStatusException(statusCode).apply {
                retryable = bundle.getBoolean(statusFlagKey, false)
                message = bundle.getString(messageKey)
            }
        }

        // Checks run in order, so the four listed codes win over isNetworkError: -402, for
        // example, gets noNetworkFallbackProps, whose OK button calls onFinish, while other
        // network errors get noNetworkProps, whose button kills the app.
        val errorProps = when (status.status.value) {
            -401, -420, -403, -402 -> { noNetworkFallbackProps }
            else -> when {
                status.isNetworkError() -> { noNetworkProps }
                // Codes from -90 down to -119 inclusive choose between two restart screens: -100
                // during a cooldown that CryptoErrorHandler reports for that status shows the
                // device-restart screen, otherwise the game-restart screen.
                status.status.value <= -90 && status.status.value >= -119 -> {
                    if (CryptoErrorHandler.isInCooldown(context, status.status)) {
                        deviceRestartProps
                    } else {
                        gameRestartProps
                    }
                }
                else -> when (status.status) {
                    StatusCode.SDK_STALE_MANIFEST -> { gameUpdateProps }
                    StatusCode.SDK_INIT_FAILED -> { sdkInitFailedProps }
                    StatusCode.SDK_MAX_LOGIN_TOKENS_REACHED,
                    StatusCode.SDK_MAX_DEVICE_TOKENS_REACHED -> { tokensExceededProps }
                    StatusCode.SDK_GAME_NO_LONGER_AVAILABLE -> { gameNoLongerAvailableProps }
                    // Reached only when isNetworkError returned false for this code; any code not
                    // listed gets the generic login-failure screen, which shows the status's own
                    // message in place of the resource text when the status is detailed.
                    StatusCode.SDK_NO_NETWORK -> { noNetworkProps }
                    else -> loginFailureUnknownProps.copy(showStatusMessage = status.isDetailed)
                }
            }
        }

        binding.titleTextView.setText(errorProps.titleResId)
        binding.messageTextView.text = StringBuilder().apply {
            // Only the generic fallback copy sets showStatusMessage, so every other screen shows
            // its resource message.
            val msg = if (errorProps.showStatusMessage) {
                status.message
            } else {
                getString(errorProps.messageResId)
            }

            append(msg)
            append(StringUtils2.lineSeparator)
            // Tablets show the status's toString(); other devices build the text from the numeric
            // value followed by the enum name and a closing bracket.
            val statusCodeText = if (DeviceUtil.tabletFlag) {
                status.status.toString()
            } else {
                "${decodeString("")}${status.status.value}${decodeString("")}${status.status.name}]"
            }
            // The code text fills the R.string.error_code format and sits on the line after the
            // message.
            append(getString(R.string.error_code, statusCodeText))
        }.toString()
        binding.primaryActionButton.setText(errorProps.primaryAction.labelResId)
        // The action lambda runs with listener as its receiver, so the chosen Props entry decides
        // which Listener method the tap calls.
        binding.primaryActionButton.setOnClickListener {
            errorProps.primaryAction.action.invoke(listener)
        }
        // Screens without a secondary action hide the second button; only tokensExceededProps
        // defines one.
        if (errorProps.secondaryAction == null) {
            binding.secondaryActionButton.isVisible = false
        } else {
            binding.secondaryActionButton.isVisible = true
            binding.secondaryActionButton.setText(errorProps.secondaryAction.labelResId)
            binding.secondaryActionButton.setOnClickListener {
                errorProps.secondaryAction.action.invoke(listener)
            }
        }

        // Runs on every onViewCreated, so a recreated view logs the error again; errorType comes
        // from the chosen Props, and the details carry the message and the code as a string.
        Logger.logEvent(
            ErrorOccurred(
                null,
                null,
                errorProps.errorType,
                ErrorDetails(status.message, status.status.value.toString(), true, null, null),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        (activity as? NetflixActivity)?.endRenderNavigationLevelSession(RenderCompletionReason.Success)
    }

    /**
     * Describes one error screen: string resources for the title and message, the button actions,
     * and the ErrorType sent with the logged event.
     */
    data class Props(
        val titleResId: Int,
        val messageResId: Int,
        val primaryAction: Action,
        val secondaryAction: Action? = null,
        val showStatusMessage: Boolean = false,
        val errorType: ErrorType
    ) {
        /**
         * Pairs a button label with a Listener extension lambda; the lambda lives in shared
         * companion state, so it may act only through the receiver it is given.
         */
        data class Action(val labelResId: Int, val action: Listener.() -> Unit)
    }

    /**
     * Callbacks the host implements; every Props.Action in the companion calls one of these, and
     * the String arguments come from decodeString.
     */
    interface Listener {
        fun onRetry()
        fun onKillApp(reason: String)

        fun onFinish()
        fun onLogout()
        fun onGoPlayStoreAndRetry()
        fun onFindMoreNetflixGames(reason: String)
    }

    companion object {
        /**
         * Filled on the first decodeString call and reused afterwards; because it is public and
         * mutable, replacing it changes every later result.
         */
        @JvmField
        var keyTable: CharArray? = null

        const val TAG = ""

        // The extras' keys (also SdkErrorActivity's and SdkUiImpl's) are hidden strings; a blank
        // key falls back to its value's type name so that the three don't overwrite one another.
        internal val statusCodeKey = decodeString("").ifEmpty { StatusCode::class.java.name }
        internal val statusFlagKey = decodeString("").ifEmpty { Boolean::class.javaObjectType.name }
        internal val messageKey = decodeString("").ifEmpty { String::class.java.name }

        /**
         * Each screen's Props is built on first access and then shared by every fragment instance.
         */
        private val gameUpdateProps: Props by lazy {
            Props(
                titleResId = R.string.error_game_update_title,
                messageResId = R.string.error_game_update_message,
                primaryAction = Props.Action(R.string.error_game_update_cta) { onGoPlayStoreAndRetry() },
                errorType = ErrorType.appStore
            )
        }

        /**
         * The device- and game-restart screens share the OK label, the kill action and the drm
         * type; only their texts differ.
         */
        private val deviceRestartProps: Props by lazy {
            Props(
                titleResId = R.string.error_device_restart_recommended_title,
                messageResId = R.string.error_device_restart_recommended_message,
                primaryAction = Props.Action(R.string.label_ok) { onKillApp(decodeString("")) },
                errorType = ErrorType.drm
            )
        }

        private val gameRestartProps: Props by lazy {
            Props(
                titleResId = R.string.error_game_restart_recommended_title,
                messageResId = R.string.error_game_restart_recommended_message,
                primaryAction = Props.Action(R.string.label_ok) { onKillApp(decodeString("")) },
                errorType = ErrorType.drm
            )
        }

        private val gameNoLongerAvailableProps: Props by lazy {
            Props(
                titleResId = R.string.error_game_no_longer_available,
                messageResId = R.string.error_game_no_longer_available_description,
                primaryAction = Props.Action(R.string.error_cta_find_more_games_on_netflix) { onFindMoreNetflixGames(decodeString("")) },
                errorType = ErrorType.config
            )
        }

        private val noNetworkProps: Props by lazy {
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(R.string.label_ok) { onKillApp(decodeString("")) },
                errorType = ErrorType.network
            )
        }
        /**
         * Uses the same texts as noNetworkProps, but its button finishes instead of killing the
         * app.
         */
        private val noNetworkFallbackProps: Props by lazy {
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(R.string.label_ok) { onFinish() },
                errorType = ErrorType.network
            )
        }

        /**
         * The only screen with two buttons: try again, or log out.
         */
        private val tokensExceededProps: Props by lazy {
            Props(
                titleResId = R.string.error_tokens_exceeded_title,
                messageResId = R.string.error_tokens_exceeded_message,
                primaryAction = Props.Action(R.string.error_try_again) { onRetry() },
                secondaryAction = Props.Action(R.string.error_log_out) { onLogout() },
                errorType = ErrorType.identity
            )
        }

        private val sdkInitFailedProps: Props by lazy {
            Props(
                titleResId = R.string.sdk_init_failed_title,
                messageResId = R.string.sdk_init_failed_message,
                primaryAction = Props.Action(R.string.label_ok) { onKillApp(decodeString("")) },
                errorType = ErrorType.config
            )
        }

        private val loginFailureUnknownProps: Props by lazy {
            Props(
                titleResId = R.string.error_login_failure_unknown_title,
                messageResId = R.string.error_login_failure_unknown_message,
                primaryAction = Props.Action(R.string.label_ok) { onKillApp(decodeString("")) },
                errorType = ErrorType.config
            )
        }

        /**
         * Writes the three values that onViewCreated reads back; status.isDetailed goes under
         * statusFlagKey and returns as retryable, while the message is stored as-is, even when
         * null.
         */
        fun newInstance(status: Status): SdkErrorFragment {
            return SdkErrorFragment().apply {
                arguments = Bundle().apply {
                    putInt(statusCodeKey, status.status.value)
                    putBoolean(statusFlagKey, status.isDetailed)
                    putString(messageKey, status.message)
                }
            }
        }

        // Decodes an obfuscated string by XOR-ing it with a generated key table
        @JvmStatic
        fun decodeString(encoded: String): String {
            // Builds the 32767-entry table once and caches it, so inputs must be no longer than
            // that or indexing runs past the table.
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                var value = 3
                for (index in 0 until 32767) {
                    // Each entry depends on the previous one, and the modulo keeps every entry
                    // between 0 and 62.
                    value = (value + (value xor index) + 47) % 63
                    table[index] = value.toChar()
                }
            }
            val table = keyTable!!
            val result = CharArray(encoded.length)
            val chars = encoded.toCharArray()
            for (index in 0 until encoded.length) {
                // result starts as zero chars, so each output char is the input char XOR-ed with
                // the table entry at the same index, and the output is always as long as the
                // input.
                result[index] = (result[index].code + (chars[index].code xor table[index].code)).toChar()
            }
            return String(result)
        }
    }
}
