/*
 * Builds the union NGPPlayer_ResetPreferredLanguageOutcome from exactly two members, the success
 * and error types shown in their own files.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class ResetPreferredLanguageType {
    public static final UnionTypeHolderC companion = UnionTypeHolderC.INSTANCE;
    public static final UnionType type;

    static {
        ObjectType[] types = {ResetPreferredLanguageSuccessType.type, ResetPreferredLanguageErrorType.type};
        type = new UnionType("NGPPlayer_ResetPreferredLanguageOutcome", types);
    }
}
