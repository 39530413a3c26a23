/*
 * Exposes PinotBillboardSectionTreatment.type as an ObjectType, read afresh on every access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotBillboardSectionTreatmentAccessor {
	val type: ObjectType
		get() = PinotBillboardSectionTreatment.type
}
