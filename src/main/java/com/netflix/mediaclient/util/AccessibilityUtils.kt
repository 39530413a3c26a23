package com.netflix.mediaclient.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** Helpers for accessibility. */
object AccessibilityUtils {
    /**
     * Makes the touch area of [view] at least [minSize] pixels high and wide by a touch delegate on
     * [parent] (its ancestor), once both are laid out.
     */
    @JvmStatic
    fun ensureMinTouchTarget(parent: View, view: View, minSize: Int) {
        parent.post {
            val rect = Rect()
            view.getHitRect(rect)
            // The hit rect is in the view's parent's coordinates; move it into [parent]'s.
            var ancestor = view.parent as? View
            while (ancestor != null && ancestor !== parent) {
                rect.offset(ancestor.left, ancestor.top)
                ancestor = ancestor.parent as? View
            }
            val extraHeight = minSize - rect.height()
            if (extraHeight > 0) {
                rect.top -= extraHeight / 2
                rect.bottom += extraHeight - extraHeight / 2
            }
            val extraWidth = minSize - rect.width()
            if (extraWidth > 0) {
                rect.left -= extraWidth / 2
                rect.right += extraWidth - extraWidth / 2
            }
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }
}
