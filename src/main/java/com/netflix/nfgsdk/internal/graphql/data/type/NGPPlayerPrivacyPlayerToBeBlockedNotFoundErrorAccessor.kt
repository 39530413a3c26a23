/*
 * Exposes NGPPlayerPrivacyPlayerToBeBlockedNotFoundError.type as an ObjectType, read afresh on
 * every access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object NGPPlayerPrivacyPlayerToBeBlockedNotFoundErrorAccessor {
	val type: ObjectType
		get() = NGPPlayerPrivacyPlayerToBeBlockedNotFoundError.type
}
