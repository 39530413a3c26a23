package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ContextualSynopsisType {
    public static final ContextualSynopsisTypeCompanion Companion = new ContextualSynopsisTypeCompanion(null);
    public static final ObjectType type;

    static {
        // Plain object type; its schema name equals the class stem.
        type = new ObjectType("ContextualSynopsis", null, null, 6, null);
    }
}
