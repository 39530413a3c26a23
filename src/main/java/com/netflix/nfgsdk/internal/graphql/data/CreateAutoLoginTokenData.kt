/*
 * Result of the create-auto-login-token mutation, and implementing Mutation.Data lets it serve as
 * a Mutation's data type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

data class CreateAutoLoginTokenData(
  val createAutoLoginToken: String,
) : Mutation.Data {
  override fun toString(): String = "Data(createAutoLoginToken=$createAutoLoginToken)"
}
