/*
 * Supplies an accessibility delegate that keeps the default node info and adds two things to it,
 * each only when its value is non-null: a click action labelled with actionLabel, and hintText as
 * the node's hint. The companion strings are decrypted once when the class loads and can be
 * refreshed through initStrings.
 */
package com.netflix.mediaclient.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AccessibilityPhrasesDelegate(private val actionLabel: String?, private val hintText: String?) : AccessibilityDelegateCompat() {
    companion object {
        private var hostParamName = ""
        private var infoParamName = ""

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }

            infoParamName = NetflixActivitySessionKeyGenerator.decrypt("")
            hostParamName = NetflixActivitySessionKeyGenerator.decrypt("")
        }
    }


    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // The super call fills in the standard info first, so the additions below extend it
        // instead of being overwritten.
        super.onInitializeAccessibilityNodeInfo(host, info)
        // A labelled ACTION_CLICK lets accessibility services announce this text for the click; a
        // null label leaves the node's actions as the default set them.
        actionLabel?.let {
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, it))
        }
        hintText?.let {
            info.hintText = it
        }
    }
}
