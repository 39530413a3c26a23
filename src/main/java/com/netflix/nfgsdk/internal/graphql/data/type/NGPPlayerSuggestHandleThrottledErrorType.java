/*
 * Holds an Apollo object-type descriptor that has no key fields or interfaces; its schema name is
 * the literal string passed below.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerSuggestHandleThrottledErrorType {
    public static final NGPPlayerSuggestHandleThrottledErrorTypeProvider Companion = NGPPlayerSuggestHandleThrottledErrorTypeProvider.INSTANCE;
    /**
     * The string is the schema type name the descriptor carries, and it is kept exactly as
     * written, independent of the Java class name.
     */
    public static final ObjectType type = new ObjectType("NGPPlayer_SuggestHandleThottledError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
