/*
 * Holds one loaded page of a section list together with its mapped sections, and lets each next
 * page add its sections to those already loaded. Row numbers go on from the previous page, so rows
 * do not repeat across pages.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage

class ServerElementPageData {
    /**
     * When appending, mapping starts one past the previous last row: if that row is 4, the new
     * sections start at 5. It starts at 0 if there is no previous page or it has no sections.
     */
    data class PageData(
        override val data: PinotSectionListPage,
        val sections: List<ServerElementSectionData>
    ) : PinotElementData {

        // Appends the sections of the new page to those already loaded
        constructor(data: PinotSectionListPage, previous: PageData?) : this(
            data = data,
            sections = (previous?.sections ?: emptyList()).plus(
                ServerElementMapper.mapSections(data, previous?.sections?.lastOrNull()?.row?.plus(1) ?: 0)
            )
        )

        /**
         * First page: rows start at 0.
         */
        constructor(data: PinotSectionListPage) : this(
            data = data,
            sections = ServerElementMapper.mapSections(data, 0)
        )

        /**
         * Empty if the request id is missing anywhere in the chain.
         */
        private val title = data.pinotSectionListPageSummary?.trackingInfo?.requestId.orEmpty()
    }
}
