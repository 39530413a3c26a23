package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidenceType

data class TypeFragment(
    val type: SocialEvidenceType,
) {
    /**
     * Prints "SocialEvidence" rather than TypeFragment in log output.
     */
    override fun toString(): String =
        "SocialEvidence(type=$type)"
}
