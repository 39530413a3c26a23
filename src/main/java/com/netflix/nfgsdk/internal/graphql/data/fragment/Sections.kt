package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * edges may be null, while totalCount and pageInfo are non-nullable.
 */
data class Sections(
    val totalCount: Int,
    val edges: List<SectionEdge>?,
    val pageInfo: PageInfo2
)
