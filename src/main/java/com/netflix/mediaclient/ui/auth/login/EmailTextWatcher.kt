/*
 * Reacts to each edit of the login email field. It clears any inline email error and restores the
 * normal field background, then asks the fragment whether the text now reads as a phone number and
 * shows or hides the country picker to match.
 */
package com.netflix.mediaclient.ui.auth.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.netflix.nfgsdk.R

internal class EmailTextWatcher(private val fragment: LoginDialogFragment):TextWatcher {

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        fragment.mEmailInlineError?.visibility = View.GONE
        fragment.mEmailLayout?.setBackgroundResource(R.drawable.login_input_background)
        val input = charSequence.toString()
        if (fragment.isValidPhoneInput(input)) {
            fragment.switchToPhoneNumberUI()
        } else {
            fragment.switchToEmailUI()
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(editable: Editable) {}
}
