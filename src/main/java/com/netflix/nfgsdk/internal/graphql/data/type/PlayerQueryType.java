/*
 * Builds the union NGPPlayerOutcome from three object types: a player type, the not-found error
 * and another error type. Its companion is a shared INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class PlayerQueryType {
    public static final UnionTypeHolderD companion = UnionTypeHolderD.INSTANCE;
    public static final UnionType type;

    static {
        ObjectType[] types = {NgpPlayerType.type, PlayerNotFoundErrorType.type, NGPPlayerOtherErrorType.type};
        type = new UnionType("NGPPlayerOutcome", types);
    }
}
