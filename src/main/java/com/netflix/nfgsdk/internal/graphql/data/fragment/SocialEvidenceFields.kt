package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The list itself is required.
 */
data class SocialEvidenceFields(
 val socialEvidence: List<TypeFragment>,
) : Fragment.Data
