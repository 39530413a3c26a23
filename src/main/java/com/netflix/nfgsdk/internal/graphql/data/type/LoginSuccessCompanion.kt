/*
 * Returns the ObjectType descriptor stored on LoginSuccessType through a plain function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object LoginSuccessCompanion {
  public fun objectType(): ObjectType = LoginSuccessType.type
}
