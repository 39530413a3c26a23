package com.netflix.imageloader

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads images with Glide, bound to the activity of [activityHostProvider].
 */
class DefaultImageRepository(
    private val activityHostProvider: ActivityHostImpl,
) : ImageRepository {
    private val glide: RequestManager
        get() = Glide.with(activityHostProvider.activity)

    override suspend fun prefetchImage(url: String): Bitmap = loadBitmap(url)

    override suspend fun loadBitmap(url: String): Bitmap =
        suspendCancellableCoroutine { continuation ->
            glide.asBitmap().load(url).listener(BitmapContinuationListener(continuation)).submit()
        }

    override suspend fun loadImage(url: String): ImageBitmap =
        suspendCancellableCoroutine { continuation ->
            glide.asBitmap().load(url).listener(ImageBitmapContinuationListener(continuation)).submit()
        }
}
