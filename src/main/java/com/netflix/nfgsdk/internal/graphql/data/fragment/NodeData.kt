/*
 * Holds a node's typename and PinotUIEntity; toString labels it Node, not NodeData.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class NodeData(

  val typename: String,
  val pinotUIEntity: PinotUIEntity
) {
  override fun toString(): String = "Node(__typename=$typename, pinotUIEntity=$pinotUIEntity)"
}
