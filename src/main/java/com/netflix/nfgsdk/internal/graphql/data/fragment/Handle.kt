/*
 * Holds a full handle string, which is null when none is given.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Handle(
  val fullHandle: String?,
)
