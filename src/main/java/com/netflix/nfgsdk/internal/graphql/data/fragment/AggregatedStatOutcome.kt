/*
 * Holds one aggregated stat result: its __typename plus three nullable members, one each for the
 * StatValueSuccess, UnknownStatDefinitionError and StatValueNotFoundError cases.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class AggregatedStatOutcome(
  @JvmField
  public val __typename: String,
  @JvmField
  public val onNGPStat_StatValueSuccess: StatValueSuccess?,
  @JvmField
  public val onNGPStat_UnknownStatDefinitionError: UnknownStatDefinitionError?,
  @JvmField
  public val onNGPStat_StatValueNotFoundError: StatValueNotFoundError?
) : Fragment.Data
