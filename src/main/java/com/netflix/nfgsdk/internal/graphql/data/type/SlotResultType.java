package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.UnionType;

/**
 * Schema union type SlotResult. The schema name is this holder's name without its "Type" ending.
 */
public abstract class SlotResultType {
    public static final UnionType type = new UnionType("SlotResult");
}
