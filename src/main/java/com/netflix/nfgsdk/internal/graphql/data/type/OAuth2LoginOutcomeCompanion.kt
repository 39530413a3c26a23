/*
 * Returns the ObjectType descriptor stored on OAuth2LoginOutcomeType through a plain function
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object OAuth2LoginOutcomeCompanion {
  public fun objectType(): ObjectType = OAuth2LoginOutcomeType.type
}
