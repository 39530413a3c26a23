/*
 * Holds a required typename and connection; toString labels the value Entities, not Entities2.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Entities2(
  val __typename: String,
  val pinotEntityConnection: PinotEntityConnection,
) {
  override fun toString(): String =
      "Entities(__typename=$__typename, pinotEntityConnection=$pinotEntityConnection)"
}
