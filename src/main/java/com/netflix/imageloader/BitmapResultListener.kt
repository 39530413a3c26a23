/*
 * Resumes a suspended coroutine from a Glide bitmap request. The continuation gets the bitmap on
 * success and the Glide exception on failure, the same handling as BitmapContinuationListener.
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
class BitmapResultListener(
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
        // False means the event is not consumed, so the target still receives the bitmap.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        continuation.resumeWithException(e!!)
        return false
    }
}
