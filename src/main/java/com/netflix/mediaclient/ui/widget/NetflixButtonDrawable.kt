/*
 * Builds a button background as a ripple drawable from one attributes object. The companion turns
 * those attributes into the ripple color, a rounded fill with an optional stroke, and a mask of
 * the same radius, and hands all three to the RippleDrawable constructor. When borderlessRipple is
 * set, both the background and the mask are null, so the ripple has no content layer and no mask.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.netflix.mediaclient.LogContext

/*
 *  A Drawable that can implement a Netflix button given arguments.
 */
class NetflixButtonDrawable(
    attributes: NetflixButtonAttributes
) : RippleDrawable(
    createRippleColor(attributes),
    createBackgroundDrawable(attributes),
    createRippleMaskDrawable(attributes)
) {

    /**
     * These helpers live in the companion because they run as superclass constructor arguments,
     * before any instance exists to call methods on.
     */
    companion object : LogContext(BatchedImageRequest.kX("")) {

        private fun createRippleColor(
            attributes: NetflixButtonAttributes
        ): ColorStateList = ColorStateList.valueOf(attributes.rippleColor)

        private fun createBackgroundDrawable(
            attributes: NetflixButtonAttributes
        ): Drawable? {

            if (attributes.borderlessRipple) {

                return null
            }

            return GradientDrawable().apply {

                // A zero or negative stroke width leaves the button without a border.
                if (attributes.strokeWidth > 0) {

                    setStroke(attributes.strokeWidth, attributes.strokeColor)
                }

                setColor(attributes.buttonColor)
                cornerRadius = attributes.cornerRadius.toFloat()
            }
        }


        // Mask that keeps the ripple inside the rounded button shape.
        private fun createRippleMaskDrawable(
            attributes: NetflixButtonAttributes
        ): Drawable? {

            if (attributes.borderlessRipple) {

                return null
            }

            return ShapeDrawable().apply {

                val radius = attributes.cornerRadius.toFloat()

                // The eight radii are the x and y radius of each of the four corners, all set to
                // the fill's cornerRadius so the mask matches the background. For example, a
                // radius of 8 rounds every corner by 8 in both directions. The null inset and
                // inner radii make the shape a solid rounded rectangle.
                shape = RoundRectShape(

                    floatArrayOf(

                        radius, radius,    

                        radius, radius,    

                        radius, radius,    

                        radius, radius    
                    ), 

                    null,

                    null

                )
            }
        }
 
    }

}
