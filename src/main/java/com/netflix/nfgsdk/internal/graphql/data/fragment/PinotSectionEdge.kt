/*
 * Fragment data for one edge: required id and cursor, and an optional node.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PinotSectionEdge(
 val id: String,
 val cursor: String,
 val node: EdgeNode?,
) : Fragment.Data
