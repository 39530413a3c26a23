package com.netflix.mediaclient.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Helpers for drawables. */
object DrawableUtils {
    /**
     * Returns [drawable] tinted with [color] and, when [size] > 0, bounded to a [size] x [size]
     * square (the icon of a button); null stays null.
     */
    @JvmStatic
    fun applyIconStyle(drawable: Drawable?, color: ColorStateList?, size: Int): Drawable? {
        if (drawable == null) return null
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        if (color != null) {
            DrawableCompat.setTintList(wrapped, color)
        }
        if (size > 0) {
            wrapped.setBounds(0, 0, size, size)
        } else {
            wrapped.setBounds(0, 0, wrapped.intrinsicWidth, wrapped.intrinsicHeight)
        }
        return wrapped
    }
}
