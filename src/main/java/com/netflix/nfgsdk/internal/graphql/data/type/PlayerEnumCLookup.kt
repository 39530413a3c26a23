/*
 * Maps a raw string to the PlayerEnumC entry whose rawValue equals it exactly, returning UNKNOWN__
 * when no entry matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

object PlayerEnumCLookup {
	 fun fromRawValue(rawValue: String): PlayerEnumC {
	 	val enumValues = PlayerEnumC.values()
	 	var i = 0
	 	while (i < enumValues.size) {
	 		val enumValue = enumValues[i]
	 		if (enumValue.rawValue == rawValue) return enumValue
	 		i++
	 	}
	 	return PlayerEnumC.UNKNOWN__
	 }
}
