package com.netflix.android.widgetry.utils.compose

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.TooltipDismissListener
import kotlinx.coroutines.delay

/**
 * Shows compose content (a tooltip) over an activity's views, placed beside an anchor view, in a
 * ComposeView added on top of the activity's content. One overlay at a time; a tap dismisses it.
 */
class ComposeViewOverlayManager(private val activity: Activity) {
    private var overlay: ComposeView? = null

    /**
     * Shows [content] above or below [anchorView] as [style]'s position says, and tells
     * [onTooltipVisibilityChange] (true) when it is dismissed: tapped, timed out or replaced.
     */
    fun showTooltip(
        anchorView: View,
        style: HawkinsTooltip.Style,
        onTooltipVisibilityChange: (Boolean) -> Unit,
        content: @Composable BoxScope.(TooltipDismissListener) -> Unit,
    ) {
        dismiss()
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val anchor = IntArray(2).also { anchorView.getLocationInWindow(it) }
        val rootLocation = IntArray(2).also { root.getLocationInWindow(it) }
        val above = style.position in setOf(HawkinsTooltip.Position.Top, HawkinsTooltip.Position.TopStart, HawkinsTooltip.Position.TopEnd)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val view = ComposeView(activity)
        lateinit var dismissListener: TooltipDismissListener
        dismissListener = TooltipDismissListener {
            if (overlay === view) {
                root.removeView(view)
                overlay = null
                onTooltipVisibilityChange(true)
            }
        }
        view.setContent {
            Box(modifier = Modifier.clickable { dismissListener.onTooltipDismissed() }.padding(horizontal = style.tipMargin)) {
                content(dismissListener)
            }
            style.dismissAfterDuration?.let { duration ->
                LaunchedEffect(view) {
                    delay(duration)
                    dismissListener.onTooltipDismissed()
                }
            }
        }
        if (above) {
            // Laid out first so its height is known, then moved to end at the anchor's top.
            params.gravity = Gravity.TOP
            view.visibility = View.INVISIBLE
            view.addOnLayoutChangeListener { v, _, top, _, bottom, _, _, _, _ ->
                val y = (anchor[1] - rootLocation[1] - (bottom - top)).toFloat()
                if (v.translationY != y) v.translationY = y
                v.visibility = View.VISIBLE
            }
        } else {
            view.translationY = (anchor[1] - rootLocation[1] + anchorView.height).toFloat()
        }
        root.addView(view, params)
        overlay = view
        this.dismissListener = dismissListener
    }

    private var dismissListener: TooltipDismissListener? = null

    /** Takes the overlay shown, if any, away. */
    fun dismiss() {
        dismissListener?.onTooltipDismissed()
        dismissListener = null
    }
}
