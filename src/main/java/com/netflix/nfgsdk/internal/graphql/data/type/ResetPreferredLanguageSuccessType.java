package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ResetPreferredLanguageSuccessType {
    public static final ResetPreferredLanguageSuccessHolder companion = new ResetPreferredLanguageSuccessHolder(null);
    /**
     * This is the success member of NGPPlayer_ResetPreferredLanguageOutcome; its counterpart is
     * ResetPreferredLanguageError.
     */
    public static final ObjectType type = new ObjectType("NGPPlayer_ResetPreferredLanguageSuccess", null, null, 6, null);
}
