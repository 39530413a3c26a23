/*
 * Draws a blurred glow behind highlighted achievement cards in an Epoxy-backed RecyclerView. The
 * paint colour, blur and corner radius are set once in init. On every draw pass, onDraw walks the
 * attached children and looks up each child's Epoxy model. For highlighted card models it finds
 * the bound holder's card view and paints a rounded rectangle at that card's bounds.
 * ItemDecoration.onDraw runs before the children draw, so the glow sits beneath the cards.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R

class GlowShadowItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    companion object : LogContext("")

    private val glowPaint = Paint()
    private val cornerRadius: Float

    init {
        glowPaint.color = ContextCompat.getColor(
            context, R.color.achievement_card_glow_shadow
        )
        // The blur radius is 10dp from the system display metrics, truncated to whole pixels.
        // OUTER blurs only outside the shape, so the glow shows around the card edges.
        glowPaint.maskFilter = BlurMaskFilter(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
            ).toInt().toFloat(),
            BlurMaskFilter.Blur.OUTER
        )
        // The glow's corners are the card's corner radius plus 2dp. For example, an 8px dimension
        // at density 2 gives 8 + 4 = 12px.
        cornerRadius = context.resources.getDimensionPixelSize(R.dimen.achievement_card_corner_radius) + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics
        ).toInt().toFloat()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val adapter = parent.adapter as? EpoxyControllerAdapter ?: return

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildLayoutPosition(child)

            if (position == RecyclerView.NO_POSITION) return

            when (val item = adapter.getModelAtPosition(position)) {
                is AchievementCardModel_ -> {
                    if (item.highlight) {
                        // The model's 0 to 1 opacity scales to the paint's 0 to 255 alpha. For
                        // example, 0.5 becomes 127.
                        glowPaint.alpha = (item.opacity() * 255).toInt()

                        // If the model has no bound holder or the holder is another type, cardView
                        // is null and nothing is drawn for it.
                        val epoxyViewHolder = adapter.boundViewHolders.getHolderForModel(item)?.holder as? AchievementCardModel.Holder
                        val cardView = epoxyViewHolder?.card

                        if (cardView != null) {
                            // The card's bounds are relative to its item view, so adding the
                            // child's offsets moves them into the RecyclerView canvas coordinates.
                            val left = (child.left + cardView.left).toFloat()
                            val top = (child.top + cardView.top).toFloat()
                            val right = (child.left + cardView.right).toFloat()
                            val bottom = (child.top + cardView.bottom).toFloat()

                            c.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, glowPaint)
                        }
                    }
                }

            }
        }
    }
}
