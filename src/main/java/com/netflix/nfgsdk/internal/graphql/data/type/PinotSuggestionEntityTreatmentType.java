package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotSuggestionEntityTreatmentType {
    public static final PinotSuggestionEntityTreatmentTypeCompanion Companion = new PinotSuggestionEntityTreatmentTypeCompanion(null);
    /**
     * Declares no interfaces, unlike the suggestions section treatment. Mask 6 defaults both
     * lists.
     */
    public static final ObjectType type = new ObjectType("PinotSuggestionEntityTreatment", null, null, 6, null);
}
