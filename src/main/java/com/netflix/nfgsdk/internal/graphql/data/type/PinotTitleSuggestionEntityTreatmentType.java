package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotTitleSuggestionEntityTreatmentType {
    public static final PinotTitleSuggestionEntityTreatmentHolder companion = new PinotTitleSuggestionEntityTreatmentHolder(null);
    /**
     * It lists no interfaces, unlike PinotAppIconEntityTreatment, which lists three.
     */
    public static final ObjectType type = new ObjectType("PinotTitleSuggestionEntityTreatment", null, null, 6, null);
}
