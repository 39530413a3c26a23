package com.netflix.mediaclient.util

/** Screen width class that artwork requests are sized by. */
enum class ImageResolutionClass {
    sw160dp,
    sw600dp,
    sw720dp
}
