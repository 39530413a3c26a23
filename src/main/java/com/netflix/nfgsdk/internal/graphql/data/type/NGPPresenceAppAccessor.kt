/*
 * Exposes NGPPresenceApp.type as an ObjectType, read afresh on every access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object NGPPresenceAppAccessor {
	val type: ObjectType
		get() = NGPPresenceApp.type
}
