/*
 * Value type carrying one error message; equality, hash code and string form all depend on message
 * alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class ProfileIconUnavailableError(
  val message: String,
) {
  override fun toString(): String = "OnNGPPlayer_ProfileIconUnavailableError(message=${message})"
  override fun equals(other: Any?) = 
    this === other || 
    (other is ProfileIconUnavailableError && message == other.message)
  override fun hashCode(): Int = message.hashCode()
}
