/*
 * Hands out DateTimeType.type through getType(), reading it again on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

internal object CustomScalarTypeHolder {
    fun getType(): CustomScalarType {
        return DateTimeType.type
    }
}
