/*
 * Resumes a suspended coroutine with a Compose ImageBitmap once Glide delivers a Bitmap, or with
 * the Glide exception when the load fails. Through this listener, a request that decodes Android
 * bitmaps can serve a suspend caller that expects Compose images.
 */
package com.netflix.imageloader

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The listener's type parameter is Bitmap while the continuation expects ImageBitmap, and
 * onResourceReady converts between them.
 */
class ImageBitmapContinuationListener(
    private val continuation: Continuation<ImageBitmap>,
) : RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // The bitmap is wrapped as an ImageBitmap for Compose.
        continuation.resume(resource.asImageBitmap())
        // False keeps Glide's normal delivery to the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        // The exception is rethrown from the awaiting suspend call.
        continuation.resumeWithException(e!!)
        return false
    }
}
