/*
 * Returns the ObjectType descriptor stored on MutationType through a plain function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object MutationCompanion {
  public fun objectType(): ObjectType = MutationType.type
}
