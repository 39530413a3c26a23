/*
 * Returns the ObjectType descriptor stored on OAuth2PkceInitOutcomeType through a plain function
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object OAuth2PkceInitOutcomeCompanion {
  public fun objectType(): ObjectType = OAuth2PkceInitOutcomeType.type
}
