/*
 * Holds one nullable image URL; toString prints the type as Image.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Image2(
    val url: String?
) {
    override fun toString(): String = "Image(url=$url)"
}
