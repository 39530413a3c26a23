package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.UnionType;

/**
 * Schema union type DeleteSlotResult. The schema name is this holder's name without its "Type" ending.
 */
public abstract class DeleteSlotResultType {
    public static final UnionType type = new UnionType("DeleteSlotResult");
}
