/*
 * Returns the ObjectType descriptor stored on ContextualSynopsisType through a plain function
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ContextualSynopsisCompanion {
  public fun objectType(): ObjectType = ContextualSynopsisType.type
}
