/*
 * Groups a required total count, an optional list of edges and the page info for a section list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Sections(
    val totalCount: Int,
    val edges: List<Entities4>?,
    val pageInfo: PageInfo1
)
