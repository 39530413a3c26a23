/*
 * Returns the UnionType descriptor stored on SignupModeType through a plain function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public object SignupModeCompanion {
  public fun unionType(): UnionType = SignupModeType.type
}
