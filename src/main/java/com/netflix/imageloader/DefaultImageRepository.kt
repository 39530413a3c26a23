package com.netflix.imageloader

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Loads images with Glide, bound to the activity of [activityHostProvider].
 */
class DefaultImageRepository(
    private val activityHostProvider: ActivityHostImpl,
) : ImageRepository {
    private val glide: RequestManager
        get() = Glide.with(activityHostProvider.activity)

    override suspend fun prefetchImage(url: String): Bitmap = loadBitmap(url)

    // Glide's listener answers on its worker thread: the loads start and hand their result over
    // on the main thread (where the activity's request manager lives and Compose state is written).
    override suspend fun loadBitmap(url: String): Bitmap = withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine { continuation ->
            val target = glide.asBitmap().load(url).listener(BitmapContinuationListener(continuation)).submit()
            continuation.invokeOnCancellation { target.cancel(true) }
        }
    }

    override suspend fun loadImage(url: String): ImageBitmap = withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine { continuation ->
            val target = glide.asBitmap().load(url).listener(ImageBitmapContinuationListener(continuation)).submit()
            continuation.invokeOnCancellation { target.cancel(true) }
        }
    }
}
