/*
 * Loads a bitmap into produceState. The state becomes null while a load runs and then holds a
 * Result with the bitmap or the failure.
 */
package com.netflix.imageloader

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.cancellation.CancellationException

@Suppress("ktlint:standard:max-line-length")
internal suspend fun ProduceStateScope<Result<Bitmap>?>.loadImageProducer(
    url: String?,
    imageRepository: ImageRepository,
) {
    // Setting null first marks a new load as pending and clears the previous result.
    value = null

    // A null url becomes a failed Result, while cancellation is rethrown so that the coroutine
    // stops instead of storing it.
    value =
        runCatching {
            requireNotNull(url) { "url is null" }

            imageRepository.loadBitmap(url = url)
        }.onFailure { if (it is CancellationException) throw it }
}
