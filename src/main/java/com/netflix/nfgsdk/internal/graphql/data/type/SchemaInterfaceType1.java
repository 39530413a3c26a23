package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

/**
 * Schema interface type SchemaInterfaceType1, named as its holder names it.
 */
public abstract class SchemaInterfaceType1 {
    public static final InterfaceType type = new InterfaceType("SchemaInterfaceType1", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
