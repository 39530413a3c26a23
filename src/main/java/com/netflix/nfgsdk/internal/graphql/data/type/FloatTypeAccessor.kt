/*
 * Exposes FloatType.type as a CustomScalarType, read afresh on every access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

object FloatTypeAccessor {
	val type: CustomScalarType
		get() = FloatType.type
}
