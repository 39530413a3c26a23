/*
 * Exposes NgpPostLoginNavigation.type as an EnumType and turns a raw string into an
 * NgpPostLoginNavigation. It scans the entries in declaration order and returns the first whose
 * rawValue equals the string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

object NgpPostLoginNavigationAccessor {
	val type: EnumType
		get() = NgpPostLoginNavigation.type

	 fun fromRawValue(rawValue: String): NgpPostLoginNavigation {
	 	val enumValues = NgpPostLoginNavigation.values()
	 	var i = 0
	 	while (i < enumValues.size) {
	 		val enumValue = enumValues[i]
	 		if (enumValue.rawValue == rawValue) return enumValue
	 		i++
	 	}
	 	// A string that matches no entry, including an empty one, ends here instead of throwing.
	 	return NgpPostLoginNavigation.UNKNOWN__
	 }
}
