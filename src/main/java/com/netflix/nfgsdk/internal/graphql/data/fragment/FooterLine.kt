/*
 * Holds a footer line's __typename together with its LocValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class FooterLine(
  val __typename: String,
  val locValue: LocValue,
)
