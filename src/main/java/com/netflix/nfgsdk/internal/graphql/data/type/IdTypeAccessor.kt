/*
 * Exposes IdType.type as a CustomScalarType, read afresh on every access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

object IdTypeAccessor {
	val type: CustomScalarType
		get() = IdType.type
}
