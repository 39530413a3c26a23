/*
 * Fragment data for a snapshot: a required id, an untyped creation timestamp and a direct download
 * payload.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class Snapshot(
  public val id: String,
  public val createTimestamp: Any,
  public val directDownload: DirectDownload,
) : Fragment.Data
