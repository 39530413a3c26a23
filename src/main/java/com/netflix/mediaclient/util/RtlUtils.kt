/*
 * Makes a dialog's views follow their parents' layout direction, so a direction set on the decor
 * view reaches the whole tree.
 */
package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

object RtlUtils {
    /**
     * Shows the dialog and makes every view below its decor view inherit the layout direction.
     */
    @JvmStatic
    fun showRtlDialog(dialog: AlertDialog): Dialog {
        dialog.show()
        val decorView = dialog.window?.decorView
        if (decorView is ViewGroup) inheritLayoutDirection(decorView)
        return dialog
    }

    @JvmStatic
    fun inheritLayoutDirection(viewGroup: ViewGroup) {
        // Works depth-first: each child is set to inherit, then its own children are visited. The
        // group passed in keeps its own direction.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i) ?: continue
            child.layoutDirection = View.LAYOUT_DIRECTION_INHERIT
            if (child is ViewGroup) {
                inheritLayoutDirection(child)
            }
        }
    }
}
