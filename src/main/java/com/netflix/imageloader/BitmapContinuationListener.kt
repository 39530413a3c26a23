/*
 * Bridges a Glide bitmap request to a suspended coroutine. A successful load resumes the
 * continuation with the decoded bitmap, and a failed load resumes it with the Glide exception,
 * which is then thrown at the suspension point.
 */
package com.netflix.imageloader

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A continuation may be resumed only once, so each instance should serve a single request.
 */
class BitmapContinuationListener(
    private val continuation: Continuation<Bitmap>,
) : RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        continuation.resume(resource)
        // Returning false lets Glide carry on and hand the bitmap to its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        continuation.resumeWithException(e!!)
        // False leaves Glide's own failure handling for the target in place.
        return false
    }
}
