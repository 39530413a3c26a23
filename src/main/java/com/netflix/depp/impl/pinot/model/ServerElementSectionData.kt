/*
 * Models a fetched Pinot section as one of five variants, each holding the raw section fragment
 * plus row and identifiers. Each section also acts as the SectionMetadata given to the entities it
 * builds. The three paged variants compute items once at construction from earlier items plus this
 * page's edges. So extending a section needs a new instance that receives the earlier items as
 * previousItems.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.ServerElement
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

/**
 * Equality of these data classes uses only constructor fields, so items, a body property, takes no
 * part in equals or hashCode.
 */
sealed interface ServerElementSectionData : ServerElement, SectionMetadata {
    /**
     * Neither this variant nor the single-item one builds an entity list.
     */
    data class ZeroItemSectionData(
        override val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
    ) : ServerElementSectionData

    data class SingleItemSectionData(
        override val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
    ) : ServerElementSectionData

    /**
     * Suppose there are three previousItems and four edges, and the second edge has no node. The
     * new entities then get indices 3, 5 and 6, because index counts edges rather than kept
     * entities.
     */
    data class CarouselSectionData(
        override val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : ServerElementSectionData, PagedSectionData {
        // Newly loaded entities follow the previously loaded ones and continue their indices.
        val items: List<ServerElementEntityData> = previousItems.plus(
            data.pinotCarouselSection?.entities?.pinotEntityConnection?.edges.orEmpty()
                .mapIndexedNotNull { index, edge ->
                    edge.node?.pinotUIEntity?.create(previousItems.size + index, this)
                }
        )
    }

    /**
     * This merges the same way as the carousel, but reads the list section branch. If data holds
     * no list section, items equals previousItems.
     */
    data class ListItemSectionData(
        override val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : ServerElementSectionData, PagedSectionData {
        // Newly loaded entities follow the previously loaded ones and continue their indices.
        val items: List<ServerElementEntityData> = previousItems.plus(
            data.pinotListSection?.entities?.pinotEntityConnection?.edges.orEmpty()
                .mapIndexedNotNull { index, edge ->
                    edge.node?.pinotUIEntity?.create(previousItems.size + index, this)
                }
        )
    }

    /**
     * This merges the same way, using the gallery section branch. With no previousItems, indices
     * start at 0.
     */
    data class GalleryItemSectionData(
        override val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList(),
    ) : ServerElementSectionData, PagedSectionData {
        // Newly loaded entities follow the previously loaded ones and continue their indices.
        val items: List<ServerElementEntityData> = previousItems.plus(
            data.pinotGallerySection?.entities?.pinotEntityConnection?.edges.orEmpty()
                .mapIndexedNotNull { index, edge ->
                    edge.node?.pinotUIEntity?.create(previousItems.size + index, this)
                }
        )
    }
}
