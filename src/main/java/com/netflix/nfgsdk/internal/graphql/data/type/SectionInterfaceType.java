package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

/**
 * Schema interface type Section. The schema name is this holder's name without its "Type" ending.
 */
public abstract class SectionInterfaceType {
    public static final InterfaceType type = new InterfaceType("Section", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
