package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

/**
 * What an entity knows of the section that holds it: the section's data and ids, and where the
 * section sits in the page. Tracking reads its title, index and position.
 */
interface SectionMetadata {
    val data: PinotSectionData
    val requestId: String?
    val row: Int
    val sectionEdgeId: String
    val trackingId: Int?

    /** The section's display title, if the server gave one. */
    val title: String? get() = data.displayString

    /** The server's id of the section. */
    val sectionId: String get() = data.sectionId

    /** The row of the section in its page. */
    val index: Int get() = row

    /** The place of the section among the page's sections; the same as its row. */
    val position: Int get() = row
}
