package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Handle3(
  val fullHandle: String?
) {
  /**
   * toString prints Handle, and a null fullHandle prints as null.
   */
  override fun toString(): String = "Handle(fullHandle=$fullHandle)"
}
