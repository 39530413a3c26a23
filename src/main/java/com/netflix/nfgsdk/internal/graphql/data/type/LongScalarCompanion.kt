/*
 * Returns the CustomScalarType descriptor stored on LongScalarType through a plain function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

public object LongScalarCompanion {
  public fun customScalarType(): CustomScalarType = LongScalarType.type
}
