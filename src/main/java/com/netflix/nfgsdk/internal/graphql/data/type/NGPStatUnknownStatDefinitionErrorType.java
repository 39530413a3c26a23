/*
 * Holds the Apollo descriptor for NGPStat_UnknownStatDefinitionError, an object type with no key
 * fields or interfaces that is used as a submit outcome union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPStatUnknownStatDefinitionErrorType {
    public static final NGPStatUnknownStatDefinitionErrorTypeProvider Companion = NGPStatUnknownStatDefinitionErrorTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPStat_UnknownStatDefinitionError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
