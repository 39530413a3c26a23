package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.netflix.nfgsdk.R

/** How a [NetflixTextButton] looks: its colours, corner, stroke and icon settings. */
data class NetflixButtonAttributes(
    val strokeColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT),
    val buttonColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT),
    val textColor: ColorStateList = ColorStateList.valueOf(Color.WHITE),
    val iconColor: ColorStateList = ColorStateList.valueOf(Color.WHITE),
    val rippleColor: Int = 0x33FFFFFF,
    val cornerRadius: Int = 0,
    val strokeWidth: Int = 0,
    val iconSize: Int = 0,
    val iconCentered: Boolean = false,
    val borderlessRipple: Boolean = false,
) {
    companion object {
        /** The attributes of a button inflated from a layout: the SDK's button colours. */
        @JvmStatic
        fun fromAttributeSet(context: Context, attrs: AttributeSet?): NetflixButtonAttributes =
            fromContext(context)

        /** The attributes of a button restyled with [style] ([context] is themed with it). */
        @JvmStatic
        fun fromStyle(context: Context, style: Int): NetflixButtonAttributes = fromContext(context)

        private fun fromContext(context: Context): NetflixButtonAttributes {
            val density = context.resources.displayMetrics.density
            return NetflixButtonAttributes(
                buttonColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.netflix_button_background)),
                textColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_text_color)),
                iconColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_text_color)),
                cornerRadius = (4 * density).toInt(),
                iconSize = (24 * density).toInt(),
            )
        }
    }
}
