package com.netflix.nfgsdk.internal.sdknotification.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The base of every view the SDK shows in a notification popup (and of the menu button): a
 * rounded card in [getBackgroundColor].
 */
open class NotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    open fun getBackgroundColor(): Int = Color.BLACK

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        background = GradientDrawable().apply {
            setColor(getBackgroundColor())
            cornerRadius = CORNER_RADIUS_DP * resources.displayMetrics.density
        }
    }

    private companion object {
        const val CORNER_RADIUS_DP = 8f
    }
}
