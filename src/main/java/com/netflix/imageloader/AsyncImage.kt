/*
 * Loads a bitmap for a composable image slot through produceState and picks one of three
 * renderings from the result. The producer restarts whenever url or the repository from
 * LocalImageRepository changes. With no repository it stores a failure at once; otherwise the work
 * goes to loadImageProducer.
 */
package com.netflix.imageloader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

/**
 * Shows the image at [url], loaded through the repository of [LocalImageRepository]: [placeholder]
 * while it loads, [error] when the load fails (or no repository is provided).
 */
@Composable
fun AsyncImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    placeholder: @Composable BoxScope.() -> Unit = { with(SkippableBoxContent) { content() } },
    error: @Composable BoxScope.(Throwable) -> Unit = { with(ErrorContent) { showError(it) } },
) {
    val imageRepository = LocalImageRepository.current
    val result by produceState<Result<android.graphics.Bitmap>?>(null, url, imageRepository) {
        if (imageRepository == null) {
            value = Result.failure(IllegalStateException("no ImageRepository provided"))
        } else {
            loadImageProducer(url, imageRepository)
        }
    }
    // Copied to a local so the null and success checks can smart-cast a value read through a
    // delegate.
    val current = result
    when {
        // Null means no result yet, so the placeholder shows until a success or failure is stored.
        current == null -> Box(modifier = modifier) { placeholder() }
        current.isSuccess -> Image(
            bitmap = current.getOrThrow().asImageBitmap(),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            alignment = alignment,
        )
        else -> Box(modifier = modifier) { error(current.exceptionOrNull()!!) }
    }
}
