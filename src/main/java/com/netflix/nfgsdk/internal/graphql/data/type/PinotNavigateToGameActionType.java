package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type PinotNavigateToGameAction. The schema name is this holder's name without its "Type" ending.
 */
public abstract class PinotNavigateToGameActionType {
    public static final ObjectType type = new ObjectType("PinotNavigateToGameAction", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
