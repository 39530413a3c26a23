package com.netflix.hawkins.consumer.component.loader

/**
 * The colour of a loader: the brand colour or the plain loader surface.
 */
enum class LoaderColorStyle {
    Brand,
    Standard,
}
