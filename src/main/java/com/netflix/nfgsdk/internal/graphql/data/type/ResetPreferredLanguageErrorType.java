package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ResetPreferredLanguageErrorType {
    public static final ResetPreferredLanguageErrorHolder companion = new ResetPreferredLanguageErrorHolder(null);
    /**
     * This is one of the two members of the NGPPlayer_ResetPreferredLanguageOutcome union.
     */
    public static final ObjectType type = new ObjectType("NGPPlayer_ResetPreferredLanguageError", null, null, 6, null);
}
