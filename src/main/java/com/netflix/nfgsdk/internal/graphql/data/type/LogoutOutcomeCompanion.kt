/*
 * Returns the UnionType descriptor stored on LogoutOutcomeType through a plain function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public object LogoutOutcomeCompanion {
  public fun unionType(): UnionType = LogoutOutcomeType.type
}
