package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import com.netflix.mediaclient.Log

/**
 * A safer implementation of ViewFlipper.
 */
class SafeViewFlipper : ViewFlipper {
    companion object {}
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
        } catch (e: IllegalArgumentException) {
            // Log the failure and stop flipping instead of crashing
            Log.d(BatchedImageRequest.kX(""), BatchedImageRequest.kX(""))
            stopFlipping()
        }
    }
}
