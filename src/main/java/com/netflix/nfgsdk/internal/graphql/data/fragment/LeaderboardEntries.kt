/*
 * Fragment data for one leaderboard page: its page info and entry edges.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class LeaderboardEntries(
  val pageInfo: PageInfo3,
  val edges: List<EntryEdgeFragment>,
) : Fragment.Data
