/*
 * Declares suspend operations that load an image by URL, either as an Android Bitmap or as a
 * Compose ImageBitmap. A companion factory builds the default implementation for an Activity.
 */
package com.netflix.imageloader

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap

interface ImageRepository {
    companion object ImageRepositoryFactory {
        /**
         * The cast succeeds because ActivityHostProvider.create always returns an
         * ActivityHostImpl.
         */
        fun createRepository(activity: Activity): ImageRepository = DefaultImageRepository(
            activityHostProvider = ActivityHostProvider.create(activity) as ActivityHostImpl,
        )
    }

    suspend fun prefetchImage(
        url: String,
    ): Bitmap

    suspend fun loadBitmap(
        url: String,
    ): Bitmap

    suspend fun loadImage(
        url: String,
    ): ImageBitmap
}
