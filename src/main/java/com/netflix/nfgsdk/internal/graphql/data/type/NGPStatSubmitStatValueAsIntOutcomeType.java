/*
 * Declares the Apollo union NGPStat_SubmitStatValueAsIntOutcome, whose three possible types are
 * one success descriptor and two error descriptors, all taken from other classes' static fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPStatSubmitStatValueAsIntOutcomeType {
    public static final NGPStatSubmitStatValueAsIntOutcomeTypeProvider Companion = NGPStatSubmitStatValueAsIntOutcomeTypeProvider.INSTANCE;
    public static final UnionType type;

    static {
        // Array order fixes the order of the union's possible types: success first, then
        // unknown-definition error, then submit error.
        ObjectType[] objectTypeArr = {NGPStatSubmitStatValueAsIntSuccessType.type, NGPStatUnknownStatDefinitionErrorType.type, NGPStatSubmitStatValueAsIntErrorType.type};
        type = new UnionType("NGPStat_SubmitStatValueAsIntOutcome", objectTypeArr);
    }
}
