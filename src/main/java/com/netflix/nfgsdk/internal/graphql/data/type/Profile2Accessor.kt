package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.fragment.Profile2

import com.apollographql.apollo3.api.ObjectType

/**
 * Each read goes back to Profile2.type; this object keeps no copy of it.
 */
object Profile2Accessor {
	val type: ObjectType
		get() = Profile2.type
}
