package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPPublicUserOutcome {
    public static final NGPPublicUserOutcomeCompanion Companion = new NGPPublicUserOutcomeCompanion(null);
    public static final UnionType type;

    static {
        // The three member types are read from their companions, so those classes initialize
        // before the union exists.
        ObjectType[] types = {NGPPublicUserType.Companion.getType(), NGPPublicUserNotFoundErrorType.Companion.getType(), NGPPublicUserLookupErrorType.Companion.getType()};
        type = new UnionType("NGPPublicUserOutcome", types);
    }
}
