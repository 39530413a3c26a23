package com.netflix.depp.api

import com.apollographql.apollo3.api.Fragment

/**
 * Finds the renderer for an element by the type of its fragment data; null when none matches.
 */
interface ElementRendererLookup {
    fun <T : Fragment.Data, U : ServerElement> findRenderer(element: ServerElement): ElementRenderer<U>?
}
