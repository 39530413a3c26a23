package com.netflix.mediaclient.kotlinx

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hiding the soft keyboard from a screen. */
object KeyboardExtensions {
    /** Hides the keyboard that [view] brought up and takes the focus off it. */
    @JvmStatic
    fun dismissKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /** Hides the keyboard of [fragment]'s window, whichever of its views has the focus. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.activity?.currentFocus ?: fragment.view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
