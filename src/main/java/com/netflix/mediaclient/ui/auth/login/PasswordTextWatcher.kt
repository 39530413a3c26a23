/*
 * Keeps the password field's inline error and show-password button in step with its text on every
 * edit.
 */
package com.netflix.mediaclient.ui.auth.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.netflix.nfgsdk.R

class PasswordTextWatcher(private val fragment: LoginDialogFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // The error is cleared when the field is empty or holds at least MIN_PASSWORD_CHARS
        // characters. With 4, "ab" keeps the error, while "" and "abcd" clear it.
        var keepError = fragment.mPasswordEditText == null || fragment.mPasswordEditText?.length() != 0
        // a non-empty field keeps its error until it is long enough
        if (keepError && (fragment.mPasswordEditText?.text?.length ?: 0) >= LoginDialogFragment.MIN_PASSWORD_CHARS) keepError =
            false
        if (!keepError) {
            fragment.mPasswordInlineError?.visibility = View.GONE
            fragment.mPasswordLayout?.setBackgroundResource(R.drawable.login_input_background)
        }

        // The show-password button appears only while there is text to reveal.
        val hasText = fragment.mPasswordEditText?.text.toString().isNotEmpty()
        if (hasText) {
            fragment.showPasswordButton?.visibility = View.VISIBLE
        } else {
            fragment.showPasswordButton?.visibility = View.GONE
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
