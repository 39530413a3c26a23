package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type PinotNavigateToCategoryAction. The schema name is this holder's name without its "Type" ending.
 */
public abstract class PinotNavigateToCategoryActionType {
    public static final ObjectType type = new ObjectType("PinotNavigateToCategoryAction", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
