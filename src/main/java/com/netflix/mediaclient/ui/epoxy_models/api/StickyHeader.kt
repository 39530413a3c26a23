package com.netflix.mediaclient.ui.epoxy_models.api

/** An Epoxy model that can be marked to stick to the top of its list while scrolling. */
interface StickyHeader {
    fun isSticky(): Boolean

    fun setSticky(sticky: Boolean)
}
