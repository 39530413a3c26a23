package com.netflix.mediaclient.ui.achievements

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_

/**
 * Keeps the titles of the achievement sublists (unlocked, locked) over their part of the
 * horizontal list: each title, a child of [container] in [SublistType] order, moves with the list
 * and sticks to the start while its sublist is still on screen.
 */
class SublistTitlesController(
    private val container: ViewGroup,
    private val widthProvider: SublistWidthProvider,
) {
    enum class SublistType {
        UNLOCKED,
        LOCKED,
    }

    /** Gives the width each sublist takes in the list. */
    interface SublistWidthProvider {
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            update(recyclerView)
        }
    }

    fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            update(view as RecyclerView)
        }
    }

    private fun update(list: RecyclerView) {
        val widths = widthProvider.sublistTypeWidthMap ?: return
        val models = (list.adapter as? EpoxyControllerAdapter)?.copyOfModels ?: return
        // the cards on screen, with their models: rows before them (the offline row, the spacers) move them
        val cards = (0 until list.childCount).map(list::getChildAt)
            .mapNotNull { view -> (models.getOrNull(list.getChildAdapterPosition(view)) as? AchievementCardModel_)?.to(view) }
        SublistType.entries.forEachIndexed { index, type ->
            val title = container.getChildAt(index) ?: return
            val width = widths[type]
            if (width == null) {
                title.visibility = android.view.View.GONE
                return@forEachIndexed
            }
            // the sublist starts where one of its cards on screen starts, less the cards before it
            val (model, card) = cards.firstOrNull { it.first.sublistType() == type } ?: run {
                title.visibility = android.view.View.INVISIBLE
                return@forEachIndexed
            }
            title.visibility = android.view.View.VISIBLE
            val margins = card.layoutParams as ViewGroup.MarginLayoutParams
            val sublistStart = card.left - margins.leftMargin - model.posInSublist() * (card.width + margins.leftMargin + margins.rightMargin)
            val x = sublistStart.coerceAtLeast(0)
                .coerceAtMost((sublistStart + width - title.width).coerceAtLeast(0))
            title.translationX = x.toFloat()
        }
    }
}
