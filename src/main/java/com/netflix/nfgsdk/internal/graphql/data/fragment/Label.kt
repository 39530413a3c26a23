/*
 * Holds one nullable string value, with data-class equality and copy.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Label(
  val value: String?
)
