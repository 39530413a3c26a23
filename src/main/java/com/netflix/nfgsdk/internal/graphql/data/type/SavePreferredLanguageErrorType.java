package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SavePreferredLanguageErrorType {
    public static final SavePreferredLanguageErrorHolder companion = new SavePreferredLanguageErrorHolder(null);
    /**
     * This is not a member of the reset-language union, which uses ResetPreferredLanguageError
     * instead.
     */
    public static final ObjectType type = new ObjectType("NGPPlayer_SavePreferredLanguageError", null, null, 6, null);
}
