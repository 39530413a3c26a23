/*
 * Pairs a pagination cursor with a node that may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Edge(
  val cursor: String,
  val node: NodeData?,
)
