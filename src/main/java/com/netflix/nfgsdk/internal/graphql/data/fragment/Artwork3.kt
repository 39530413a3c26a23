/*
 * Holds a nullable key and URL for one artwork entry; toString prints the type as Artwork.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Artwork3(
    val key: String?,
    val url: String?
) {
    override fun toString(): String = "Artwork(key=$key, url=$url)"
}
