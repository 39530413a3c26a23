/*
 * Supplies the SDK background image in two forms. One is an extension that loads it into a classic
 * View's background through Glide. The other is a composable that draws it full-size behind its
 * content. Both pick the landscape or portrait URL from the current orientation and read URLs that
 * are decoded once into file-level properties.
 */
@file:JvmName("NetflixFragmentKt")

package com.netflix.mediaclient.ui

import android.content.res.Configuration
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import com.bumptech.glide.Glide
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ViewBackgroundTarget

    private lateinit var landscapeImageUrl: String
    private lateinit var portraitImageUrl: String
    private lateinit var logErrorMessage: String
    private lateinit var logTag: String

    /**
     * Exists only to run initStrings while the file's state initializes, so the URLs and log
     * strings are set before either function reads them.
     */
    private val stringsInitialized: Unit = initStrings(false)

    fun View.setSDKBackground() {
        try {
            // Orientation is read once per call, so the image switches after rotation only if this
            // is called again.
            val imageUrl = if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscapeImageUrl
            } else {
                portraitImageUrl
            }
            // Glide loads asynchronously, so this returns before the background changes, and only
            // exceptions thrown while building the request reach the catch.
            Glide.with(this).load(imageUrl).into(ViewBackgroundTarget(this))
        } catch (e: Exception) {
            Log.error(logTag, logErrorMessage)
        }
    }

    @Composable // Compose functions are annotated with @Composable
    fun NetflixContainerWithSDKBackground(content: @Composable () -> Unit) {
        // Consumes the configuration  object which in turn re-composes when the configuration is changed
        val configuration = LocalConfiguration.current

        // Remembers the imageUrl based on the configuration.orientation
        val imageUrl = remember(configuration.orientation) {
            // Keyed on orientation, so the URL is recomputed only when orientation changes, not on
            // every recomposition.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscapeImageUrl
            } else {
                portraitImageUrl
            }
        }

        // Box draws its children in order, so the image sits underneath and the content is drawn
        // on top of it.
        Box(modifier = Modifier.fillMaxSize()) {
            // FillBounds stretches the image to the box's full size without keeping its aspect
            // ratio.
            AsyncImage(
                url = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            content()
        }
    }
    private fun initStrings(z: Boolean) {
        // Passing true repeats the assignments once more; the file initializer passes false.
        if (z) {
            initStrings(false)
        }
        var decrypt = NetflixActivitySessionKeyGenerator.decrypt("")
        landscapeImageUrl = decrypt
        decrypt = NetflixActivitySessionKeyGenerator.decrypt("")
        portraitImageUrl = decrypt
        decrypt = NetflixActivitySessionKeyGenerator.decrypt("")
        logErrorMessage = decrypt
        decrypt = NetflixActivitySessionKeyGenerator.decrypt("")
        logTag = decrypt
    }
