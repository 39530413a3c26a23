/*
 * Pairs an id typed as absent with an optional handle, and defines equality, hashing and toString
 * over both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class NGPPlayerInput(
  val id: Optional.Absent,
  val handle: Optional<*>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPPlayerInput) return false
    // Because id is typed Optional.Absent, this check never tells two instances apart, so handle
    // alone decides equality.
    if (id != other.id) return false
    if (handle != other.handle) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result  + handle.hashCode()
    return result
  }

  override fun toString(): String {
    return "NGPPlayerInput(id=$id, handle=$handle)"
  }
}
