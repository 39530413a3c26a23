/*
 * Shows a dialog in which the user accepts trial terms and consents before the account
 * confirmation is sent. onCreateView inflates the layout, checks that every expected child view
 * exists and gets the activity-scoped SdkAuthViewModel. onViewCreated then fills the texts from
 * the view model's confirm mode and adds a checkbox row for the primary consent and for each
 * further consent. Checkbox listeners write into consentStates and call updateButtonState, which
 * ticks every box when the primary consent is accepted and enables the accept button only once the
 * gating consents are on. confirmClick sends every recorded consent state to the view model and
 * closes the dialog, while privacy, terms and sign-out hand off to the view model.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.apollographql.apollo3.api.Optional
import com.google.android.material.checkbox.MaterialCheckBox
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
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ConfirmTrialBinding
import com.netflix.nfgsdk.databinding.ConsentBinding
import com.netflix.nfgsdk.databinding.PrimaryConsentBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConsentFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.Consent
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PrimaryConsent
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.impl.NetworkQoeProvider

/**
 * Methods that dereference binding with !! expect to run while the view exists, between
 * onCreateView and onDestroyView.
 */
class ConfirmTrialDialogFragment : NetflixDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment keeps no views after they
     * are torn down.
     */
    private var binding: ConfirmTrialBinding? = null
    /**
     * Assigned in onCreateView before onViewCreated reads it; because the activity is the owner,
     * other fragments of the same activity get the same instance.
     */
    private lateinit var viewModel: SdkAuthViewModel

    /**
     * Maps each consent key to whether it is accepted. mutableMapOf keeps insertion order, so the
     * primary consent comes first, then the other consents in the order received. A key that
     * appears twice keeps one entry holding the last value written.
     */
    private val consentStates = mutableMapOf<String, Boolean>()
    /**
     * Set only when the mode has a primary consent; updateButtonState uses it for the tick-all
     * behaviour and the extra required check.
     */
    private var primaryConsent: PrimaryConsent? = null
    /**
     * Consents that must be accepted before the accept button is enabled. It stays null when the
     * mode has no consent list, and then only a required primary consent can disable the button.
     */
    private var consentItems: List<Consent>? = null

    companion object {
        val TAG: String = AccountFoundDialogFragment.decryptString("")
    }

    /**
     * Logs the start of navigation to this screen, paired with the end logged in onDestroyView,
     * then builds the binding by hand.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (QoeManager.getInstance() as NetworkQoeProvider?)?.navigationSession?.let {
            it.logNavigationStart(activity as NetflixActivity, AppView.agreeTrialTermsOfUse)
        }
        // Inflated without attaching to the container; the root must be a NestedScrollView or the
        // cast below throws.
        val view = inflater.inflate(R.layout.confirm_trial_layout, container, false)
        val rootView = view as NestedScrollView
        // Each lookup throws a NullPointerException naming the missing view's resource, so a
        // layout lacking any of these ids fails here instead of later.
        val agree = ViewBindings.findChildViewById<NetflixTextView>(view, R.id.agree)
            ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + view.resources.getResourceName(R.id.agree))
        val consents = ViewBindings.findChildViewById<LinearLayout>(view, R.id.consents)
            ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + view.resources.getResourceName(R.id.consents))
        // content and logo are only checked for presence; the binding is built without them.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content)
            ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + view.resources.getResourceName(R.id.content))
        val footer = ViewBindings.findChildViewById<NetflixTextView>(view, R.id.footer)
            ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + view.resources.getResourceName(R.id.footer))
        val header = ViewBindings.findChildViewById<NetflixTextView>(view, R.id.header)
            ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + view.resources.getResourceName(R.id.header))
        ViewBindings.findChildViewById<NetflixImageView>(view, R.id.logo)
            ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + view.resources.getResourceName(R.id.logo))
        val primaryButton = ViewBindings.findChildViewById<NetflixTextButton>(view, R.id.primary_button)
            ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + view.resources.getResourceName(R.id.primary_button))
        val privacy = ViewBindings.findChildViewById<NetflixTextButton>(view, R.id.privacy)
            ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + view.resources.getResourceName(R.id.privacy))
        val signOut = ViewBindings.findChildViewById<NetflixTextButton>(view, R.id.signOut)
            ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + view.resources.getResourceName(R.id.signOut))
        val subHeader = ViewBindings.findChildViewById<NetflixTextView>(view, R.id.sub_header)
            ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + view.resources.getResourceName(R.id.sub_header))
        val terms = ViewBindings.findChildViewById<NetflixTextButton>(view, R.id.terms)
            ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + view.resources.getResourceName(R.id.terms))
        val viewBinding = ConfirmTrialBinding(
            rootView,
            agree,
            consents,
            footer, header, primaryButton, privacy, signOut, subHeader, terms
        )
        binding = viewBinding

        // A transparent window background means only the layout's own drawing is visible, not the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, 0)
        val provider = requireActivity()
        // The activity is the ViewModelStoreOwner, so orderConfirm and flowKey read later are
        // shared with the rest of this activity.
        viewModel = ViewModelProvider(provider, SdkAuthViewModelFactory(provider)).get(SdkAuthViewModel::class.java)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding matches its creation in onCreateView, and the navigation end below
        // mirrors the start logged there.
        this.binding = null
        (QoeManager.getInstance() as NetworkQoeProvider?)?.navigationSession?.let {
            it.logNavigationEnd(activity as NetflixActivity, AppView.agreeTrialTermsOfUse)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied each time the dialog returns to the foreground.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All texts and consents come from this mode. When it is null, every text view below is
        // hidden, the accept button included, and no consent rows are added.
        val localMode: ModeFields.OnNGPSignupAccountConfirmMode? = viewModel.orderConfirm

        setWidthPercent(90)
        // Local non-null copy; the field is set in onCreateView, which runs before this method.
        val binding = binding!!

        binding.primaryButton.setOnClickListener { view2 -> confirmClick(view2) }

        binding.header.text = localMode?.title?.locValue?.value

        // let runs on the nullable value itself, so the row is hidden when the description is
        // null. Only the description is rendered as HTML; the other texts are plain.
        localMode?.description?.locFormattedValue?.value.let {
            binding.subHeader.visibility = if (it != null) View.VISIBLE else View.GONE
            if (it != null) {
                binding.subHeader.text = Html.fromHtml(it, 63)
            }
        }

        localMode?.disclaimer?.locValue?.value.let {
            binding.agree.visibility = if (it != null) View.VISIBLE else View.GONE
            if (it != null) {
                binding.agree.text = it
            }
        }

        // A missing accept label hides the accept button, so the user cannot confirm from this
        // dialog.
        localMode?.accept?.label?.locValue?.value.let {
            binding.primaryButton.visibility = if (it != null) View.VISIBLE else View.GONE
            if (it != null) {
                binding.primaryButton.text = it
            }
        }

        val footerLines = localMode?.footerLines
        binding.footer.visibility =
            if (!footerLines.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (footerLines != null) {
            // All footer lines are joined with StringUtils2.lineSeparator into one text, so lines
            // A and B show one under the other.
            val sb = footerLines.map { it.locValue.value }.joinToString(StringUtils2.lineSeparator)
            binding.footer.visibility = View.VISIBLE
            binding.footer.text = sb
        }

        // The handlers capture localMode, so privacy and terms use the URLs from the same mode
        // that filled the texts.
        binding.privacy.setOnClickListener { view2 -> privacyClick(localMode, view2) }
        binding.terms.setOnClickListener { view2 -> termsClick(localMode, view2) }
        binding.signOut.setOnClickListener { view2 -> signOutClick(view2) }

        val consents = localMode?.consents
        val primary = localMode?.primaryConsent
        // The primary consent row is added before any other row, so it is the first child of the
        // consents container.
        if (primary != null) {
            this.primaryConsent = primary
            val layoutInflater = this.layoutInflater
            // Inflated with no parent and then added to the container; the divider is only checked
            // for presence.
            val primaryConsentView = layoutInflater.inflate(R.layout.primary_consent_view, null, false)
            val primaryCheckbox = ViewBindings.findChildViewById<MaterialCheckBox>(primaryConsentView, R.id.consent_checkbox)
                ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + primaryConsentView.resources.getResourceName(R.id.consent_checkbox))
            ViewBindings.findChildViewById<View>(primaryConsentView, R.id.consent_divider)
                ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + primaryConsentView.resources.getResourceName(R.id.consent_divider))
            val primaryText = ViewBindings.findChildViewById<NetflixTextView>(primaryConsentView, R.id.consent_text)
                ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + primaryConsentView.resources.getResourceName(R.id.consent_text))
            val primaryConsentBinding = PrimaryConsentBinding(primaryConsentView as ConstraintLayout, primaryCheckbox, primaryText)
            binding.consents.addView(
                primaryConsentBinding.root
            )
            primaryConsentBinding.consentCheckbox.isChecked = primary.consentFields.isPreChecked
            // The tag holds the consent key, so the shared listeners find the matching
            // consentStates entry from the button alone.
            primaryConsentBinding.consentCheckbox.tag = primary.consentFields.consentKey
            primaryConsentBinding.consentCheckbox.setOnCheckedChangeListener { compoundButton, z ->
                primaryConsentChecked(compoundButton, z)
            }
            // Seeded with the pre-checked value so the button state is correct before any tap.
            consentStates[primary.consentFields.consentKey] = primary.consentFields.isPreChecked
            primaryConsentBinding.consentText.text = primary.consentFields.label?.locValue?.value

            // When the mode sends an empty consent list, the primary consent is wrapped as the
            // only gating item, so the button needs it ticked even if its required flag is false.
            // When the list is null, consentItems stays null.
            if (consents != null && consents.isEmpty()) {
                this.consentItems = listOf(
                    Consent(
                        "", ConsentFields(
                            primary.consentFields.consentKey,
                            primary.consentFields.required, primary.consentFields.label, primary.consentFields.isPreChecked
                        )
                    )
                )
            }
            updateButtonState()
        }
        // Replaces any gating list set above with only the required consents; optional ones are
        // shown and sent but never gate. Example: A required and B optional give consentItems =
        // [A].
        if (consents != null && consents.isNotEmpty()) {
            this.consentItems = consents.filter { consent -> consent.consentFields.required }
            for (consent in consents) {
                // Each consent gets its own row, added after the primary row in list order.
                val consentView = this.layoutInflater.inflate(R.layout.consent_view, null, false)
                val consentCheckbox = ViewBindings.findChildViewById<MaterialCheckBox>(consentView, R.id.consent_checkbox)
                    ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + consentView.resources.getResourceName(R.id.consent_checkbox))
                val consentText = ViewBindings.findChildViewById<NetflixTextView>(consentView, R.id.consent_text)
                    ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + consentView.resources.getResourceName(R.id.consent_text))
                val consentBinding = ConsentBinding(consentView as ConstraintLayout, consentCheckbox, consentText)
                binding.consents.addView(consentBinding.root
                )
                consentBinding.consentCheckbox.isChecked = consent.consentFields.isPreChecked
                consentBinding.consentCheckbox.tag = consent.consentFields.consentKey
                consentBinding.consentCheckbox.setOnCheckedChangeListener { compoundButton, z ->
                    consentChecked(compoundButton, z)
                }
                consentStates[consent.consentFields.consentKey] = consent.consentFields.isPreChecked
                consentBinding.consentText.text = consent.consentFields.label?.locValue?.value
            }
            updateButtonState()
        }
    }

    /**
     * Listener for regular consent rows; the key is the String tag set in onViewCreated, and the
     * cast throws for any other tag type.
     */
    private fun consentChecked(compoundButton: CompoundButton, z: Boolean) {
        consentStates[compoundButton.tag as String] = z
        updateButtonState()
    }

    /**
     * Same as consentChecked but attached to the primary row; the following updateButtonState may
     * then tick every other box.
     */
    private fun primaryConsentChecked(compoundButton: CompoundButton, z: Boolean) {
        consentStates[compoundButton.tag as String] = z
        updateButtonState()
    }

    /**
     * Recomputes the accept button from consentStates after spreading an accepted primary consent
     * to all boxes. It disables on the first gating consent that is not true, else on an
     * unaccepted required primary, else enables. Example: consentItems = [A] and P is a required
     * primary; with A on and P off the second check disables; ticking P sets A and every other key
     * true, so the button turns on.
     */
    private fun updateButtonState() {
        if (primaryConsent != null) {
            val primaryConsent = primaryConsent!!
            if (consentStates.containsKey(primaryConsent.consentFields.consentKey)) {
                // An accepted primary consent checks and accepts every other consent as well
                if (consentStates[primaryConsent.consentFields.consentKey] == true) {
                    // Walks every row, the primary row included. Setting isChecked fires a row's
                    // listener only when its state changes, so the nested calls back into this
                    // method end once every box is ticked.
                    for (consentView in binding!!.consents.children) {
                        // A row whose views are missing or whose root is not a ConstraintLayout is
                        // skipped silently.
                        try {
                            val consentCheckbox = ViewBindings.findChildViewById<MaterialCheckBox>(consentView, R.id.consent_checkbox)
                                ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + consentView.resources.getResourceName(R.id.consent_checkbox))
                            val consentText = ViewBindings.findChildViewById<NetflixTextView>(consentView, R.id.consent_text)
                                ?: throw java.lang.NullPointerException(AccountFoundDialogFragment.decryptString("") + consentView.resources.getResourceName(R.id.consent_text))
                            val bind = ConsentBinding(consentView as ConstraintLayout, consentCheckbox, consentText)
                            bind.consentCheckbox.isChecked = true
                        } catch (ignored: Exception) {
                        }
                    }
                    // Marks every recorded key true directly, so the states match even for rows
                    // the loop skipped.
                    for (consentKey in consentStates.keys) {
                        consentStates[consentKey] = true
                    }
                }
            }
        }
        // A key missing from consentStates counts as not accepted.
        if (this.consentItems != null && this.consentItems!!.isNotEmpty()) {
            for (consent in consentItems!!) {
                if (consentStates.containsKey(consent.consentFields.consentKey) &&
                    consentStates[consent.consentFields.consentKey] == true
                ) {
                } else {
                    binding!!.primaryButton.isEnabled = false
                    return
                }
            }
        }
        if (primaryConsent != null && primaryConsent!!.consentFields.required) {
            // The primary key is written to consentStates as soon as primaryConsent is set, so
            // this lookup is never null.
            if (!consentStates[primaryConsent!!.consentFields.consentKey]!!) {
                binding!!.primaryButton.isEnabled = false
                return
            }
        }
        binding!!.primaryButton.isEnabled = true
    }

    /**
     * Without a flowKey, nothing is logged or sent, but the dialog still closes. Otherwise a
     * Navigate event from the accept button is logged as a session started and ended at once.
     */
    private fun confirmClick(view: View) {
        viewModel.flowKey?.let {
            Logger.endSession(
                Logger
                    .startSession(
                        Navigate(
                            AppView.acceptButton,
                            AppView.agreeTrialTermsOfUse, null, null
                        )
                    )
            )
            viewModel.handleConfirmTrial(
                it, NGPSignupAccountConfirmInputFields(
                    Optional.presentIfNotNull(
                        consentStates.map { entry ->
                            AcquisitionConsentAcceptance(
                                entry.key,
                                entry.value
                            )
                        }
                    )
                )
            )
        }
        // Dismissed after handing off the confirmation, whether or not anything was sent.
        dismiss()
    }

    /**
     * Sign-out is handed to the view model with the fragment's context; the dialog is not
     * dismissed here.
     */
    private fun signOutClick(view: View) {
        viewModel.handleSignOut(requireContext())
    }

    private fun privacyClick(modeFields: ModeFields.OnNGPSignupAccountConfirmMode?, view: View) {
        // Passes null as the URL when the mode is missing.
        viewModel.handlePrivacy(modeFields?.privacyStatementURL)
    }

    private fun termsClick(
        modeFields: ModeFields.OnNGPSignupAccountConfirmMode?,
        view: View
    ) {
        // Passes null as the URL when the mode is missing.
        viewModel.handleTerms(modeFields?.termsOfUseURL)
    }
}
