package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ProgressSaveSlotError. The schema name is this holder's name without its "Type" ending.
 */
public abstract class ProgressSaveSlotErrorType {
    public static final ObjectType type = new ObjectType("ProgressSaveSlotError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
