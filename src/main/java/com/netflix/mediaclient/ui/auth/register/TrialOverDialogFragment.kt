/*
 * Shows the trial-over dialog. onCreateView inflates the layout, checks that the required children
 * exist, keeps only the root and the primary button in the binding, and fetches the
 * activity-scoped SdkAuthViewModel. onViewCreated wires the button, whose handler logs a
 * navigation, lets the view model continue and dismisses the dialog.
 */
package com.netflix.mediaclient.ui.auth.register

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
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.TrialOverLayoutBinding

class TrialOverDialogFragment : NetflixDialogFragment() {

  /**
   * Set only when onCreateView succeeds; the click handler needs it.
   */
  lateinit var viewModel: SdkAuthViewModel
  /**
   * Holds values only while the view exists; onViewCreated reads it with binding!!.
   */
  var binding: TrialOverLayoutBinding? = null
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.trial_over_layout, container, false)
    // Bind the layout's views; the id of the first missing view is reported.
    var id = R.id.content
    // header, logo and sub_header are checked only for presence; the order of the checks decides
    // which id reaches the error.
    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
      id = R.id.header
      if (ViewBindings.findChildViewById<NetflixTextView>(view, id) != null) {
        id = R.id.logo
        if (ViewBindings.findChildViewById<NetflixImageView>(view, id) != null) {
          id = R.id.primary_button
          val primaryButton = ViewBindings.findChildViewById<NetflixTextButton>(view, id)
          if (primaryButton != null) {
            id = R.id.sub_header
            if (ViewBindings.findChildViewById<NetflixTextView>(view, id) != null) {
              // Unlike the account-found dialog, the root is cast only after every child check has
              // passed.
              val root = view as NestedScrollView
              binding = TrialOverLayoutBinding(root, primaryButton)
              dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
              setStyle(STYLE_NO_TITLE, 0)
              val activity = requireActivity()
              // Scoping to the activity shares the view model with other screens of the same
              // activity.
              viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity)).get(
                SdkAuthViewModel::class.java
              )
              return binding!!.root
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    // The message prefix comes from AccountFoundDialogFragment's decryptString, which ties this
    // class to that one.
    throw NullPointerException(AccountFoundDialogFragment.decryptString("") + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // No QoE navigation is started here, so only the binding is cleared.
    binding = null
  }

  override fun onResume() {
    super.onResume()
    // Reapplied here because the dialog window may not have existed during onCreateView.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.primaryButton.setOnClickListener { onContinueClicked(it) }
  }

  private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
    // Records confirmButton on the limitedAccessEnd view as a session that opens and closes at
    // once.
    Logger.INSTANCE.endSession(Logger.INSTANCE.startSession(Navigate(AppView.confirmButton, AppView.limitedAccessEnd, null, null)))
    viewModel.handleTrialOverContinue(requireContext())
    // Dismisses after the view model has been given the context to continue.
    dismiss()
  }

  companion object {
    /**
     * Loading TAG runs AccountFoundDialogFragment's companion, which builds the shared table.
     */
    val TAG: String = AccountFoundDialogFragment.decryptString("")
  }
}
