/*
 * Base dialog fragment with two extension helpers that set the dialog window's width and keep its
 * height as wrap content; if the dialog or its window is null, they do nothing.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.Resources
import android.graphics.Rect
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import com.netflix.mediaclient.Log

open class NetflixDialogFragment : AppCompatDialogFragment() {

    fun DialogFragment.setWidthPercent(percentage: Int, maxWidth: Int = Int.MAX_VALUE) {
        val percent = percentage.toFloat() / 100
        val dm = Resources.getSystem().displayMetrics
        val rect = Rect(0, 0, dm.widthPixels, dm.heightPixels)
        val percentWidth = rect.width() * percent
        val maxWidthAsDp = maxWidth.toFloat() * dm.density
        val log = StringBuilder(BatchedImageRequest.kX(""))
            .append(maxWidthAsDp)
            .append(BatchedImageRequest.kX(""))
            .append(percentWidth)
            .toString()
        Log.debug(BatchedImageRequest.kX(""), log)
        // maxWidth is taken in dp and scaled by density. For example, 90 percent of a 1080px
        // screen is 972, and a 300dp cap at density 3 is 900, so the width becomes 900.
        val width = percentWidth.coerceAtMost(maxWidthAsDp)
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun DialogFragment.setFullScreen() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
