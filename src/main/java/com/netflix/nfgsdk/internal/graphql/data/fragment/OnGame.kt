/*
 * Game entry data: a non-null id, details-page type and unified entity id, plus an optional title
 * and tags that may be null or hold null entries.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType

data class OnGame(
    val gameId: Int,
    val detailsPageType: DetailsPageType,
    val unifiedEntityId: String,
    val title: String?,
    val tags: List<DisplayInfo?>?
)
