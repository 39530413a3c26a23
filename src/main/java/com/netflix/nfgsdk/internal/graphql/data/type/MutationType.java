/*
 * Holds the Apollo ObjectType for the schema's Mutation root type, created once at class load with
 * empty key-field and interface lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class MutationType {
    public static final MutationCompanion Companion = MutationCompanion.INSTANCE;
    public static final ObjectType type;

    static {
        type = new ObjectType("Mutation", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
