package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class StatValueOutcomeType {
    public static final StatValueOutcomeTypeCompanion Companion = new StatValueOutcomeTypeCompanion(null);
    public static final UnionType type;

    static {
        // Members include StatValueSuccessType and StatValueNotFoundErrorType, both declared with
        // no interfaces; the array holds ObjectTypes only.
        ObjectType[] types = {StatValueSuccessType.Companion.getType(),
                NGPStatUnknownStatDefinitionErrorType.Companion.getType(),
                StatValueNotFoundErrorType.Companion.getType()};
        type = new UnionType("NGPStat_StatValueOutcome", types);
    }
}
