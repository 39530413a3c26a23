package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

/**
 * Schema interface type ContentAdvisoryEntity. The schema name is this holder's name without its "Type" ending.
 */
public abstract class ContentAdvisoryEntity {
    public static final InterfaceType type = new InterfaceType("ContentAdvisoryEntity", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
