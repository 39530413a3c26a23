package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type SectionTreatmentThirtyThirdMember. The schema name is this holder's name without its "Type" ending.
 */
public abstract class SectionTreatmentThirtyThirdMemberType {
    public static final ObjectType type = new ObjectType("SectionTreatmentThirtyThirdMember", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
