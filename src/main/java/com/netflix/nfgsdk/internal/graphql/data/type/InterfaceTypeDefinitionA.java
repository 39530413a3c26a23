package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

/**
 * Schema interface type InterfaceTypeDefinitionA. The schema name is this holder's name without its "Type" ending.
 */
public abstract class InterfaceTypeDefinitionA {
    public static final InterfaceType type = new InterfaceType("InterfaceTypeDefinitionA", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
