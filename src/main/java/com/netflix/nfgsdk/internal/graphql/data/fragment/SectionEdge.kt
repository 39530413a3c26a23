/*
 * Pairs a __typename with the PinotSectionEdge fields; toString labels it Edge.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class SectionEdge(
  val __typename: String,
  val pinotSectionEdge: PinotSectionEdge
) {
  override fun toString(): String = "Edge(__typename=$__typename, pinotSectionEdge=$pinotSectionEdge)"
}
