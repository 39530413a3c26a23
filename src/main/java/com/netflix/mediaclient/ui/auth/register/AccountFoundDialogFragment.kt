/*
 * Shows the returning-account dialog. onCreateView inflates the layout, checks that each required
 * child exists, builds the binding and fetches the activity-scoped SdkAuthViewModel. onViewCreated
 * then fills the texts from the view model's returningAccount and wires both buttons. Continue
 * logs a navigation, confirms with flowKey and dismisses, while sign-out hands off to the view
 * model. A QoE navigation for returningAccount starts in onCreateView and ends in onDestroyView,
 * so the two calls stay paired.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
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
import com.netflix.nfgsdk.databinding.AccountFoundLayoutBinding
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.impl.NetworkQoeProvider

class AccountFoundDialogFragment : NetflixDialogFragment() {

  /**
   * Assigned only on the successful path of onCreateView; onViewCreated and both click handlers
   * read it, so they depend on that call having completed.
   */
  lateinit var viewModel: SdkAuthViewModel
  /**
   * Non-null only between onCreateView and onDestroyView, which every binding!! below relies on.
   */
  var binding: AccountFoundLayoutBinding? = null
  /**
   * The QoE call uses safe calls, so it does nothing when getInstance or its navigationLogger
   * yields null.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    (QoeManager.getInstance() as NetworkQoeProvider?)?.navigationLogger?.startNavigation(
      activity as NetflixActivity,
      AppView.returningAccount
    )
    val view = inflater.inflate(R.layout.account_found_layout, container, false)
    // The inflated root must be a NestedScrollView or this cast throws before any child check.
    val root = view as NestedScrollView
    // Bind the layout's views; the id of the first missing view is reported.
    var id = R.id.content
    // content and logo are only checked for presence and then discarded; the other four views go
    // into the binding. If primary_button is absent, id still holds R.id.primary_button when the
    // throw is reached.
    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
      id = R.id.header
      val header = ViewBindings.findChildViewById<NetflixTextView>(view, id)
      if (header != null) {
        id = R.id.logo
        if (ViewBindings.findChildViewById<NetflixImageView>(view, id) != null) {
          id = R.id.primary_button
          val primaryButton = ViewBindings.findChildViewById<NetflixTextButton>(view, id)
          if (primaryButton != null) {
            id = R.id.signOut
            val signOut = ViewBindings.findChildViewById<NetflixTextButton>(view, id)
            if (signOut != null) {
              id = R.id.sub_header
              val subHeader = ViewBindings.findChildViewById<NetflixTextView>(view, id)
              if (subHeader != null) {
                binding = AccountFoundLayoutBinding(root, header, primaryButton, signOut, subHeader)
                // The dialog may not exist yet at this point, so onResume sets the background
                // again.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setStyle(STYLE_NO_TITLE, 0)
                val activity = requireActivity()
                // Scoping to the activity lets this dialog share returningAccount and flowKey with
                // other screens of the same activity.
                viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity)).get(
                  SdkAuthViewModel::class.java
                )
                return binding!!.root
              }
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException(decryptString("") + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding drops the view references; any later binding!! would throw.
    binding = null
    (QoeManager.getInstance() as NetworkQoeProvider?)?.navigationLogger?.endNavigation(
      activity as NetflixActivity,
      AppView.returningAccount
    )
  }

  override fun onResume() {
    super.onResume()
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.primaryButton.setOnClickListener { onContinueClicked(it) }
    binding!!.signOut.setOnClickListener { onSignOutClicked(it) }
    // Each text is replaced only when every link of its nullable chain is present, otherwise the
    // layout's text stays. The description is parsed as compact HTML.
    viewModel.returningAccount?.let { account ->
      account.title?.locValue?.value?.let {
        binding!!.header.text = it
      }
      account.description?.locFormattedValue?.value?.let {
        binding!!.subHeader.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
      }
      account.`continue`?.label?.locValue?.value?.let {
        binding!!.primaryButton.text = it
      }
    }
  }

  private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
    // The Navigate session is opened and closed at once, recording continueButton on the
    // returningAccount view.
    Logger.INSTANCE.endSession(Logger.INSTANCE.startSession(Navigate(AppView.continueButton, AppView.returningAccount, null, null)))
    // With no flowKey, nothing is confirmed but the dialog is still dismissed.
    viewModel.flowKey?.let { viewModel.handleConfirmAccountFound(it) }
    dismiss()
  }

  private fun onSignOutClicked(@Suppress("UNUSED_PARAMETER") view: View) {
    // Sign-out leaves dismissal to the view model's handling.
    viewModel.handleSignOut(requireContext())
  }

  companion object {
    @JvmField
    var decryptTable: CharArray? = null

    val TAG: String = decryptString("")

    // Decodes an obfuscated string literal.
    @JvmStatic
    fun decryptString(input: String): String {
      // On first use this fills 32767 entries from the recurrence key = (key + (key xor i) + 87) %
      // 63. Because key and i are never negative, every entry lies in 0..62. Each output char is
      // the input char at the same index XORed with its table entry, so inputs must be at most
      // 32767 chars long.
      if (decryptTable == null) {
        val table = CharArray(32767)
        decryptTable = table
        var key = 3
        for (i in 0 until 32767) {
          key = (key + (key xor i) + 87) % 63
          table[i] = key.toChar()
        }
      }
      val table = decryptTable!!
      val output = CharArray(input.length)
      val chars = input.toCharArray()
      for (i in 0 until input.length) {
        output[i] = output[i] + (chars[i].code xor table[i].code)
      }
      return String(output)
    }
  }
}
