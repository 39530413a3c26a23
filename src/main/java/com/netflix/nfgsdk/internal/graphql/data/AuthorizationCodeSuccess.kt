/*
 * Wraps a single code string; equality, hash and text form all derive from that code alone, and
 * the text label differs from the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data

class AuthorizationCodeSuccess(
  val code: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthorizationCodeSuccess) return false
    if (code != other.code) return false

    return true
  }

  override fun hashCode(): Int {
    return code.hashCode()
  }

  override fun toString(): String {
    return "OnNGPVendPlayerAuthorizationCodeSuccess(code=$code)"
  }
}
