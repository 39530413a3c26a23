/*
 * Exposes UPIHandleAvailabilityOutcome.type as a UnionType, read afresh on every access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object UPIHandleAvailabilityOutcomeAccessor {
	val type: UnionType
		get() = UPIHandleAvailabilityOutcome.type
}
