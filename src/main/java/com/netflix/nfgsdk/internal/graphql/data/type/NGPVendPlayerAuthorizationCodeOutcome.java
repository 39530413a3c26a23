/*
 * Builds the NGPVendPlayerAuthorizationCodeOutcome union descriptor from two members, the success
 * type and the error type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPVendPlayerAuthorizationCodeOutcome {
    public static final NGPVendPlayerAuthorizationCodeOutcomeAccessor Companion = NGPVendPlayerAuthorizationCodeOutcomeAccessor.INSTANCE;
    public static final UnionType type;

    static {
        // Reading each .type initializes the member class first, so neither field is null when the
        // union is constructed.
        ObjectType[] types = {NGPVendPlayerAuthorizationCodeSuccess.type, NGPVendPlayerAuthorizationCodeError.type};
        type = new UnionType("NGPVendPlayerAuthorizationCodeOutcome", types);
    }
}
