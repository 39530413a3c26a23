package com.netflix.depp.impl.pinot.model

/**
 * A section whose entities come in pages: the next page is fetched for [sectionEdgeId] after
 * [endCursor]; a null cursor means no further page.
 */
interface PagedSectionData {
    val sectionEdgeId: String
    val endCursor: String?
}
