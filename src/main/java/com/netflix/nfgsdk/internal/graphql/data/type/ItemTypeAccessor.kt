/*
 * Exposes ItemType.type as an EnumType and turns a raw string into an ItemType. The string is
 * matched against each entry's rawValue, and UNKNOWN__ is returned when nothing matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

object ItemTypeAccessor {
	val type: EnumType
		get() = ItemType.type

	 fun fromRawValue(rawValue: String): ItemType {
	 	val enumValues = ItemType.values()
	 	var i = 0
	 	while (i < enumValues.size) {
	 		val enumValue = enumValues[i]
	 		// The match is exact and case-sensitive, and the first entry in declaration order
	 		// wins.
	 		if (enumValue.rawValue == rawValue) return enumValue
	 		i++
	 	}
	 	return ItemType.UNKNOWN__
	 }
}
