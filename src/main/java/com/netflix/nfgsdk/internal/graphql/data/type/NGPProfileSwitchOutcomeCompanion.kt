/*
 * Returns the UnionType descriptor stored on NGPProfileSwitchOutcomeType through a plain function
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public object NGPProfileSwitchOutcomeCompanion {
  public fun unionType(): UnionType = NGPProfileSwitchOutcomeType.type
}
