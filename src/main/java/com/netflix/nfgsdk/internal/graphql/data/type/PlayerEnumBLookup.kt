/*
 * Maps a raw string to the PlayerEnumB entry whose rawValue equals it exactly, returning UNKNOWN__
 * when no entry matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

object PlayerEnumBLookup {
	 fun fromRawValue(rawValue: String): PlayerEnumB {
	 	val enumValues = PlayerEnumB.values()
	 	var i = 0
	 	while (i < enumValues.size) {
	 		val enumValue = enumValues[i]
	 		if (enumValue.rawValue == rawValue) return enumValue
	 		i++
	 	}
	 	return PlayerEnumB.UNKNOWN__
	 }
}
