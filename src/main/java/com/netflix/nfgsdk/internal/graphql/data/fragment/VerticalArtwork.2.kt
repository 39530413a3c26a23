package com.netflix.nfgsdk.internal.graphql.data.fragment

data class VerticalArtwork(
    val __typename: String,
    val basicImage: BasicImage,
) {
    /**
     * Prints every field; basicImage uses its own toString.
     */
    override fun toString(): String =
        "VerticalArtwork(__typename=$__typename, basicImage=$basicImage)"
}
