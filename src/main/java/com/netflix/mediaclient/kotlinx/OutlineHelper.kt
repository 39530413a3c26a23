/*
 * Sets clipping outlines on NetflixImageView, sharing one provider instance per shape across all
 * views through a string-keyed map. Rounded outlines are keyed by radius, and the oval uses a
 * single key of its own.
 */
package com.netflix.mediaclient.kotlinx

import android.view.ViewOutlineProvider
import com.netflix.mediaclient.ui.widget.NetflixImageView

object OutlineHelper {
    /**
     * Nothing here removes entries, so each distinct radius keeps its provider for as long as the
     * map lives.
     */
    val providerCache: MutableMap<String, ViewOutlineProvider> = mutableMapOf()

    @JvmStatic
    fun NetflixImageView.applyRoundedOutline(
        radius: Int
    ) {
        // A radius of 0 or less sets outlineProvider to null and leaves clipToOutline as it was.
        val provider = if (radius > 0) {
            // For example, radius 8 gives the key "8falsenull".
            val key = buildCacheKey(radius, false)
            providerCache[key]
                ?: RoundRectOutlineProvider(false, radius, false).also {
                    providerCache[key] = it
                }
        } else {
            null
        }
        if (provider != null) {
            clipToOutline = true
        }
        outlineProvider = provider
    }

    @JvmStatic
    fun NetflixImageView.applyOvalOutline() {
        // The key is "nullnulltrue", which no radius key can match.
        val key = buildCacheKey(oval = true)
        val provider = providerCache[key] ?: OvalOutlineProvider().also {
            providerCache[key] = it
        }
        clipToOutline = true
        outlineProvider = provider
    }

    /**
     * The empty strings add nothing: the key is the three values' text joined together, with each
     * null written as "null".
     */
    @JvmStatic
    fun buildCacheKey(
        radius: Int? = null,
        topInset: Boolean? = null,
        oval: Boolean? = null
    ) = "$radius" + "" + topInset + "" + oval

}
