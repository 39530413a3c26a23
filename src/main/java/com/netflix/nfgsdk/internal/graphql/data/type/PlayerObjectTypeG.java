package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type PlayerObjectTypeG, named as its holder names it.
 */
public abstract class PlayerObjectTypeG {
    public static final ObjectType type = new ObjectType("PlayerObjectTypeG", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
