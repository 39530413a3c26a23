package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type SectionTreatmentThirtyFirstMember. The schema name is this holder's name without its "Type" ending.
 */
public abstract class SectionTreatmentThirtyFirstMemberType {
    public static final ObjectType type = new ObjectType("SectionTreatmentThirtyFirstMember", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
