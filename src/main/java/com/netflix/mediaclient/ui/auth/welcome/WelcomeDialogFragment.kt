/*
 * Shows a welcome dialog that inflates one of two layouts, depending on whether the
 * activity-scoped SdkAuthViewModel enables registration. It then checks that the layout's expected
 * child views exist and keeps only the buttons in a binding. onCreateView records a navigation
 * start for nmLanding and assigns viewModel. onViewCreated then reads viewModel and the binding to
 * attach click handlers. Each sign-in or trial handler logs a Navigate session, delegates to the
 * view model and dismisses the dialog, while onDestroyView clears the bindings and records the
 * matching navigation end.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.WelcomeGamesLayoutBinding
import com.netflix.nfgsdk.databinding.WelcomeRegistrationLayoutBinding
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationLogger
import com.netflix.nfgsdk.internal.qoe.impl.NetworkQoeProvider

class WelcomeDialogFragment : NetflixDialogFragment() {
    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Initialising TAG runs decodeString when the companion object loads, so keyTable is
         * normally built at that point.
         */
        val TAG: String = decodeString("")

        // Decodes an obfuscated string by XOR with a lazily generated key table
        @JvmStatic
        fun decodeString(s: String): String {
            // The table is built only once; later calls reuse the same array.
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var key = 3
                for (i in 0 until 32767) {
                    // Each entry depends on the previous key and the index, and % 63 on a
                    // non-negative sum keeps every entry in 0..62. For example, i=0 gives (3 + 3 +
                    // 77) % 63 = 20, and i=1 gives (20 + 21 + 77) % 63 = 55.
                    key = (key + (key xor i) + 77) % 63
                    keyTable!![i] = key.toChar()
                }
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in s.indices) {
                result[i] += (chars[i].code xor table[i].code)
            }
            return String(result)
        }
    }

    /**
     * At most one of these two bindings is set, matching whichever layout onCreateView inflated;
     * both are cleared in onDestroyView.
     */
    private var registrationLayoutBinding: WelcomeRegistrationLayoutBinding? = null
    private var gamesLayoutBinding: WelcomeGamesLayoutBinding? = null
    private lateinit var viewModel: SdkAuthViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Logs the start only when a QoeManager instance exists and its navigation session is
        // non-null; the cast expects that instance to be a NetworkQoeProvider.
        QoeManager.getInstance()?.let { qoeManager ->
            (qoeManager as NetworkQoeProvider).navigationSession?.let {
                NavigationLogger.logNavigationStart(
                    it,
                    activity as NetflixActivity,
                    AppView.nmLanding
                )
            }
        }

        activity?.let {
            // Scoped to the activity so the view model is shared with it
            val factory = SdkAuthViewModelFactory(
                owner = it
            )
            // With the activity as owner, the provider returns the same SdkAuthViewModel instance
            // for that activity.
            viewModel = ViewModelProvider(
                it, factory
            ).get(SdkAuthViewModel::class.java)
        }

        if (viewModel.enableRegistration) {
            val view = inflater.inflate(R.layout.nme_welcome_games_layout, container, false)
            // id always holds the view currently being checked, so a failed lookup can name it in
            // the exception.
            var id = R.id.content
            run bind@{
                // A null lookup leaves the run block through return@bind and falls through to the
                // throw. Most views are only checked for existence; just the three buttons are
                // kept.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
                id = R.id.guideline_for_header_overlap
                if (ViewBindings.findChildViewById<View>(view, id) == null) return@bind
                id = R.id.header
                if (ViewBindings.findChildViewById<NetflixTextView>(view, id) == null) return@bind
                id = R.id.kraken_background
                if (ViewBindings.findChildViewById<NetflixImageView>(view, id) == null) return@bind
                id = R.id.logo
                if (ViewBindings.findChildViewById<NetflixImageView>(view, id) == null) return@bind
                id = R.id.primary_button
                val primaryButton = ViewBindings.findChildViewById<NetflixTextButton>(view, id) ?: return@bind
                id = R.id.privacy
                val privacyButton = ViewBindings.findChildViewById<NetflixTextButton>(view, id) ?: return@bind
                id = R.id.secondary_button
                val secondaryButton = ViewBindings.findChildViewById<NetflixTextButton>(view, id) ?: return@bind
                id = R.id.sub_header
                if (ViewBindings.findChildViewById<NetflixTextView>(view, id) == null) return@bind
                // The cast requires the layout's root view to be a NestedScrollView.
                val root = view as NestedScrollView
                registrationLayoutBinding =
                    WelcomeRegistrationLayoutBinding(root, primaryButton, privacyButton, secondaryButton)
                // Makes the dialog window's own background transparent, leaving the inflated
                // layout to draw what is visible.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                return root
            }
            // Reached only after a failed lookup. For example, if secondary_button is absent, id
            // is R.id.secondary_button and its resource name ends the message.
            throw NullPointerException(decodeString("") + view.resources.getResourceName(id))
        }

        // The non-registration path uses a smaller layout with a single next button in place of
        // the primary and secondary buttons.
        val view = inflater.inflate(R.layout.welcome_games_layout, container, false)
        var id = R.id.content
        run bind@{
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
            id = R.id.header
            if (ViewBindings.findChildViewById<NetflixTextView>(view, id) == null) return@bind
            id = R.id.logo
            if (ViewBindings.findChildViewById<NetflixImageView>(view, id) == null) return@bind
            id = R.id.next_button
            val nextButton = ViewBindings.findChildViewById<NetflixTextButton>(view, id) ?: return@bind
            id = R.id.privacy
            val privacyButton = ViewBindings.findChildViewById<NetflixTextButton>(view, id) ?: return@bind
            id = R.id.sub_header
            if (ViewBindings.findChildViewById<NetflixTextView>(view, id) == null) return@bind
            val root = view as NestedScrollView
            gamesLayoutBinding = WelcomeGamesLayoutBinding(root, nextButton, privacyButton)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return root
        }
        throw NullPointerException(decodeString("") + view.resources.getResourceName(id))
    }

    /**
     * Bindings are dropped once the view is gone so the fragment holds no references to old views.
     * The navigation end mirrors the start logged in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        gamesLayoutBinding = null
        registrationLayoutBinding = null
        QoeManager.getInstance()?.let { qoeManager ->
            (qoeManager as NetworkQoeProvider).navigationSession?.let {
                NavigationLogger.logNavigationEnd(
                    it,
                    activity as NetflixActivity,
                    AppView.nmLanding
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)

        // The registration branch needs both the flag and its binding; otherwise, listeners go on
        // the games binding if that binding is set.
        val regEnabled = viewModel.enableRegistration
        val registrationBinding = registrationLayoutBinding
        val gamesBinding = gamesLayoutBinding
        // Set click listener for the buttons
        if (regEnabled && registrationBinding != null) {
            registrationBinding.primaryButton.setOnClickListener(::onStartTrialClick)
            registrationBinding.secondaryButton.setOnClickListener(::onSignInClick)
            registrationBinding.privacy.setOnClickListener(::onPrivacyClick)
        } else if (gamesBinding != null) {
            gamesBinding.nextButton.setOnClickListener(::onSecondarySignInClick)
            gamesBinding.privacy.setOnClickListener(::onSecondaryPrivacyClick)
        }
    }

    private fun onPrivacyClick(view: View?) {
        // Both privacy handlers make the same call with a null argument.
        viewModel.handlePrivacy(null)
    }

    private fun onSignInClick(view: View?) {
        // Starting and at once ending the session records a single Navigate event from nmLanding
        // to signInButton before the view model handles login.
        Logger.endSession(
            Logger.startSession(
                Navigate(
                    AppView.signInButton,
                    AppView.nmLanding,
                    null,
                    null
                )
            )
        )
        viewModel.handleLoginClick()
        dismiss()
    }

    /**
     * Same pattern as onSignInClick, but it records getStartedButton and calls handleTrial.
     */
    private fun onStartTrialClick(view: View?) {
        Logger.endSession(
            Logger.startSession(
                Navigate(
                    AppView.getStartedButton,
                    AppView.nmLanding,
                    null,
                    null
                )
            )
        )
        viewModel.handleTrial()
        dismiss()
    }

    private fun onSecondaryPrivacyClick(view: View?) {
        viewModel.handlePrivacy(null)
    }

    /**
     * Same logging and login flow as onSignInClick, attached to the games layout's next button.
     */
    private fun onSecondarySignInClick(view: View?) {
        Logger.endSession(
            Logger.startSession(
                Navigate(
                    AppView.signInButton,
                    AppView.nmLanding,
                    null,
                    null
                )
            )
        )
        viewModel.handleLoginClick()
        dismiss()
    }
}
