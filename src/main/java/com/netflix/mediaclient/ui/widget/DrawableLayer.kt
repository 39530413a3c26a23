/*
 * Draws one Drawable as a layer of a host View and ties the drawable's callback, tint, layout
 * direction and state to that view. Bounds are computed lazily: a new drawable or a measure pass
 * marks them dirty. The next draw rebuilds them from the view size or padded area, places the
 * drawable's intrinsic size by gravity and caches the result. The host forwards state, hotspot,
 * jump and verify calls so state lists and animations keep working.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import com.netflix.mediaclient.LogContext

class DrawableLayer(
    private val view: View,
    private val insidePadding: Boolean = true
) : NetflixImageView.Layer {
    /**
     * Area that gravity is applied within; resolvedBounds receives the placed rectangle handed to
     * the drawable.
     */
    private val bounds = Rect()

    private val resolvedBounds = Rect()

    private var boundsDirty = true

    var drawable: Drawable? = null
        set(newDrawable) {
            if (field != newDrawable) {
                // Clearing the old drawable's callback and unscheduling it stops its animations
                // from invalidating or rescheduling on the view after removal.
                val oldDrawable = field
                if (oldDrawable != null) {
                    oldDrawable!!.setCallback(null)
                    view.unscheduleDrawable(oldDrawable)
                }
                field = newDrawable
                if (newDrawable != null) {
                    // Tint and direction set before assignment are copied onto the new drawable,
                    // and drawableStateChanged then syncs its state with the view's current state.
                    newDrawable.setTintList(tintList)
                    newDrawable.setTintMode(tintMode)
                    newDrawable!!.callback = view
                    if (NetflixImageView.Companion.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
                        newDrawable.layoutDirection = view.layoutDirection
                    }
                    drawableStateChanged()
                }
                // The new drawable may have a different intrinsic size, so bounds are recomputed
                // at the next draw and layout is requested.
                boundsDirty = true
                view.requestLayout()
            }
        }
    var tintList: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                val drawable = drawable
                drawable?.setTintList(value)
            }
        }
    var tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
        set(value) {
            if (field != value) {
                field = value
                val drawable = drawable
                drawable?.setTintMode(value)
            }
        }

    var gravity = Gravity.FILL
        set(value) {
            var mutableValue = value
            if (field != mutableValue) {
                // Fall back to start/top when no horizontal or vertical gravity is given.
                if ((mutableValue and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.NO_GRAVITY) {
                    mutableValue = mutableValue or Gravity.START
                }
                if ((mutableValue and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.NO_GRAVITY) {
                    mutableValue = mutableValue or Gravity.TOP
                }
                field = mutableValue
                val drawable = drawable
                if (drawable != null) {
                    view.requestLayout()
                }
            }
        }

    override var layoutDirection: Int
        get() {
            if (NetflixImageView.Companion.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
                val drawable = drawable
                if (drawable != null) {
                    return drawable!!.layoutDirection
                }
            }
            return view.layoutDirection
        }
        set(value) {
            if (NetflixImageView.Companion.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
                val drawable = drawable
                if (drawable != null) {
                    drawable!!.layoutDirection = value
                }
            }
        }

    init {
        view.layoutDirection
    }

    override fun draw(canvas: Canvas) {
        val drawable = drawable
        if (drawable != null) {
            if (boundsDirty) {
                boundsDirty = false
                // Go by the code: insidePadding true uses the whole view, false uses the area
                // inside the padding.
                if (insidePadding) {
                    bounds.set(0, 0, view.width, view.height)
                } else {
                    bounds.set(
                        view.paddingLeft, view.paddingTop, view.width - view.paddingRight,
                        view.height - view.paddingBottom
                    )
                }
                // Example: a 24x24 drawable with CENTER in a 100x100 area is placed at 38,38 to
                // 62,62.
                Gravity.apply(
                    gravity, drawable.intrinsicWidth,
                    drawable.intrinsicHeight, bounds, resolvedBounds, view.layoutDirection
                )
                drawable.bounds=resolvedBounds
            }
            drawable.draw(canvas)
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        val drawable = drawable
        drawable?.setHotspot(x, y)
    }

    override fun drawableStateChanged() {
        val drawable = drawable
        if (drawable != null && drawable.isStateful) {
            drawable.state=view.drawableState
        }
    }

    override fun jumpDrawablesToCurrentState() {
        val drawable = drawable
        drawable?.jumpToCurrentState()
    }

    override fun onMeasured(measuredWidth: Int, measuredHeight: Int) {
        // A new measured size makes the cached bounds stale; they are rebuilt at the next draw
        // rather than here.
        boundsDirty = true
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // The identity check lets the host accept invalidate and schedule requests only from this
        // layer's current drawable.
        return who === drawable
    }

    companion object : LogContext(BatchedImageRequest.decrypt(""))

}
