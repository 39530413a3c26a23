package com.netflix.mediaclient.kotlinx

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view to the oval inside its padding (OutlineHelper.applyOvalOutline). */
class OvalOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setOval(
            view.paddingLeft,
            view.paddingTop,
            view.measuredWidth - view.paddingRight,
            view.measuredHeight - view.paddingBottom
        )
    }
}
