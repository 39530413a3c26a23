package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class MutationType {
    public static final MutationTypeCompanion Companion = new MutationTypeCompanion(null);
    public static final ObjectType type;

    static {
        // Root type for mutations, using GraphQL's standard Mutation name.
        type = new ObjectType("Mutation", null, null, 6, null);
    }
}
