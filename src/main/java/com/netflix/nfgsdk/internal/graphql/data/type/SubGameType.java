package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SubGameType {
    public static final SubGameHolder companion = new SubGameHolder(null);
    /**
     * It declares no interfaces, unlike Game, which lists four including Node.
     */
    public static final ObjectType type = new ObjectType("SubGame", null, null, 6, null);
}
