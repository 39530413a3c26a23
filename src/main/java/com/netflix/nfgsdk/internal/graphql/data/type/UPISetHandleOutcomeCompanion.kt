/*
 * Returns the UnionType descriptor stored on UPISetHandleOutcomeType through a plain function
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public object UPISetHandleOutcomeCompanion {
  public fun unionType(): UnionType = UPISetHandleOutcomeType.type
}
