/*
 * Carries the nullable description text of an authorization code error result.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class OnNGPVendPlayerAuthorizationCodeError(
    val description: String?,
) {
  override fun toString(): String = "OnNGPVendPlayerAuthorizationCodeError(description=$description)"
}
