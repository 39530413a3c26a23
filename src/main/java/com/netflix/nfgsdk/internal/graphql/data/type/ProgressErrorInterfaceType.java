package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

/**
 * Schema interface type ProgressError. The schema name is this holder's name without its "Type" ending.
 */
public abstract class ProgressErrorInterfaceType {
    public static final InterfaceType type = new InterfaceType("ProgressError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
