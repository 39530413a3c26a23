/*
 * Renders an AsyncImage that loads one fixed remote image URL.
 */
package com.netflix.imageloader

import androidx.compose.runtime.Composable

object LogoImageContent {
    @Composable
    fun content() {
        AsyncImage(
            url = "https://assets.example/images/hero_large.jpg",
            contentDescription = "Example Logo",
        )
    }
}
