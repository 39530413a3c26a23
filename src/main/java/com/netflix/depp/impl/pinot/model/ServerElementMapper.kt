/*
 * Turns one page of a GraphQL section list into typed section records. Each record gets a row
 * number offset by startIndex and the request id shared by the page. Edges with no section data,
 * or with an unrecognised type name, are dropped.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage

internal object ServerElementMapper {
  fun mapSections(data: PinotSectionListPage, startIndex: Int): List<ServerElementSectionData> {
    // Every section on the page shares this request id, which falls back to an empty string when
    // tracking info is absent.
    val requestId = data.pinotSectionListPageSummary.trackingInfo?.requestId ?: ""
    return data.sections?.edges?.mapIndexedNotNull { index, edge ->
      val edge = edge.onPinotSectionEdge
      val node = edge.node
      node?.pinotSectionData?.let { data ->
        val sectionIndex = index + startIndex
        val edgeId = edge.id
        val edgeCursor = edge.cursor
        val impressionToken = data.loggingData?.trackId
        // Single-item and zero-item sections pass the edge cursor as sectionEdgeId, while gallery,
        // carousel and list sections pass the edge id and also carry their entity end cursor.
        when (data.__typename) {
          "PinotSingleItemSection" -> ServerElementSectionData.SingleItemSectionData(data = data, requestId = requestId, row = sectionIndex, sectionEdgeId = edgeCursor, trackingId = impressionToken)
          "PinotZeroItemsSection" -> ServerElementSectionData.ZeroItemSectionData(data = data, requestId = requestId, row = sectionIndex, sectionEdgeId = edgeCursor, trackingId = impressionToken)
          "PinotGallerySection" -> ServerElementSectionData.GalleryItemSectionData(data = data, requestId = requestId, row = sectionIndex, sectionEdgeId = edgeId, trackingId = impressionToken, endCursor = data.pinotGallerySection?.entities?.pinotEntityConnection?.pageInfo?.endCursor)
          "PinotCarouselSection" -> ServerElementSectionData.CarouselSectionData(data = data, requestId = requestId, row = sectionIndex, sectionEdgeId = edgeId, trackingId = impressionToken, endCursor = data.pinotCarouselSection?.entities?.pinotEntityConnection?.pageInfo?.endCursor)
          "PinotListSection" -> ServerElementSectionData.ListItemSectionData(data = data, requestId = requestId, row = sectionIndex, sectionEdgeId = edgeId, trackingId = impressionToken, endCursor = data.pinotListSection?.entities?.pinotEntityConnection?.pageInfo?.endCursor)
          else -> null
        }
      }
    } ?: emptyList()
  }
}
