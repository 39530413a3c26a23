package com.netflix.nfgsdk.internal.graphql.data.fragment

public data class UnknownStatDefinitionError(
  public val __typename: String
) {
  override fun toString(): String = "OnNGPStat_UnknownStatDefinitionError(__typename=" + __typename + ')'
}
