/*
 * Carries a playerId. Equality is derived from playerId, and toString labels the value
 * NGPPlayerPrivacy_RemovePlayerBlockInput.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class RemovePlayerBlockInput(
	val playerId: kotlin.String,
) {
	override fun toString(): String = "NGPPlayerPrivacy_RemovePlayerBlockInput(playerId=$playerId)"
}
