/*
 * Holds the Apollo ObjectType for the GraphQL type ContextualSynopsis, built once at class load
 * with no key fields and no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ContextualSynopsisType {
    public static final ContextualSynopsisCompanion Companion = ContextualSynopsisCompanion.INSTANCE;
    public static final ObjectType type;

    static {
        type = new ObjectType("ContextualSynopsis", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
