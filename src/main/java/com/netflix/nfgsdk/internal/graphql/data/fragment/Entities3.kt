/*
 * Holds a type name and a PinotEntityConnection; toString prints them under the label Entities.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

public data class Entities3(
  public val __typename: String,
  public val pinotEntityConnection: PinotEntityConnection,
) {
  override fun toString(): String =
      "Entities(__typename=" + __typename + ", pinotEntityConnection=" + pinotEntityConnection + ")"
}
