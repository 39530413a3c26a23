/*
 * Holds a response object's __typename with two nullable branches: a success payload of type
 * AuthorizationCodeSuccess and an error that carries an optional description. toString prints both
 * branches.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpVendPlayerAuthorizationCode(
    val __typename: String,
    val onNGPVendPlayerAuthorizationCodeSuccess: AuthorizationCodeSuccess?,
    val onNGPVendPlayerAuthorizationCodeError: OnNGPVendPlayerAuthorizationCodeError?,
) {
  override fun toString(): String =
      "NgpVendPlayerAuthorizationCode(__typename=$__typename, onNGPVendPlayerAuthorizationCodeSuccess=$onNGPVendPlayerAuthorizationCodeSuccess, onNGPVendPlayerAuthorizationCodeError=$onNGPVendPlayerAuthorizationCodeError)"
}
