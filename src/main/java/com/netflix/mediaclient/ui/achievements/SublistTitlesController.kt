package com.netflix.mediaclient.ui.achievements

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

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
            update(recyclerView.computeHorizontalScrollOffset())
        }
    }

    fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            update((view as RecyclerView).computeHorizontalScrollOffset())
        }
    }

    private fun update(scrollOffset: Int) {
        val widths = widthProvider.sublistTypeWidthMap ?: return
        var sublistStart = 0
        SublistType.entries.forEachIndexed { index, type ->
            val title = container.getChildAt(index) ?: return
            val width = widths[type]
            if (width == null) {
                title.visibility = android.view.View.GONE
                return@forEachIndexed
            }
            title.visibility = android.view.View.VISIBLE
            val sublistEnd = sublistStart + width
            val x = (sublistStart - scrollOffset).coerceAtLeast(0)
                .coerceAtMost((sublistEnd - scrollOffset - title.width).coerceAtLeast(0))
            title.translationX = x.toFloat()
            sublistStart = sublistEnd
        }
    }
}
