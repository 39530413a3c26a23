package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

/**
 * Schema interface type InterfaceTypeConstants. The schema name is this holder's name without its "Type" ending.
 */
public abstract class InterfaceTypeConstants {
    public static final InterfaceType type = new InterfaceType("InterfaceTypeConstants", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
