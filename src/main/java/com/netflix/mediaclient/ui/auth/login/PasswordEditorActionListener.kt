/*
 * Treats the keyboard's submit action on the password field as a sign-in request. The login action
 * id from resources, IME_NULL as sent for a hardware Enter key, and Done each call
 * validateAndSignIn and consume the event; any other action returns false and is left to default
 * handling.
 */
package com.netflix.mediaclient.ui.auth.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R

internal class PasswordEditorActionListener(private val fragment: LoginDialogFragment):TextView.OnEditorActionListener {

    private fun isEditorSubmitAction(actionId: Int): Boolean {
        return actionId == fragment.resources.getInteger(R.integer.ime_action_login)
                || actionId == EditorInfo.IME_NULL
                || actionId == EditorInfo.IME_ACTION_DONE
    }

    override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Every action is logged with its key event, which is null for soft-keyboard actions.
        Log.verbose(LOG_TAG, ACTION_PREFIX + actionId + ACTION_SUFFIX + keyEvent)
        if (isEditorSubmitAction(actionId)) {
            fragment.validateAndSignIn()
            return true
        }
        return false
    }

    companion object {
        private val LOG_TAG = RecaptchaDisclaimer.decryptString("")
        private val ACTION_SUFFIX = RecaptchaDisclaimer.decryptString("")
        private val ACTION_PREFIX = RecaptchaDisclaimer.decryptString("")
    }
}
