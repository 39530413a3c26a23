/*
 * Holds a nullable url and key; toString prints both.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Artwork2(
    val url: String?,
    val key: String?,
) {
    override fun toString(): String =
        "Artwork(url=$url, key=$key)"
}
