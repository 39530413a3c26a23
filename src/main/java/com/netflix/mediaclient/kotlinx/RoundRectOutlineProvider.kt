/*
 * Outlines a view's padded content box as a rounded rectangle. topInset moves the top edge up by
 * radius, and extendBottom moves the bottom edge down by radius.
 */
package com.netflix.mediaclient.kotlinx

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(
    private val topInset: Boolean,
    private val radius: Int,
    private val extendBottom: Boolean
) : ViewOutlineProvider() {
    /**
     * One Rect is reused and overwritten on each call, even when the cache shares this provider
     * among many views.
     */
    private val rect = Rect()
    override fun getOutline(view: View, outline: Outline) {
        // Uses the measured size: height 100, paddingBottom 10, radius 8 and extendBottom give a
        // bottom of 98.
        val contentBottom = view.measuredHeight - view.paddingBottom
        rect.apply {
            top = if (topInset) view.paddingTop - radius else view.paddingTop
            left = view.paddingLeft
            right = view.measuredWidth - view.paddingRight
            bottom = if (extendBottom) contentBottom + radius else contentBottom
        }
        outline.setRoundRect(rect, radius.toFloat())
    }
}
