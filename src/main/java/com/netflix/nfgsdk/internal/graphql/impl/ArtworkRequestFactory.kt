/*
 * Builds ArtworkParams inputs for boxshot and app icon images. Each method picks a width in pixels
 * from the configured ImageResolutionClass and asks for WEBP, then JPG. Only a width goes into the
 * dimension. The Context argument is taken but not stored.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import android.content.Context
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.util.ImageResolutionClass
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkDimension
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFeatures
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFormat
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFrameType

/**
 * A factory class to build ArtworkParams requests. It decides the size of the image to
 * request by the image resolution class.
 */
class ArtworkRequestFactory(
    val artworkConfiguration: ArtworkConfiguration,
    context: Context
) {
    fun boxshotRequest(): ArtworkParams {
        // Only sw600dp (150) and sw720dp (300) are matched; every other class, including sw160dp,
        // gets 110.
        val dimensionSizeInPix = when (artworkConfiguration.imageResolutionClass) {
            ImageResolutionClass.sw600dp -> 150
            ImageResolutionClass.sw720dp -> 300
            else -> 110
        }
        // The boxshot request also asks for a transparent still frame, with every field wrapped in
        // Optional.Present so it is sent.
        return ArtworkParams(
            artworkType = Optional.Present(ArtworkType.BOXSHOT),
            formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension = Optional.Present(
                ArtworkDimension(
                    width = Optional.Present(dimensionSizeInPix),
                )
            ),
            features = Optional.Present(
                ImageFeatures(
                    isTransparent = Optional.Present(true),
                    imageFrameType = Optional.Present(ImageFrameType.STILL)
                )
            )
        )
    }

    fun appIconRequest(): ArtworkParams {
        // The mapping runs the other way from boxshot: sw160dp gets 100, sw600dp gets 150, and
        // sw720dp or any other class gets 300.
        val dimensionSizeInPix = when (artworkConfiguration.imageResolutionClass) {
            ImageResolutionClass.sw160dp -> 100
            ImageResolutionClass.sw600dp -> 150
            else -> 300
        }
        return ArtworkParams(
            artworkType = Optional.Present(ArtworkType.APP_ICON),
            formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension = Optional.Present(
                ArtworkDimension(
                    width = Optional.Present(dimensionSizeInPix)
                )
            ),
            features = Optional.Absent
        )
    }
}
