/*
 * Success case of the add-block result, where blockedId may be null even on success.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class AddPlayerBlockSuccess(
  val blockedId: String?,
) {
  override fun toString(): String = "OnNGPPlayerPrivacy_AddPlayerBlockSuccess(blockedId=$blockedId)"
}
