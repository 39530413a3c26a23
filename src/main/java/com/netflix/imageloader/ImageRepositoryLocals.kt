/*
 * Publishes an ImageRepository to a Compose subtree through a static composition local.
 */
package com.netflix.imageloader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Defaults to null, so a composable read outside a provider gets no repository.
 */
val LocalImageRepository = staticCompositionLocalOf<ImageRepository?> { null }

@Composable
fun ImageRepositoryProvider(
    imageRepository: ImageRepository,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalImageRepository provides imageRepository,
        content = content,
    )
}
