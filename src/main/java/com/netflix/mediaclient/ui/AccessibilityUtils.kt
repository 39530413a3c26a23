package com.netflix.mediaclient.ui

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** Accessibility helpers of the SDK's screens. */
object AccessibilityUtils {

    /** The role a view announces, given as the class name screen readers know it by. */
    enum class RoleDescription(val className: String) {
        BUTTON(Button::class.java.name),
    }

    /** Makes [view] announce itself as [role]. */
    @JvmStatic
    fun setAccessibilityRoleDescription(view: View, role: RoleDescription) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = role.className
            }
        })
    }

    /** Replaces what a screen reader says for this view's click action ([actionPhrase]) and its hint. */
    fun View.modifyAccessibilityPhrases(actionPhrase: String? = null, hintText: String? = null) {
        ViewCompat.setAccessibilityDelegate(this, AccessibilityPhrasesDelegate(actionPhrase, hintText))
    }
}
