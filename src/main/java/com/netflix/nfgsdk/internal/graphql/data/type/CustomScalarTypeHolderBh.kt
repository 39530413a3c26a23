/*
 * Hands out CustomScalarTypeValueCh.type through getType(), reading it again on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

internal object CustomScalarTypeHolderBh {
  fun getType(): CustomScalarType {
    return CustomScalarTypeValueCh.type
  }
}
