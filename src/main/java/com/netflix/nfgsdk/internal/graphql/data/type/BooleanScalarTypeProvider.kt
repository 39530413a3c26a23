/*
 * Returns the Apollo CustomScalarType read from BooleanScalarType.type, with no other logic.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

object BooleanScalarTypeProvider {
    fun customScalarType(): CustomScalarType {
        return BooleanScalarType.type
    }
}
