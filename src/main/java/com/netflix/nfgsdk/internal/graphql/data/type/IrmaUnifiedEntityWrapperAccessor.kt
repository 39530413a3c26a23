/*
 * Exposes IrmaUnifiedEntityWrapper.type as an InterfaceType, read afresh on every access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

object IrmaUnifiedEntityWrapperAccessor {
	val type: InterfaceType
		get() = IrmaUnifiedEntityWrapper.type
}
