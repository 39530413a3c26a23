/*
 * Holds a nullable artwork url, and toString labels it Artwork rather than Artwork2.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class Artwork2(
    val url: String?,
) {
    override fun toString(): String = "Artwork(url=$url)"
}
