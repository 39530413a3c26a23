/*
 * Exposes PinotNavigateToDisplayPageAction.type as an ObjectType, read afresh on every access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotNavigateToDisplayPageActionAccessor {
	val type: ObjectType
		get() = PinotNavigateToDisplayPageAction.type
}
