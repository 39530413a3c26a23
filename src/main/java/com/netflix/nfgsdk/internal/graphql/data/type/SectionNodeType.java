package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type SectionNode. The schema name is this holder's name without its "Type" ending.
 */
public abstract class SectionNodeType {
    public static final ObjectType type = new ObjectType("SectionNode", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
