package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.WindowManager
import com.netflix.mediaclient.Log

/** Helpers for showing dialogs. */
object DialogUtils {
    private const val TAG = "nf_dialog"

    /**
     * Shows [dialog]; a dialog whose window is gone (its activity finished meanwhile) is logged
     * instead of crashing the caller. Returns whether it was shown.
     */
    @JvmStatic
    fun show(dialog: Dialog?): Boolean {
        if (dialog == null) return false
        return try {
            dialog.show()
            true
        } catch (e: WindowManager.BadTokenException) {
            Log.errorWithThrowable(TAG, e, "dialog not shown")
            false
        }
    }
}
