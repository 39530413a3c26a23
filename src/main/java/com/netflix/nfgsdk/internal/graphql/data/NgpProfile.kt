/*
 * Holds a profile identified by a single non-null id string.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpProfile(
    val id: String
)
