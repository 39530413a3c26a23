/*
 * Result of the create-SSO-token mutation: a single non-null token string, usable as Mutation
 * data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

data class CreateSsoTokenData(
  val createSSOToken: String,
) : Mutation.Data {
  override fun toString(): String = "Data(createSSOToken=$createSSOToken)"
}
