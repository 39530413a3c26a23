package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

/**
 * Schema interface type PinotGamesSdkHomePageInterface. The schema name is this holder's name without its "Type" ending.
 */
public abstract class PinotGamesSdkHomePageInterface {
    public static final InterfaceType type = new InterfaceType("PinotGamesSdkHomePageInterface", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
