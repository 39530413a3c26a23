package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

/**
 * Base Epoxy holder that keeps a reference to the bound item view.
 */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var itemView: View
    final override fun bindView(itemView: View) {
        this.itemView = itemView
        onViewBound(itemView)
    }

    /**
     * Called once the item view has been bound to this holder.
     */
    open fun onViewBound(itemView: View) {
    }
}
