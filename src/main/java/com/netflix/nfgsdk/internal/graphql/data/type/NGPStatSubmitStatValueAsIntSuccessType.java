/*
 * Holds the Apollo descriptor for NGPStat_SubmitStatValueAsIntSuccess, a plain object type with no
 * key fields or interfaces that belongs to the submit outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPStatSubmitStatValueAsIntSuccessType {
    public static final NGPStatSubmitStatValueAsIntSuccessTypeProvider Companion = NGPStatSubmitStatValueAsIntSuccessTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPStat_SubmitStatValueAsIntSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
