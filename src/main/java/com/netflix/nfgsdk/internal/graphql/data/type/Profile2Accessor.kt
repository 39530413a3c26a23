package com.netflix.nfgsdk.internal.graphql.data.type


import com.apollographql.apollo3.api.ObjectType

/**
 * Each read goes back to ProfileType.type (the schema type Profile of the Profile2 fragment); this object keeps no copy of it.
 */
object Profile2Accessor {
	val type: ObjectType
		get() = ProfileType.type
}
