package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPStatUnknownStatDefinitionErrorType {
    public static final NGPStatUnknownStatDefinitionErrorTypeCompanion Companion = new NGPStatUnknownStatDefinitionErrorTypeCompanion(null);
    /**
     * Error member of the submit-stat-as-int outcome union; mask 6 declares no interfaces.
     */
    public static final ObjectType type = new ObjectType("NGPStat_UnknownStatDefinitionError", null, null, 6, null);
}
