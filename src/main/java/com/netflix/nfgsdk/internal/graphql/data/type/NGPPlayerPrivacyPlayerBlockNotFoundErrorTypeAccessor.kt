/*
 * Exposes NGPPlayerPrivacyPlayerBlockNotFoundErrorType.type as an ObjectType, read afresh on every
 * access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object NGPPlayerPrivacyPlayerBlockNotFoundErrorTypeAccessor {
	val type: ObjectType
		get() = NGPPlayerPrivacyPlayerBlockNotFoundErrorType.type
}
