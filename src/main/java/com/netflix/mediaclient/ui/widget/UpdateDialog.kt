/*
 * Builds an AlertDialog subclass through a builder that records a title, a message, up to two
 * buttons, a key listener and cancelability. All of these are applied only in create. Since
 * nothing reaches a dialog before then, one builder can make several dialogs with the same
 * settings.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The SDK's alert dialog (service messages, errors), built by [Builder] (see AlertDialogFactory)
 * and shown one at a time by NetflixActivity.displayDialog.
 */
class UpdateDialog(context: Context) : AlertDialog(context) {

    /** Collects what the dialog shows; [create] builds it. */
    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positiveLabel: CharSequence? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var negativeLabel: CharSequence? = null
        private var negativeListener: DialogInterface.OnClickListener? = null
        private var keyListener: DialogInterface.OnKeyListener? = null
        /**
         * Dialogs are cancelable unless setCancelable(false) is called.
         */
        private var cancelable = true

        /**
         * Each setter returns the builder so calls chain, and a later call overwrites an earlier
         * value.
         */
        fun setTitle(title: CharSequence?) = apply { this.title = title }

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        fun setPositiveButton(label: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
            positiveLabel = label
            positiveListener = listener
        }

        fun setNegativeButton(label: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
            negativeLabel = label
            negativeListener = listener
        }

        fun setOnKeyListener(listener: DialogInterface.OnKeyListener?) = apply { keyListener = listener }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun create(): UpdateDialog = UpdateDialog(context).also { dialog ->
            dialog.setTitle(title)
            dialog.setMessage(message)
            // A button is added only when its label is non-null, so a listener set with a null
            // label is dropped.
            positiveLabel?.let { dialog.setButton(DialogInterface.BUTTON_POSITIVE, it, positiveListener) }
            negativeLabel?.let { dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it, negativeListener) }
            dialog.setOnKeyListener(keyListener)
            dialog.setCancelable(cancelable)
        }
    }
}
