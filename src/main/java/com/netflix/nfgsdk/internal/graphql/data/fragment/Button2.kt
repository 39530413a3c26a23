/*
 * Holds a button's __typename and its PinotButton. toString labels it Button.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Button2(
  val __typename: String,
  val pinotButton: PinotButton,
) {
  override fun toString(): String = "Button(__typename=${__typename}, pinotButton=${pinotButton})"
}
