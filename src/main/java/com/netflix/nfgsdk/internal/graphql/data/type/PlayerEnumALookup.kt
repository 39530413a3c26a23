/*
 * Maps a raw string to the PlayerEnumA entry whose rawValue equals it exactly, returning UNKNOWN__
 * when no entry matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

object PlayerEnumALookup {
	 fun fromRawValue(rawValue: String): PlayerEnumA {
	 	val enumValues = PlayerEnumA.values()
	 	var i = 0
	 	while (i < enumValues.size) {
	 		val enumValue = enumValues[i]
	 		if (enumValue.rawValue == rawValue) return enumValue
	 		i++
	 	}
	 	return PlayerEnumA.UNKNOWN__
	 }
}
