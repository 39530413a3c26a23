/*
 * Exposes NGPLeaderboardOutcome.type as a UnionType, read afresh on every access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object NGPLeaderboardOutcomeAccessor {
	val type: UnionType
		get() = NGPLeaderboardOutcome.type
}
