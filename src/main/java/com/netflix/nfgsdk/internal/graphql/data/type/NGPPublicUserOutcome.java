/*
 * Builds the NGPPublicUserOutcome union descriptor from three object-type members held by other
 * classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPPublicUserOutcome {
    public static final NGPPublicUserOutcomeAccessor Companion = NGPPublicUserOutcomeAccessor.INSTANCE;
    public static final UnionType type;

    static {
        // Order matters only as the listed member order: the user type first, then the not-found
        // and lookup error types.
        ObjectType[] types = {NGPPublicUserType.type, NGPPublicUserNotFoundErrorType.type, NGPPublicUserLookupErrorType.type};
        type = new UnionType("NGPPublicUserOutcome", types);
    }
}
