/*
 * Holds only a __typename; toString prints it under the label
 * OnNGPStat_ArchivedStatDefinitionError.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class ArchivedStatDefinitionError(
  val __typename: String
) {
  override fun toString(): String = "OnNGPStat_ArchivedStatDefinitionError(__typename=$__typename)"
}
