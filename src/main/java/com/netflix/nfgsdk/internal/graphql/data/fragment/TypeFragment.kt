/*
 * Wraps a single EnumTypeDefinitionD value as type; toString prints it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.netflix.nfgsdk.internal.graphql.data.type.EnumTypeDefinitionD

data class TypeFragment(
    val type: EnumTypeDefinitionD,
) {
    override fun toString(): String =
        "SocialEvidence(type=$type)"
}
