package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ErrorType2. The schema name is this holder's name without its "Type" ending.
 */
public abstract class ErrorType2 {
    public static final ObjectType type = new ObjectType("ErrorType2", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
