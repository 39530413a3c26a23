/*
 * Exposes NGPVendPlayerAuthorizationCodeOutcome.type as a UnionType, read afresh on every access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object NGPVendPlayerAuthorizationCodeOutcomeAccessor {
	val type: UnionType
		get() = NGPVendPlayerAuthorizationCodeOutcome.type
}
